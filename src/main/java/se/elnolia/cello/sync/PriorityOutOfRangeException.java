package se.elnolia.cello.sync;

import se.elnolia.cello.moframework.MoAccessException;

/**
 * Thrown when a sync reference priority is outside 1 to 8.
 */
public class PriorityOutOfRangeException extends MoAccessException {
    public PriorityOutOfRangeException(String moType, int priority) {
        super(moType + ": priority " + priority + " is out of range 1..8");
    }
}
