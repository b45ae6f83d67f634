package se.elnolia.cello.sync;


/**
 * An HPTSI synchronization reference MO (FRO class 6).
 */
public interface HptsiSyncRefMo extends SyncReservable {
}
