package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to setting the fixed position.
 */
public class NssSynchSetFixedPositionRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643609;

    public NssSynchSetFixedPositionRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
