/*
 * Stand-in for the host's transaction factory.
 */
package se.elnolia.cello.transaction;

public class TransactionFactory {
    /** Starts a transaction that is rolled back if not committed within the given seconds. */
    public Control create(int timeoutSeconds) {
        return new Control(timeoutSeconds);
    }
}
