/*
 * Stand-in for the MO framework's accessor of the registered MO factories, by MO type.
 */
package se.elnolia.cello.moframework;

import java.util.LinkedHashMap;
import java.util.Map;

public class MoAccessor {
    private final Map<String, MoFactory> factories = new LinkedHashMap<>();

    public synchronized void registerFactory(MoFactory factory) {
        factories.put(factory.getType(), factory);
    }

    /** The factory of that MO type, or null when none is registered. */
    public synchronized MoFactory lookupFactory(String type) {
        return factories.get(type);
    }

    public synchronized Map<String, MoFactory> getFactories() {
        return new LinkedHashMap<>(factories);
    }
}
