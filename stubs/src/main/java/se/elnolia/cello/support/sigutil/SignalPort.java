/*
 * Stand-in for the host's signal port: the OSE process that stands for the management layer.
 * An indication sent to that process goes on to the observers of the CMA signal port.
 */
package se.elnolia.cello.support.sigutil;

import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;
import enea.ose.system.Signal;

import se.elnolia.cello.common.fropxy.CmaPortManager;

public class SignalPort {
    private final OseProcess process = new OseProcess() {
        @Override
        public Signal receive(Signal signal, OseProcess sender) {
            if (signal instanceof InSignal) {
                CmaPortManager.instance().deliver((InSignal) signal);
            }
            return null;
        }
    };

    public OseProcess getOseProcess() {
        return process;
    }
}
