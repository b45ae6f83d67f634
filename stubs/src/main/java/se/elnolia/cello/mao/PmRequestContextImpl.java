/*
 * Stand-in for the MO access layer's PM counter read of one MO: the counter of the MO's PM FRO
 * id, kept in the given map once asked.
 */
package se.elnolia.cello.mao;

import java.util.Map;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.pmapp.PmAppPortalImpl;
import se.elnolia.cello.transaction.Coordinator;

public class PmRequestContextImpl implements PmRequestContext {
    private final CelloMao mo;
    private final Map froIds;
    private final Coordinator coord;

    public PmRequestContextImpl(CelloMao mo, Map froIds, Coordinator coord) {
        this.mo = mo;
        this.froIds = froIds;
        this.coord = coord;
    }

    public Object getPmAttribute(String counter, int pmType) throws MoAccessException {
        Integer froId = (Integer) froIds.get(counter);
        if (froId == null) {
            froId = Integer.valueOf(mo.getPmFroId(counter, coord));
            froIds.put(counter, froId);
        }
        return Integer.valueOf(PmAppPortalImpl.readCounter(mo.getType(), counter, froId.intValue()));
    }
}
