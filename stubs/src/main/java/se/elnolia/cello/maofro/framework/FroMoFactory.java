/*
 * Stand-in for the MO-FRO layer's factory of an MO type that is served by a parameter FRO
 * proxy.
 */
package se.elnolia.cello.maofro.framework;

import se.elnolia.cello.moframework.MoFactory;

public class FroMoFactory extends MoFactory {
    private final FroProxy froProxy;

    public FroMoFactory(String type, FroProxy froProxy) {
        super(type);
        this.froProxy = froProxy;
    }

    public FroProxy getFroProxy() {
        return froProxy;
    }
}
