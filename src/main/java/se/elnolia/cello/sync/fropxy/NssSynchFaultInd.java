package se.elnolia.cello.sync.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultInd;

/**
 * Fault indication from the NSS Synch FRO: FRO id and specific problem.
 */
public class NssSynchFaultInd extends FroFaultInd {

    public static final int SIGNAL_NUMBER = 643624;

    public NssSynchFaultInd(int froId, int specificProblem) {
        this(SIGNAL_NUMBER, froId, specificProblem);
    }

    /**
     * For the fault indication with info, which has its own signal number.
     */
    protected NssSynchFaultInd(int signalNumber, int froId, int specificProblem) {
        super(signalNumber, froId, specificProblem);
    }
}
