package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to a change of a sync reference's quality settings.
 */
public class NssSynchChangeSyncRefResourceQualityRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643615;

    public NssSynchChangeSyncRefResourceQualityRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
