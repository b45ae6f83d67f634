package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to setting the SFN initialization time.
 */
public class NssSynchSetSfnInitTimeRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643603;

    public NssSynchSetSfnInitTimeRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
