/*
 * Stand-in for the MO access layer's factory of an MO type that has one instance.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoFactory;

public abstract class SingletonMoFactory extends MoFactory {
    protected SingletonMoFactory(String type) {
        super(type);
    }

    public abstract ManagedObject getMo();
}
