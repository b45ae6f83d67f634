/*
 * Proxy for the FRO service named NssTuSyncRefFro, kept as one lazily created instance.
 * subscribeService hands the service name and this proxy to a new NameServerWrapper, keeping no
 * reference to it. serviceRemoved passes the same name to the FroProxy base.
 */
package se.elnolia.cello.sync.fropxy;

import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * NSS TU Sync Reference FRO Proxy
 */
public class NssTuSyncRefProxy extends FroProxy {

    public static final String SERVICE_NAME = "NssTuSyncRefFro";

    private static NssTuSyncRefProxy instance = null;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized NssTuSyncRefProxy instance() {
        if (instance == null) {
            instance = new NssTuSyncRefProxy();
        }
        return instance;
    }

    private NssTuSyncRefProxy() {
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
