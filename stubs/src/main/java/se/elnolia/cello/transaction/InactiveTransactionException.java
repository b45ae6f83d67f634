/*
 * Stand-in for the host's exception for a transaction that is not active.
 */
package se.elnolia.cello.transaction;

public class InactiveTransactionException extends Exception {
    public InactiveTransactionException(int transactionId) {
        super("Transaction " + transactionId + " is not active");
    }
}
