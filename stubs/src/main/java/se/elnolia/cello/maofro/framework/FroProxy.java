/*
 * Stand-in for the MO-FRO layer's proxy of one parameter FRO type, made from its bundle: the
 * service name and each attribute's (or struct member's) parameter id. It creates
 * FRO instances and gets and sets their parameters by signals to the service.
 */
package se.elnolia.cello.maofro.framework;

import enea.ose.system.OseProcess;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.SignalHelper;

public class FroProxy {
    private final String moType;
    private final String serviceName;
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<Integer, String> names = new HashMap<>();
    private boolean subscribed;

    public FroProxy(ResourceBundle bundle, String moType) {
        this.moType = moType;
        serviceName = bundle.getString("serviceName");
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            if (value.matches("\\d+") && !key.equals("froType")) {
                ids.put(key, Integer.valueOf(value));
                names.put(Integer.valueOf(value), key);
            }
        }
    }

    public void subscribeService() {
        subscribed = true;
        MessageLog.trace(5, getClass(), "subscribeService() " + serviceName);
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public String getMoType() {
        return moType;
    }

    public String getServiceName() {
        return serviceName;
    }

    /** Creates an FRO instance with these parameters and gives its FRO id. */
    public int createFro(List<Parameter> parameters) throws MoAccessException {
        return request(FroParameterSignal.CREATE_REQ, 0, encode(parameters), "createFro").getFroId();
    }

    /** The parameters of that name that the FRO holds, by name; those it lacks are left out. */
    public Map<String, Parameter> getParameters(int froId, String... parameterNames)
            throws MoAccessException {
        Map<Integer, Object> asked = new LinkedHashMap<>();
        for (String name : parameterNames) {
            asked.put(idOf(name), null);
        }
        Map<String, Parameter> got = new LinkedHashMap<>();
        for (Map.Entry<Integer, Object> entry
                : request(FroParameterSignal.GET_REQ, froId, asked, "getAttributes")
                        .getParameters().entrySet()) {
            Parameter parameter = decode(entry.getKey(), entry.getValue());
            got.put(parameter.getName(), parameter);
        }
        return got;
    }

    public void setParameters(int froId, List<Parameter> parameters) throws MoAccessException {
        request(FroParameterSignal.SET_REQ, froId, encode(parameters), "setAttributes");
    }

    private FroParameterSignal request(int signalNumber, int froId, Map<Integer, Object> parameters,
            String requestName) throws MoAccessException {
        OseProcess process = OseNameServer.lookup(serviceName);
        FroParameterSignal reply = process == null ? null
                : (FroParameterSignal) SignalHelper.sendAndReceive(process,
                        new FroParameterSignal(signalNumber, froId, 0, parameters),
                        FroParameterSignal.class);
        if (reply == null) {
            throw new FroNotAccessibleException(moType, serviceName);
        }
        if (reply.getResult() != 0) {
            throw new FroRequestFailedException(moType, serviceName, requestName, reply.getResult());
        }
        return reply;
    }

    private Integer idOf(String name) throws MoAccessException {
        Integer id = ids.get(name);
        if (id == null) {
            throw new MoAccessException(moType + ": no FRO parameter " + name);
        }
        return id;
    }

    private Map<Integer, Object> encode(List<Parameter> parameters) throws MoAccessException {
        Map<Integer, Object> encoded = new LinkedHashMap<>();
        for (Parameter parameter : parameters) {
            Object value = parameter.getObject();
            if (parameter instanceof StructParameter) {
                value = encode(List.copyOf(((StructParameter) parameter).getMembers().values()));
            }
            encoded.put(idOf(parameter.getName()), value);
        }
        return encoded;
    }

    private Parameter decode(Integer id, Object value) {
        String name = names.get(id);
        if (value instanceof Map) {
            Map<String, Parameter> members = new LinkedHashMap<>();
            for (Map.Entry<Integer, Object> entry : ((Map<Integer, Object>) value).entrySet()) {
                Parameter member = decode(entry.getKey(), entry.getValue());
                members.put(member.getName(), member);
            }
            return new StructParameter(name, members);
        }
        if (value instanceof Integer) {
            return new SignedIntParameter(name, ((Integer) value).intValue());
        }
        return new Parameter(name, value);
    }
}
