package se.elnolia.cello.sync;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * An Ethernet port MO used as a synchronization reference (FRO class 10).
 */
public interface EthernetPortRef extends SyncReservable {
    /** The MOs that reserve this port, or null when none. */
    ManagedObject[] getReservedBy(Coordinator coord) throws MoAccessException;
}
