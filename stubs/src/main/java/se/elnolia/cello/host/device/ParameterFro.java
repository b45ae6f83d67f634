/*
 * Stand-in for the node's parameter FRO devices: one serves the service of a maofro bundle,
 * keeping FRO instances by FRO id and their parameters by parameter id (a struct's value is its
 * members by id). A run may set a parameter there as the device would, read-only ones too.
 */
package se.elnolia.cello.host.device;

import enea.ose.system.OseProcess;
import enea.ose.system.Signal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import se.elnolia.cello.maofro.framework.FroParameterSignal;

public class ParameterFro extends OseProcess {
    /** The result of a request on an FRO id that has no instance. */
    public static final int NO_SUCH_FRO = 1;

    private final Map<Integer, Map<Integer, Object>> instances = new HashMap<>();
    private int lastFroId = 0;

    @Override
    public synchronized Signal receive(Signal signal, OseProcess sender) {
        if (!(signal instanceof FroParameterSignal)) {
            return null;
        }
        FroParameterSignal request = (FroParameterSignal) signal;
        int froId = request.getFroId();
        Map<Integer, Object> reply = new LinkedHashMap<>();
        if (request.getSignalNumber() == FroParameterSignal.CREATE_REQ) {
            froId = ++lastFroId;
            instances.put(froId, new LinkedHashMap<>(request.getParameters()));
        } else if (!instances.containsKey(froId)) {
            return new FroParameterSignal(request.getSignalNumber() + 1, froId, NO_SUCH_FRO, reply);
        } else if (request.getSignalNumber() == FroParameterSignal.GET_REQ) {
            for (Integer id : request.getParameters().keySet()) {
                if (instances.get(froId).containsKey(id)) {
                    reply.put(id, instances.get(froId).get(id));
                }
            }
        } else if (request.getSignalNumber() == FroParameterSignal.SET_REQ) {
            instances.get(froId).putAll(request.getParameters());
        } else {
            return null;
        }
        return new FroParameterSignal(request.getSignalNumber() + 1, froId, 0, reply);
    }

    /** The parameter the FRO instance holds, or null when it holds none. */
    public synchronized Object getParameter(int froId, int parameterId) {
        return instances.get(froId).get(parameterId);
    }

    public synchronized void setParameter(int froId, int parameterId, Object value) {
        instances.get(froId).put(parameterId, value);
    }

    /** Sets one member of a struct parameter, making the struct when the FRO holds none. */
    public synchronized void setStructMember(int froId, int structId, int memberId, Object value) {
        Map<Integer, Object> struct = (Map<Integer, Object>) instances.get(froId)
                .computeIfAbsent(structId, id -> new LinkedHashMap<Integer, Object>());
        struct.put(memberId, value);
    }
}
