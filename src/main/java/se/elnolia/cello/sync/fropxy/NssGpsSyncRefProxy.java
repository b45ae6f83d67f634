/*
 * Holds the single proxy for the NSS GPS sync reference FRO service. subscribeService hands
 * SERVICE_NAME and this proxy to a new NameServerWrapper, and serviceRemoved passes the same name
 * to the base class, so both calls refer to one service.
 */
package se.elnolia.cello.sync.fropxy;

import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * NSS GPS Sync Reference FRO Proxy
 */
public class NssGpsSyncRefProxy extends FroProxy {

    public static final String SERVICE_NAME = "NssGpsSyncRefFro";

    private static NssGpsSyncRefProxy instance = null;

    public static synchronized NssGpsSyncRefProxy instance() {
        if (instance == null) {
            instance = new NssGpsSyncRefProxy();
        }
        return instance;
    }

    private NssGpsSyncRefProxy() {
    }

    /**
     * Subscribe service FRO service
     */
    public void subscribeService() {
        MessageLog.trace(5, this.getClass(), "subscribeService() ");
        // The wrapper object is not kept; the subscription relies on what its constructor does.
        new NameServerWrapper(SERVICE_NAME, this);
    }

    public void serviceRemoved() {
        super.serviceRemoved(SERVICE_NAME);
    }
}
