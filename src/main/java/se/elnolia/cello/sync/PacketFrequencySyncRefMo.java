package se.elnolia.cello.sync;


/**
 * A packet frequency synchronization reference MO (FRO class 5).
 */
public interface PacketFrequencySyncRefMo extends SyncReservable {
}
