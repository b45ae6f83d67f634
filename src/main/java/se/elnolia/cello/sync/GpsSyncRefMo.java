package se.elnolia.cello.sync;

/**
 * A GPS synchronization reference MO (FRO class 3).
 */
public interface GpsSyncRefMo extends SyncReservable {
}
