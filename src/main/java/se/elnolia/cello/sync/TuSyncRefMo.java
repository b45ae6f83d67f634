package se.elnolia.cello.sync;


/**
 * A timing unit synchronization reference MO (FRO class 1).
 */
public interface TuSyncRefMo extends SyncReservable {
}
