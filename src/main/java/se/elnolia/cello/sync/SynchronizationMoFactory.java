/*
 * Supplies one lazily made factory for the Synchronization type. It owns no MO itself but forwards
 * both lookup and recovery to SynchronizationMoImpl's single instance, so recovered data goes into
 * the same object that getMo returns.
 */
package se.elnolia.cello.sync;

import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoData;

/**
 * Factory of the singleton Synchronization MO. Recovered data goes to the one instance.
 */
public class SynchronizationMoFactory extends SingletonMoFactory {
    private static SynchronizationMoFactory instance = null;

    public static synchronized SynchronizationMoFactory instance() {
        if (instance == null) {
            instance = new SynchronizationMoFactory();
        }
        return instance;
    }

    private SynchronizationMoFactory() {
        super("Synchronization");
    }

    public ManagedObject getMo() {
        return SynchronizationMoImpl.instance();
    }

    public void recover(MoData data) {
        SynchronizationMoImpl.instance().recover(data);
    }
}
