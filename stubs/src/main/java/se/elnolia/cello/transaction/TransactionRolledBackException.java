/*
 * Stand-in for the host's exception for a transaction that is rolled back.
 */
package se.elnolia.cello.transaction;

public class TransactionRolledBackException extends Exception {
    public TransactionRolledBackException(int transactionId) {
        super("Transaction " + transactionId + " is rolled back");
    }
}
