package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to a change of the telecom standard and minimum quality level.
 */
public class NssSynchChangeMinQualityLevelRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643619;

    public NssSynchChangeMinQualityLevelRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
