/*
 * Stand-in for the MO framework's exception for an MO that cannot be deleted.
 */
package se.elnolia.cello.moframework;

public class UndeletableMoException extends MoAccessException {
    public UndeletableMoException(ManagedObject mo) {
        super("MO cannot be deleted: " + mo);
    }
}
