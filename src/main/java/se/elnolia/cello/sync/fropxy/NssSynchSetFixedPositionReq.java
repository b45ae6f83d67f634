package se.elnolia.cello.sync.fropxy;

import se.elnolia.cello.common.fropxy.FroReqU32U32;

/**
 * Request to the NSS Synch FRO to set the fixed position: transaction id, fixed position (0 or 1).
 */
public class NssSynchSetFixedPositionReq extends FroReqU32U32 {

    public static final int SIGNAL_NUMBER = 643608;

    public NssSynchSetFixedPositionReq(int transactionId, int value) {
        super(SIGNAL_NUMBER, transactionId, value);
    }
}
