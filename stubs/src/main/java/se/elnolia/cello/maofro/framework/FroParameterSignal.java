/*
 * Stand-in for the signals between the MO-FRO layer and a parameter FRO: the FRO id, the
 * result code, and parameter values by parameter id (a struct's value is its members by id).
 */
package se.elnolia.cello.maofro.framework;

import enea.ose.system.Signal;

import java.util.LinkedHashMap;
import java.util.Map;

public class FroParameterSignal extends Signal {
    public static final int CREATE_REQ = 0x7A000;
    public static final int GET_REQ = 0x7A002;
    public static final int SET_REQ = 0x7A004;

    private final Map<Integer, Object> parameters;

    /** A reply's signal number is its request's plus one. */
    public FroParameterSignal(int signalNumber, int froId, int result, Map<Integer, Object> parameters) {
        super(signalNumber, froId, result);
        this.parameters = new LinkedHashMap<>(parameters);
    }

    public int getFroId() {
        return getWord(0);
    }

    public int getResult() {
        return getWord(1);
    }

    public Map<Integer, Object> getParameters() {
        return parameters;
    }
}
