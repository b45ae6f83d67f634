/*
 * Stand-in for the node's GigaBitEthernet MO, as the node hands it in: an MO with an FRO id
 * that may be a synchronization reference, and the MOs that reserve it.
 */
package se.elnolia.cello.iptransport;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.sync.GigabitEthernetRef;
import se.elnolia.cello.sync.SyncReservable;
import se.elnolia.cello.transaction.Coordinator;

public class GigaBitEthernetMo extends CelloMao implements FroInfo, GigabitEthernetRef,
        SyncReservable {
    private final int froId;
    private final List<ManagedObject> reservedBy = new ArrayList<>();

    public GigaBitEthernetMo(ManagedObject parent, String id, int froId)
            throws MoNameAlreadyTakenException {
        super(parent, "GigaBitEthernet", id, null, InitialMaoContext.instance());
        this.froId = froId;
    }

    public int getFroId(Coordinator coord) {
        return froId;
    }

    public synchronized void syncReserve(Coordinator coord, ManagedObject mo) {
        reservedBy.add(mo);
    }

    public synchronized void syncRelease(Coordinator coord, ManagedObject mo) {
        reservedBy.remove(mo);
    }

    public synchronized ManagedObject[] getReservedBy(Coordinator coord) {
        return reservedBy.toArray(new ManagedObject[0]);
    }
}
