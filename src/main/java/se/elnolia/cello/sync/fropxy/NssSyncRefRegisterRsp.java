package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to a sync reference registration.
 */
public class NssSyncRefRegisterRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643587;

    public NssSyncRefRegisterRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
