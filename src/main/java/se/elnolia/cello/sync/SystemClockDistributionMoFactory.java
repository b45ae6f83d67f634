package se.elnolia.cello.sync;

import se.elnolia.cello.maofro.framework.FroMoFactory;
import se.elnolia.cello.maofro.framework.FroProxy;

/**
 * Factory of the SystemClockDistribution MO type, served by its FRO proxy.
 */
public class SystemClockDistributionMoFactory extends FroMoFactory {
    public SystemClockDistributionMoFactory(FroProxy proxy) {
        super("SystemClockDistribution", proxy);
    }
}
