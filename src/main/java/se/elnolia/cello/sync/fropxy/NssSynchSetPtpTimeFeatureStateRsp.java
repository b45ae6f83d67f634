package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to setting the PTP time feature state.
 */
public class NssSynchSetPtpTimeFeatureStateRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643605;

    public NssSynchSetPtpTimeFeatureStateRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
