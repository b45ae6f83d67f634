/*
 * Stand-in for the MO framework's exception for an MO name that is taken.
 */
package se.elnolia.cello.moframework;

public class MoNameAlreadyTakenException extends MoAccessException {
    public MoNameAlreadyTakenException(String ldn) {
        super("MO name already taken: " + ldn);
    }
}
