package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to a change of the selection process mode.
 */
public class NssSynchChangeSelectionProcessModeRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643617;

    public NssSynchChangeSelectionProcessModeRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
