/*
 * Stand-in for the host's FRO fault indication: the FRO id and the specific problem, in that
 * order, followed by any further words of the indication.
 */
package se.elnolia.cello.common.fropxy;

import enea.ose.system.InSignal;

public class FroFaultInd extends InSignal {
    public FroFaultInd(int signalNumber, int froId, int specificProblem) {
        super(signalNumber, froId, specificProblem);
    }

    public int getFroId() {
        return getWord(0);
    }

    public int getSpecificProblem() {
        return getWord(1);
    }
}
