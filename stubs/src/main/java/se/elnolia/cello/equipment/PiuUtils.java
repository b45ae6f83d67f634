/*
 * Stand-in for the node's equipment helpers.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;

public class PiuUtils {

    /** The nearest plug-in unit or plug-in unit device above the MO, or null when none. */
    public static ManagedObject findPiuParent(ManagedObject mo) {
        for (ManagedObject up = mo.getParent(); up != null; up = up.getParent()) {
            if (up instanceof PlugInUnitMo || up instanceof PiuDeviceMo) {
                return up;
            }
        }
        return null;
    }
}
