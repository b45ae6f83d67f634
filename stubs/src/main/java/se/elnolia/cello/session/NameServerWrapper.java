/*
 * Stand-in for the host's name server wrapper: it tells an FRO proxy when its service is or
 * becomes registered, and when it goes.
 */
package se.elnolia.cello.session;

import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.support.sigutil.OseNameServer;

public class NameServerWrapper {
    private final String serviceName;
    private final FroProxy proxy;

    public NameServerWrapper(String serviceName, FroProxy proxy) {
        this.serviceName = serviceName;
        this.proxy = proxy;
        OseNameServer.watch(this);
    }

    public String getServiceName() {
        return serviceName;
    }

    public FroProxy getProxy() {
        return proxy;
    }

    public void serviceAdded() {
        proxy.serviceAdded();
    }

    public void serviceRemoved() {
        proxy.serviceRemoved();
    }
}
