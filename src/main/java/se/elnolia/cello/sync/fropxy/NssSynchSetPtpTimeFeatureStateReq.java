package se.elnolia.cello.sync.fropxy;

import se.elnolia.cello.common.fropxy.FroReqU32U32;

/**
 * Request to the NSS Synch FRO to set the PTP time feature state: transaction id, state.
 */
public class NssSynchSetPtpTimeFeatureStateReq extends FroReqU32U32 {

    public static final int SIGNAL_NUMBER = 643604;

    public NssSynchSetPtpTimeFeatureStateReq(int transactionId, int value) {
        super(SIGNAL_NUMBER, transactionId, value);
    }
}
