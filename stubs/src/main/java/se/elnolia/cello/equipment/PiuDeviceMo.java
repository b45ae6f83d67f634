/*
 * Stand-in for the node's plug-in unit device MO, as the node hands it in.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;

public class PiuDeviceMo extends CelloMao {
    public PiuDeviceMo(ManagedObject parent, String id) throws MoNameAlreadyTakenException {
        super(parent, "PiuDevice", id, null, InitialMaoContext.instance());
    }
}
