/*
 * Stand-in for the host's OSE name server: services registered by name, and the wrappers that
 * are told when a service comes and goes.
 */
package se.elnolia.cello.support.sigutil;

import enea.ose.system.OseProcess;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.session.NameServerWrapper;

public class OseNameServer {
    private static final Map<String, OseProcess> services = new LinkedHashMap<>();
    private static final List<NameServerWrapper> wrappers = new ArrayList<>();

    /** The process of the service, or null when it is not registered. */
    public static synchronized OseProcess lookup(String serviceName) {
        return services.get(serviceName);
    }

    public static void register(String serviceName, OseProcess process) {
        synchronized (OseNameServer.class) {
            services.put(serviceName, process);
        }
        for (NameServerWrapper wrapper : wrappersOf(serviceName)) {
            wrapper.serviceAdded();
        }
    }

    public static void remove(String serviceName) {
        synchronized (OseNameServer.class) {
            services.remove(serviceName);
        }
        for (NameServerWrapper wrapper : wrappersOf(serviceName)) {
            wrapper.serviceRemoved();
        }
    }

    /** Watches the wrapper's service; tells it at once when the service is registered. */
    public static void watch(NameServerWrapper wrapper) {
        synchronized (OseNameServer.class) {
            wrappers.add(wrapper);
        }
        if (lookup(wrapper.getServiceName()) != null) {
            wrapper.serviceAdded();
        }
    }

    public static synchronized List<NameServerWrapper> getWrappers() {
        return new ArrayList<>(wrappers);
    }

    private static synchronized List<NameServerWrapper> wrappersOf(String serviceName) {
        List<NameServerWrapper> list = new ArrayList<>();
        for (NameServerWrapper wrapper : wrappers) {
            if (wrapper.getServiceName().equals(serviceName)) {
                list.add(wrapper);
            }
        }
        return list;
    }
}
