package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to a sync reference deregistration.
 */
public class NssSyncRefDeregisterRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643589;

    public NssSyncRefDeregisterRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
