/*
 * Stand-in for the MO access layer's conversions between MO and FRO values.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.transaction.Coordinator;

public class MaoFroTypeConverter {

    public static int boolean2int(boolean value) {
        return value ? 1 : 0;
    }

    /** The MO of that type whose FRO id is froId, or null when there is none. */
    public static ManagedObject froId2MaoInstance(String moType, int froId, Coordinator coord)
            throws MoAccessException {
        MoIterator iter = MoRepository.instance().lookupType(moType);
        while (iter != null && iter.hasMoreElements()) {
            ManagedObject mo = iter.nextMo();
            if (mo instanceof FroInfo && ((FroInfo) mo).getFroId(coord) == froId) {
                return mo;
            }
        }
        return null;
    }
}
