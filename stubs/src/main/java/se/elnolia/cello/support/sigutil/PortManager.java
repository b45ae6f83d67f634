/*
 * Stand-in for the host's holder of the management layer's signal port.
 */
package se.elnolia.cello.support.sigutil;

public class PortManager {
    private static final SignalPort port = new SignalPort();

    public static SignalPort instance() {
        return port;
    }
}
