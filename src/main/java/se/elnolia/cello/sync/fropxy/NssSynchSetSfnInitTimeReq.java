package se.elnolia.cello.sync.fropxy;

import se.elnolia.cello.common.fropxy.FroReqU32;

/**
 * Request to the NSS Synch FRO to set the SFN initialization time.
 */
public class NssSynchSetSfnInitTimeReq extends FroReqU32 {

    public static final int SIGNAL_NUMBER = 643602;

    /**
     * The time string, in the form YYYY-MM-DDThh:mm:ss.
     */
    private final String initTime;

    public NssSynchSetSfnInitTimeReq(int transactionId, String initTime) {
        super(SIGNAL_NUMBER, transactionId);
        this.initTime = initTime;
    }

    public String getInitTime() {
        return initTime;
    }
}
