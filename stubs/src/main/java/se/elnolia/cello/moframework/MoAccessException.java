/*
 * Stand-in for the MO framework's base of the exceptions an MO access can end in.
 */
package se.elnolia.cello.moframework;

public class MoAccessException extends Exception {
    public MoAccessException(String message) {
        super(message);
    }
}
