package se.elnolia.cello.sync.fropxy;

/**
 * Fault indication with info from the NSS Synch FRO; a kind of NssSynchFaultInd.
 */
public class NssSynchFaultWithInfoInd extends NssSynchFaultInd {

    public static final int SIGNAL_NUMBER = 643626;

    public NssSynchFaultWithInfoInd(int froId, int specificProblem) {
        super(SIGNAL_NUMBER, froId, specificProblem);
    }
}
