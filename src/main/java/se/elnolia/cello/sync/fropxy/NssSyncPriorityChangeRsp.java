package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to a sync reference priority change.
 */
public class NssSyncPriorityChangeRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643591;

    public NssSyncPriorityChangeRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
