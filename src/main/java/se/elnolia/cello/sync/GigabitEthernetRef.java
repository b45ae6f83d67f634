package se.elnolia.cello.sync;


/**
 * A Gigabit Ethernet MO used as a synchronization reference (FRO class 7).
 */
public interface GigabitEthernetRef extends SyncReservable {
}
