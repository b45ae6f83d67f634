/*
 * Stand-in for the context the MO framework hands to MOs and factories: the MO accessor and the
 * transaction factory.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.TransactionFactory;

public class InitialMaoContext {
    private static final InitialMaoContext instance = new InitialMaoContext();
    private final MoAccessor moAccessor = new MoAccessor();
    private final TransactionFactory transactionFactory = new TransactionFactory();

    public static InitialMaoContext instance() {
        return instance;
    }

    public MoAccessor getMoAccessor() {
        return moAccessor;
    }

    public TransactionFactory getTransactionFactory() {
        return transactionFactory;
    }
}
