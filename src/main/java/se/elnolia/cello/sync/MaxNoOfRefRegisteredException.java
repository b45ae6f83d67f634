package se.elnolia.cello.sync;

import se.elnolia.cello.moframework.MoAccessException;

/**
 * Thrown when all eight sync reference slots are taken.
 */
public class MaxNoOfRefRegisteredException extends MoAccessException {
    public MaxNoOfRefRegisteredException(String moType) {
        super(moType + ": the maximum number of sync references is registered");
    }
}
