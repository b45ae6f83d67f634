/*
 * Tells AlarmManager which alarm of GeneratedAlarmDefinitions to raise for each of three specific
 * problems of the NSS sync FRO, with the proxy's fully qualified class name as the alarm source.
 */
package se.elnolia.cello.sync;

import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.sync.fropxy.NssSyncProxy;

/**
 * Maps the sync FRO's specific problems to the alarms of GeneratedAlarmDefinitions.
 */
public class FroAlarmMappings {

    public static void initiate() {
        String source = NssSyncProxy.class.getName();
        AlarmManager.mapFroAlarm(source, NssSyncProxy.NSS_SYNCH_REF_EXCESSIVE_WANDER,
                GeneratedAlarmDefinitions.SYNC_REF_EXCESSIVE_WANDER);
        AlarmManager.mapFroAlarm(source, NssSyncProxy.NSS_SYNCH_CLOCK_CALIBRATION_EXPIRY_SOON,
                GeneratedAlarmDefinitions.CLOCK_CALIBRATION_EXPIRY_SOON);
        AlarmManager.mapFroAlarm(source, NssSyncProxy.NSS_SYNCH_REFERENCE_PATH_HW_FAULT,
                GeneratedAlarmDefinitions.SYNC_REF_PATH_HW_FAULT);
    }
}
