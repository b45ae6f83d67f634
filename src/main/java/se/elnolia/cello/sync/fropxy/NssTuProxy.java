/*
 * Proxy for the FRO service named NssTimingUnitFro, kept as one lazily created instance.
 * subscribeService hands the service name and this proxy to a new NameServerWrapper, keeping no
 * reference to it. serviceRemoved passes the same name to the FroProxy base.
 */
package se.elnolia.cello.sync.fropxy;

import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * NSS Timing Unit FRO Proxy
 */
public class NssTuProxy extends FroProxy {

    public static final String SERVICE_NAME = "NssTimingUnitFro";

    private static NssTuProxy instance = null;

    public static synchronized NssTuProxy instance() {
        if (instance == null) {
            instance = new NssTuProxy();
        }
        return instance;
    }

    private NssTuProxy() {
    }

    /**
     * Subscribe service FRO service
     */
    public void subscribeService() {
        MessageLog.trace(5, this.getClass(), "subscribeService() ");
        new NameServerWrapper(SERVICE_NAME, this);
    }

    public void serviceRemoved() {
        super.serviceRemoved(SERVICE_NAME);
    }
}
