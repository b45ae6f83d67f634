/*
 * Stand-in for the host's transaction terminator: it commits the transaction.
 */
package se.elnolia.cello.transaction;

public class Terminator {
    private final Coordinator coordinator;

    Terminator(Coordinator coordinator) {
        this.coordinator = coordinator;
    }

    /** Keeps the data that joined for writing; a timed-out transaction is rolled back. */
    public void commit() throws TransactionRolledBackException, InactiveTransactionException {
        coordinator.end(true);
    }
}
