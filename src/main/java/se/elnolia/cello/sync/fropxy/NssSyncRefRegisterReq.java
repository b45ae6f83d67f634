package se.elnolia.cello.sync.fropxy;

import enea.ose.system.Signal;

/**
 * Request to the NSS Synch FRO to register a sync reference.
 */
public class NssSyncRefRegisterReq extends Signal {

    public static final int SIGNAL_NUMBER = 643586;

    /**
     * The words are carried in the order given.
     */
    public NssSyncRefRegisterReq(int transactionId, int froClass, int froId, int priority,
            int acsPort, int reservedByAnotherMo) {
        super(SIGNAL_NUMBER, transactionId, froClass, froId, priority, acsPort,
                reservedByAnotherMo);
    }
}
