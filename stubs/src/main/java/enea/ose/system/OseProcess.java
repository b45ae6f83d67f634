/*
 * Stand-in for an OSE process of the node's host. A stand-in device is a process that answers
 * the signals sent to it.
 */
package enea.ose.system;

public class OseProcess {
    private static int lastPid = 0x10000;
    private final int pid;

    public OseProcess() {
        synchronized (OseProcess.class) {
            pid = ++lastPid;
        }
    }

    public int getPID() {
        return pid;
    }

    /**
     * Takes a signal sent to this process and gives the answer, or null when none is sent.
     *
     * @param sender the sending process, or null when the sender waits for the answer
     */
    public Signal receive(Signal signal, OseProcess sender) {
        return null;
    }
}
