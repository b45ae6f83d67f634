/*
 * Stand-in for the MO access layer's exception for an operation the MO does not allow.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class OperationNotAllowedException extends MoAccessException {
    public OperationNotAllowedException(String message, String moType) {
        super(moType + ": " + message);
    }
}
