package se.elnolia.cello.sync;

import se.elnolia.cello.maofro.framework.FroMoFactory;
import se.elnolia.cello.maofro.framework.FroProxy;

/**
 * Factory of the HptsiSyncRef MO type, served by its FRO proxy.
 */
public class HptsiSyncRefMoFactory extends FroMoFactory {
    public HptsiSyncRefMoFactory(FroProxy proxy) {
        super("HptsiSyncRef", proxy);
    }
}
