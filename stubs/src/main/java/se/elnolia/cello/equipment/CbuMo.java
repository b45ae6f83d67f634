/*
 * Stand-in for the node's control base unit MO, as the node hands it in.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;

public class CbuMo extends CelloMao {
    public CbuMo(ManagedObject parent, String id) throws MoNameAlreadyTakenException {
        super(parent, "Cbu", id, null, InitialMaoContext.instance());
    }
}
