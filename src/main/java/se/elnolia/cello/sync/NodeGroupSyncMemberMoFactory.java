package se.elnolia.cello.sync;

import se.elnolia.cello.maofro.framework.FroMoFactory;
import se.elnolia.cello.maofro.framework.FroProxy;

/**
 * Factory of the NodeGroupSyncMember MO type, served by its FRO proxy.
 */
public class NodeGroupSyncMemberMoFactory extends FroMoFactory {
    public NodeGroupSyncMemberMoFactory(FroProxy proxy) {
        super("NodeGroupSyncMember", proxy);
    }
}
