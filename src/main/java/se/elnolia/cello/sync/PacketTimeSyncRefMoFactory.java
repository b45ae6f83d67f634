/*
 * Builds PacketTimeSyncRefMoImpl objects for the PacketTimeSyncRef type, both on a create request
 * and when recovering stored data, handing each one the factory's MAO context, its FRO proxy and
 * one indication handler.
 */
package se.elnolia.cello.sync;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.maofro.framework.FroMoFactory;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Factory of the PacketTimeSyncRef MO type: creates and recovers PacketTimeSyncRefMoImpl with
 * the FRO proxy of bundle sync_tim_mi.
 */
public class PacketTimeSyncRefMoFactory extends FroMoFactory {
    /**
     * One handler is shared by every MO this factory creates or recovers.
     */
    private final MaoFroIndicationHandler froIndicationHandler = new MaoFroIndicationHandler();

    public PacketTimeSyncRefMoFactory(FroProxy proxy) {
        super("PacketTimeSyncRef", proxy);
    }

    public ManagedObject create(ManagedObject parent, AttrList attrs, Coordinator coord)
            throws MoAccessException {
        return new PacketTimeSyncRefMoImpl(parent, attrs, "create", coord, getMaoContext(),
                getFroProxy(), froIndicationHandler);
    }

    public void recover(MoData data) throws MoAccessException {
        // The new object is not returned or kept here; recovery consists of constructing it from
        // the stored data.
        new PacketTimeSyncRefMoImpl(data, getMaoContext(), getFroProxy(), froIndicationHandler);
    }
}
