package se.elnolia.cello.sync;

import se.elnolia.cello.maofro.framework.FroMoFactory;
import se.elnolia.cello.maofro.framework.FroProxy;

/**
 * Factory of the SyncEthEgress MO type, served by its FRO proxy.
 */
public class SyncEthEgressMoFactory extends FroMoFactory {
    public SyncEthEgressMoFactory(FroProxy proxy) {
        super("SyncEthEgress", proxy);
    }
}
