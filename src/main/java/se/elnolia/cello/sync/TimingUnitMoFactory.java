package se.elnolia.cello.sync;

import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Factory of the TimingUnit MO type. The node creates a TimingUnit with its id
 * (TimingUnitId) and the FRO id of its timing unit (froId).
 */
public class TimingUnitMoFactory extends MoFactory {
    private static TimingUnitMoFactory instance = null;

    public static synchronized TimingUnitMoFactory instance() {
        if (instance == null) {
            instance = new TimingUnitMoFactory();
        }
        return instance;
    }

    private TimingUnitMoFactory() {
        super("TimingUnit");
    }

    public ManagedObject create(ManagedObject parent, AttrList attrs, Coordinator coord)
            throws MoAccessException {
        return new TimingUnit(parent, (String) attrs.get("TimingUnitId"),
                ((Integer) attrs.get("froId")).intValue(), coord);
    }

    /** A timing unit MO: its place on the plug-in unit and its FRO id. */
    private static class TimingUnit extends CelloMao implements TimingUnitMo {
        private final int froId;

        TimingUnit(ManagedObject parent, String id, int froId, Coordinator coord)
                throws MoAccessException {
            super(parent, "TimingUnit", id, coord, InitialMaoContext.instance());
            this.froId = froId;
        }

        public int getFroId(Coordinator coord) {
            return froId;
        }
    }
}
