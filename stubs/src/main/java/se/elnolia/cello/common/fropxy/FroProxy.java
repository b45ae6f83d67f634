/*
 * Stand-in for the host's base of the FRO proxies that talk to an FRO by OSE signals: it keeps
 * which MO subscribes to the notifications of which FRO id.
 */
package se.elnolia.cello.common.fropxy;

import enea.ose.system.InSignal;

import java.util.Hashtable;
import java.util.Map;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

public abstract class FroProxy {
    /** FRO id (Integer) to the MO that subscribes to that FRO's notifications. */
    protected Map subscriptions = new Hashtable();

    public void registerForNotifications(Coordinator coord, ManagedObject mo, int froId) {
        subscriptions.put(Integer.valueOf(froId), mo);
    }

    /** Called by the name server wrapper when the proxy's service is or becomes registered. */
    public void serviceAdded() {
    }

    /** Called by the name server wrapper when the proxy's service goes. */
    public void serviceRemoved() {
    }

    public void serviceRemoved(String serviceTag) {
        MessageLog.trace(5, getClass(), "service removed: " + serviceTag);
    }

    /** Called by the signal port for each indication this proxy observes. */
    public void signalReceived(InSignal signal) {
    }
}
