/*
 * Declares three alarm names and, through init, defines each with its description text in the
 * repository the caller passes. FroAlarmMappings refers to the same constants, so renaming one
 * changes both the definition and its mapping.
 */
package se.elnolia.cello.sync;

import se.elnolia.cello.faultmanagement.AlarmManager;

/**
 * The alarms of this module: one for each specific problem of the sync FRO that NssSyncProxy
 * names.
 */
public class GeneratedAlarmDefinitions {
    public static final String SYNC_REF_EXCESSIVE_WANDER = "SyncRefExcessiveWander";
    public static final String CLOCK_CALIBRATION_EXPIRY_SOON = "ClockCalibrationExpirySoon";
    public static final String SYNC_REF_PATH_HW_FAULT = "SyncRefPathHwFault";

    public static void init(AlarmManager.DefinitionRepository repository) {
        repository.define(SYNC_REF_EXCESSIVE_WANDER,
                "The wander of a synchronization reference is excessive");
        repository.define(CLOCK_CALIBRATION_EXPIRY_SOON,
                "The calibration of the node clock expires soon");
        repository.define(SYNC_REF_PATH_HW_FAULT,
                "The hardware path of a synchronization reference is faulty");
    }
}
