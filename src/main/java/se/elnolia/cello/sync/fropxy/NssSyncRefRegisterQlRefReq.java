package se.elnolia.cello.sync.fropxy;

import enea.ose.system.Signal;

/**
 * Request to the NSS Synch FRO to register a sync reference with its quality level settings.
 */
public class NssSyncRefRegisterQlRefReq extends Signal {

    public static final int SIGNAL_NUMBER = 643610;

    /**
     * The words are carried in the order given.
     */
    public NssSyncRefRegisterQlRefReq(int transactionId, int froClass, int froId, int priority,
            int acsPort, int useReceivedQl, int adminQuality, int reservedByAnotherMo) {
        super(SIGNAL_NUMBER, transactionId, froClass, froId, priority, acsPort, useReceivedQl,
                adminQuality, reservedByAnotherMo);
    }
}
