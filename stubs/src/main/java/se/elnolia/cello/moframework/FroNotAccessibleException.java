/*
 * Stand-in for the MO framework's exception for an FRO that does not answer.
 */
package se.elnolia.cello.moframework;

public class FroNotAccessibleException extends MoAccessException {
    public FroNotAccessibleException(String moType, String froService) {
        super("FRO " + froService + " of " + moType + " is not accessible");
    }
}
