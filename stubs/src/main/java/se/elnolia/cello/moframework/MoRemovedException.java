/*
 * Stand-in for the MO framework's exception for a reference to a removed MO.
 */
package se.elnolia.cello.moframework;

public class MoRemovedException extends MoAccessException {
    public MoRemovedException(String name) {
        super("Referred MO is removed: " + name);
    }
}
