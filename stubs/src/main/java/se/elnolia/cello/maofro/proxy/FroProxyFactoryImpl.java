/*
 * Stand-in for the MO-FRO layer's proxy factory: one FRO proxy made from each bundle class.
 */
package se.elnolia.cello.maofro.proxy;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import se.elnolia.cello.maofro.framework.FroProxy;

public class FroProxyFactoryImpl {
    private static final List<FroProxy> proxies = new ArrayList<>();

    public static synchronized FroProxy getProxy(Class bundleClass, String moType) {
        try {
            FroProxy proxy = new FroProxy(
                    (ResourceBundle) bundleClass.getDeclaredConstructor().newInstance(), moType);
            proxies.add(proxy);
            return proxy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Bundle " + bundleClass + " cannot be made", e);
        }
    }

    public static synchronized List<FroProxy> getProxies() {
        return new ArrayList<>(proxies);
    }
}
