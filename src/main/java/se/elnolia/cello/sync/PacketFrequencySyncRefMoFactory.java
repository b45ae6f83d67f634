package se.elnolia.cello.sync;

import se.elnolia.cello.maofro.framework.FroMoFactory;
import se.elnolia.cello.maofro.framework.FroProxy;

/**
 * Factory of the PacketFrequencySyncRef MO type, served by its FRO proxy.
 */
public class PacketFrequencySyncRefMoFactory extends FroMoFactory {
    public PacketFrequencySyncRefMoFactory(FroProxy proxy) {
        super("PacketFrequencySyncRef", proxy);
    }
}
