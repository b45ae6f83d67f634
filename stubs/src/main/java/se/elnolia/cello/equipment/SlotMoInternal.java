/*
 * Stand-in for the node's Slot MO, as the node hands it in, with the ACS port of its board.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class SlotMoInternal extends CelloMao {
    private final int acsPortNumber;

    public SlotMoInternal(ManagedObject parent, String id, int acsPortNumber)
            throws MoNameAlreadyTakenException {
        super(parent, "Slot", id, null, InitialMaoContext.instance());
        this.acsPortNumber = acsPortNumber;
    }

    public int getAsciPortNumber(Coordinator coord) {
        return acsPortNumber;
    }
}
