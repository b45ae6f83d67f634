/*
 * Stand-in for the MO framework's exception for an attribute value out of its range.
 */
package se.elnolia.cello.moframework;

public class ValueOutOfRangeException extends MoAccessException {
    public ValueOutOfRangeException(String attribute, String moType) {
        this(attribute, moType, "Value out of range");
    }

    public ValueOutOfRangeException(String attribute, String moType, String userMessage) {
        super(moType + "." + attribute + ": " + userMessage);
    }
}
