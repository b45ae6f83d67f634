package se.elnolia.cello.sync;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;

/**
 * Thrown when the referred MO is a sync reference already.
 */
public class AlreadyRegisteredException extends MoAccessException {
    public AlreadyRegisteredException(String moType, ManagedObject ref) {
        super(moType + ": " + ref + " is already registered");
    }
}
