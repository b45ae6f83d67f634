/*
 * Stand-in for the node's PM counter services: the counters of each (FRO type, FRO id,
 * counter id) as the FROs count them; a run sets them as the device would. A counter not set
 * reads 0.
 */
package se.elnolia.cello.host.device;

import enea.ose.system.OseProcess;
import enea.ose.system.Signal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.pmapp.PmAppPortalImpl;

public class PmCounterService extends OseProcess {
    private final Map<List<Integer>, Integer> counters = new HashMap<>();

    public synchronized void setCounter(int froType, int froId, int counterId, int value) {
        counters.put(List.of(froType, froId, counterId), value);
    }

    @Override
    public synchronized Signal receive(Signal signal, OseProcess sender) {
        if (signal.getSignalNumber() != PmAppPortalImpl.PM_READ_COUNTER_REQ) {
            return null;
        }
        Integer value = counters.get(List.of(signal.getWord(0), signal.getWord(1),
                signal.getWord(2)));
        return new Signal(signal.getSignalNumber() + 1, value == null ? 0 : value.intValue());
    }
}
