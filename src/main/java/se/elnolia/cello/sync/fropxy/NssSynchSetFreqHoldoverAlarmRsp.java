package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to setting the frequency holdover alarm.
 */
public class NssSynchSetFreqHoldoverAlarmRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643623;

    public NssSynchSetFreqHoldoverAlarmRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
