package se.elnolia.cello.sync;


/**
 * A PDH physical path synchronization reference MO (FRO class 0).
 */
public interface PDHSyncReference extends SyncReservable {
}
