package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to a sync reference registration with quality level.
 */
public class NssSyncRefRegisterQlRefRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643611;

    public NssSyncRefRegisterQlRefRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
