package se.elnolia.cello.sync;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;

/**
 * Thrown when the referred MO is not a registered sync reference.
 */
public class NotRegisteredException extends MoAccessException {
    public NotRegisteredException(String moType, ManagedObject ref) {
        super(moType + ": " + ref + " is not registered");
    }
}
