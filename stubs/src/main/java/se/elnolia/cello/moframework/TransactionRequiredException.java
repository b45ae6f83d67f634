/*
 * Stand-in for the MO framework's exception for an access without an active transaction.
 */
package se.elnolia.cello.moframework;

public class TransactionRequiredException extends MoAccessException {
    public TransactionRequiredException(String moType) {
        super("An active transaction is required: " + moType);
    }
}
