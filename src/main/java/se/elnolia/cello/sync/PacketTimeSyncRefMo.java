package se.elnolia.cello.sync;

import se.elnolia.cello.sync.mom.PacketTimeSyncRef;

/**
 * The PacketTimeSyncRef MO (FRO class 4), over mom/PacketTimeSyncRef.
 */
public interface PacketTimeSyncRefMo extends SyncReservable, PacketTimeSyncRef {
}
