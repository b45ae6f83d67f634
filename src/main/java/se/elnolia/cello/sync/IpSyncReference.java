package se.elnolia.cello.sync;


/**
 * An IP synchronization reference MO (FRO class 2).
 */
public interface IpSyncReference extends SyncReservable {
}
