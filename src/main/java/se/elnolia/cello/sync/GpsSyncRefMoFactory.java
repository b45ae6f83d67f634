/*
 * Provides one lazily made factory for the GpsSyncRef MO type; the synchronized instance method
 * makes concurrent first calls share a single object.
 */
package se.elnolia.cello.sync;

import se.elnolia.cello.moframework.MoFactory;

/**
 * Factory of the GpsSyncRef MO type.
 */
public class GpsSyncRefMoFactory extends MoFactory {
    private static GpsSyncRefMoFactory instance = null;

    public static synchronized GpsSyncRefMoFactory instance() {
        if (instance == null) {
            instance = new GpsSyncRefMoFactory();
        }
        return instance;
    }

    private GpsSyncRefMoFactory() {
        super("GpsSyncRef");
    }
}
