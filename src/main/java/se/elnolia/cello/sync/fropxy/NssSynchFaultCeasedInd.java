package se.elnolia.cello.sync.fropxy;

import enea.ose.system.InSignal;

/**
 * Indication from the NSS Synch FRO that a fault has ceased: FRO id and specific problem.
 */
public class NssSynchFaultCeasedInd extends InSignal {

    public static final int SIGNAL_NUMBER = 643628;

    public NssSynchFaultCeasedInd(int froId, int specificProblem) {
        super(SIGNAL_NUMBER, froId, specificProblem);
    }

    public int getFroId() {
        return getWord(0);
    }

    public int getSpecificProblem() {
        return getWord(1);
    }
}
