package se.elnolia.cello.sync;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * An MO that the Synchronization MO may take as a sync reference: it has an FRO id, and is
 * reserved by the MO that takes it.
 */
public interface SyncReservable extends ManagedObject {
    int getFroId(Coordinator coord) throws MoAccessException;

    void syncReserve(Coordinator coord, ManagedObject mo) throws MoAccessException;

    void syncRelease(Coordinator coord, ManagedObject mo) throws MoAccessException;
}
