package se.elnolia.cello.sync;

import se.elnolia.cello.moframework.MoAccessException;

/**
 * Thrown when a sync reference priority is held by another reference.
 */
public class PriorityAlreadyInUseException extends MoAccessException {
    public PriorityAlreadyInUseException(String moType, int priority) {
        super(moType + ": priority " + priority + " is already in use");
    }
}
