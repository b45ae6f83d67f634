package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to a reset of a sync reference's loss of tracking.
 */
public class NssResetLossOfTrackingRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643593;

    public NssResetLossOfTrackingRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
