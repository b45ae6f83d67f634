package se.elnolia.cello.sync;

import se.elnolia.cello.moframework.MoAccessException;

/**
 * Thrown when a reference of the same FRO class and FRO id is registered already.
 */
public class NotUniqueFroIdException extends MoAccessException {
    public NotUniqueFroIdException(String moType, int froId) {
        super(moType + ": a reference with FRO id " + froId + " of the same class is already registered");
    }
}
