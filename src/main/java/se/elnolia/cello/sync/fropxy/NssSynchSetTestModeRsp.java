package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to setting the test mode.
 */
public class NssSynchSetTestModeRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643599;

    public NssSynchSetTestModeRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
