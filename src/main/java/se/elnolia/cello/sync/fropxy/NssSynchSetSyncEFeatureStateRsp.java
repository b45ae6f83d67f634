package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to setting the SyncE feature state.
 */
public class NssSynchSetSyncEFeatureStateRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643607;

    public NssSynchSetSyncEFeatureStateRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
