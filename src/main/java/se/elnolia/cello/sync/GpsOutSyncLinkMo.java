package se.elnolia.cello.sync;


/**
 * A GPS out sync link MO (FRO class 8).
 */
public interface GpsOutSyncLinkMo extends SyncReservable {
}
