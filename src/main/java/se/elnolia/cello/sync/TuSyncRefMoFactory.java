/*
 * Provides one lazily made factory for the TuSyncRef MO type; the synchronized instance method
 * makes concurrent first calls share a single object.
 */
package se.elnolia.cello.sync;

import se.elnolia.cello.moframework.MoFactory;

/**
 * Factory of the TuSyncRef MO type.
 */
public class TuSyncRefMoFactory extends MoFactory {
    private static TuSyncRefMoFactory instance = null;

    public static synchronized TuSyncRefMoFactory instance() {
        if (instance == null) {
            instance = new TuSyncRefMoFactory();
        }
        return instance;
    }

    private TuSyncRefMoFactory() {
        super("TuSyncRef");
    }
}
