/*
 * Stand-in for the MO framework's managed object.
 */
package se.elnolia.cello.moframework;

public interface ManagedObject {
    ManagedObject getParent();

    MoIterator getChildren();

    String getType();
}
