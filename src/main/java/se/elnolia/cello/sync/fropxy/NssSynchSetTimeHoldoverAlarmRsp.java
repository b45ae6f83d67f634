package se.elnolia.cello.sync.fropxy;

/**
 * Response of the NSS Synch FRO to setting the time holdover alarm.
 */
public class NssSynchSetTimeHoldoverAlarmRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643621;

    public NssSynchSetTimeHoldoverAlarmRsp(int result) {
        super(SIGNAL_NUMBER, result);
    }
}
