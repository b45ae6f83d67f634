package se.elnolia.cello.sync.fropxy;

import se.elnolia.cello.common.fropxy.FroReqU32U32;

/**
 * Request to the NSS Synch FRO to set the test mode: transaction id, test mode.
 */
public class NssSynchSetTestModeReq extends FroReqU32U32 {

    public static final int SIGNAL_NUMBER = 643598;

    public NssSynchSetTestModeReq(int transactionId, int value) {
        super(SIGNAL_NUMBER, transactionId, value);
    }
}
