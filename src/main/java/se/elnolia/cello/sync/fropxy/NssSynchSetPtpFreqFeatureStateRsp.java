package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to setting the PTP frequency feature state.
 */
public class NssSynchSetPtpFreqFeatureStateRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643601;

    public NssSynchSetPtpFreqFeatureStateRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
