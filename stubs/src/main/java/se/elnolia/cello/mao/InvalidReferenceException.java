/*
 * Stand-in for the MO access layer's exception for a reference to an MO that is not allowed.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;

public class InvalidReferenceException extends MoAccessException {
    public InvalidReferenceException(String moType, String message) {
        super(moType + ": " + message);
    }

    public InvalidReferenceException(String moType, ManagedObject ref) {
        super(moType + ": invalid reference " + ref);
    }
}
