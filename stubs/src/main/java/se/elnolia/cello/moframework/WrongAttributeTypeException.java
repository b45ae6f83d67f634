/*
 * Stand-in for the MO framework's exception for a value of the wrong type.
 */
package se.elnolia.cello.moframework;

public class WrongAttributeTypeException extends MoAccessException {
    public WrongAttributeTypeException(String attribute, String moType) {
        super("Wrong type of " + attribute + " of " + moType);
    }
}
