/*
 * Stand-in for the host's holder of the management layer's one signal port.
 */
package se.elnolia.cello.common.fropxy;

public class CmaPortManager {
    private static final CmaSignalPort port = new CmaSignalPort();

    public static CmaSignalPort instance() {
        return port;
    }
}
