package se.elnolia.cello.sync;

import se.elnolia.cello.maofro.framework.FroMoFactory;
import se.elnolia.cello.maofro.framework.FroProxy;

/**
 * Factory of the GpsOutSyncLink MO type, served by its FRO proxy.
 */
public class GpsOutSyncLinkMoFactory extends FroMoFactory {
    public GpsOutSyncLinkMoFactory(FroProxy proxy) {
        super("GpsOutSyncLink", proxy);
    }
}
