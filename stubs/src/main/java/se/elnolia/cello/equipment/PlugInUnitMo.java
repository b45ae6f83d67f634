/*
 * Stand-in for the node's plug-in unit MO, as the node hands it in.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;

public class PlugInUnitMo extends CelloMao {
    public PlugInUnitMo(ManagedObject parent, String id) throws MoNameAlreadyTakenException {
        super(parent, "PlugInUnit", id, null, InitialMaoContext.instance());
    }
}
