package se.elnolia.cello.sync;

import se.elnolia.cello.moframework.ManagedObject;

/**
 * The Synchronization MO, the node's one synchronization function.
 */
public interface SynchronizationMo extends ManagedObject {
}
