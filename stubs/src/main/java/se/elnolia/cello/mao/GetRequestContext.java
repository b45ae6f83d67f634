/*
 * Stand-in for the MO access layer's context of a get request: the FRO's reply, by parameter
 * name.
 */
package se.elnolia.cello.mao;

import java.util.Map;

import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.transaction.Coordinator;

public class GetRequestContext {
    private final Coordinator coordinator;
    private final Map<String, Parameter> reply;

    public GetRequestContext(Coordinator coordinator, Map<String, Parameter> reply) {
        this.coordinator = coordinator;
        this.reply = reply;
    }

    public Coordinator getCoordinator() {
        return coordinator;
    }

    /** The parameter of that name in the FRO's reply, or null when the reply lacks it. */
    public Parameter getParameter(String name) {
        return reply.get(name);
    }
}
