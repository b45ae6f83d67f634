/*
 * Stand-in for the MO access layer's context of a set or create request: the transaction, the
 * attribute values asked for, and the FRO parameters to send, per FRO proxy.
 */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.transaction.Coordinator;

public class SetRequestContext {
    private final Coordinator coordinator;
    private final AttrList request;
    private final Map<FroProxy, List<Parameter>> parameters = new HashMap<>();

    public SetRequestContext(Coordinator coordinator, AttrList request) {
        this.coordinator = coordinator;
        this.request = request;
    }

    public Coordinator getCoordinator() {
        return coordinator;
    }

    public Object getAttributeFromRequest(String name) {
        return request.get(name);
    }

    public void addParameter(FroProxy proxy, Parameter parameter) {
        parameters.computeIfAbsent(proxy, p -> new ArrayList<>()).add(parameter);
    }

    public List<Parameter> getParameters(FroProxy proxy) {
        return parameters.getOrDefault(proxy, new ArrayList<>());
    }
}
