/*
 * Stand-in for the host's signal port of the management layer: it hands each indication it
 * receives to the observers registered for the indication's class.
 */
package se.elnolia.cello.common.fropxy;

import enea.ose.system.InSignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmaSignalPort {
    private final Map<Class, List<FroProxy>> observers = new HashMap<>();

    public synchronized void addSignalObserver(FroProxy observer, Class signalClass) {
        observers.computeIfAbsent(signalClass, c -> new ArrayList<>()).add(observer);
    }

    public void deliver(InSignal signal) {
        List<FroProxy> list;
        synchronized (this) {
            list = new ArrayList<>(observers.getOrDefault(signal.getClass(), new ArrayList<>()));
        }
        for (FroProxy observer : list) {
            observer.signalReceived(signal);
        }
    }
}
