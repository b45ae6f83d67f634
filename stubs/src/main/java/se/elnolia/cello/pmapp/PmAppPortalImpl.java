/*
 * Stand-in for the host's PM application portal: the counter bundles started per MO type, and
 * the reads of a counter (FRO type, FRO id, counter id) from the bundle's PM service.
 */
package se.elnolia.cello.pmapp;

import enea.ose.system.OseProcess;
import enea.ose.system.Signal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeSet;

import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.SignalHelper;

public class PmAppPortalImpl implements PmAppPortal {
    /** Read of one counter: FRO type, FRO id, counter id; the reply (plus one) has the value. */
    public static final int PM_READ_COUNTER_REQ = 0x7B000;

    private static final Map<String, List<ResourceBundle>> started = new LinkedHashMap<>();

    public static PmAppPortal create() {
        return new PmAppPortalImpl();
    }

    public void startProxy(String moType, String[] bundleNames) {
        List<ResourceBundle> bundles = new ArrayList<>();
        for (String name : bundleNames) {
            bundles.add(ResourceBundle.getBundle(name));
        }
        synchronized (started) {
            started.put(moType, bundles);
        }
    }

    public static Map<String, List<ResourceBundle>> getStartedProxies() {
        synchronized (started) {
            return new LinkedHashMap<>(started);
        }
    }

    public static int readCounter(String moType, String counter, int froId) throws MoAccessException {
        ResourceBundle bundle = bundleOf(moType, counter);
        String service = bundle.getString("serviceName");
        OseProcess process = OseNameServer.lookup(service);
        Signal reply = process == null ? null : SignalHelper.sendAndReceive(process,
                new Signal(PM_READ_COUNTER_REQ, Integer.parseInt(bundle.getString("froType")),
                        froId, Integer.parseInt(bundle.getString(counter))), Signal.class);
        if (reply == null) {
            throw new FroNotAccessibleException(moType, service);
        }
        return reply.getWord(0);
    }

    public static String[] getCounterNames(String moType) {
        TreeSet<String> names = new TreeSet<>();
        for (ResourceBundle bundle : getStartedProxies().getOrDefault(moType, new ArrayList<>())) {
            for (String key : bundle.keySet()) {
                if (key.startsWith("pm")) {
                    names.add(key);
                }
            }
        }
        return names.toArray(new String[0]);
    }

    private static ResourceBundle bundleOf(String moType, String counter) throws MoAccessException {
        for (ResourceBundle bundle : getStartedProxies().getOrDefault(moType, new ArrayList<>())) {
            if (bundle.containsKey(counter)) {
                return bundle;
            }
        }
        throw new MoAccessException(moType + ": no PM counter " + counter);
    }
}
