package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to a change of the degradation criteria.
 */
public class NssChangeDegrCriteriaRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643595;

    public NssChangeDegrCriteriaRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
