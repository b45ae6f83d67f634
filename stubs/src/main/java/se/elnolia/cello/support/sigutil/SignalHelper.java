/*
 * Stand-in for the host's OSE signalling helper: sends a signal to a process and takes its
 * answer at once, as the process gives it.
 */
package se.elnolia.cello.support.sigutil;

import enea.ose.system.OseProcess;
import enea.ose.system.Signal;

public class SignalHelper {

    /** The answer if it is of the reply class, else null, as on a time-out. */
    public static Signal sendAndReceive(OseProcess process, Signal signal, Class replyClass) {
        Signal reply = process.receive(signal, null);
        return replyClass.isInstance(reply) ? reply : null;
    }

    /** Sends the signal as coming from the sender, which is where any later signals go. */
    public static void sendWithSender(OseProcess process, OseProcess sender, Signal signal) {
        process.receive(signal, sender);
    }
}
