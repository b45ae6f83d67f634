package se.elnolia.cello.sync.fropxy;

import java.util.Arrays;

import se.elnolia.cello.moframework.Struct;

/**
 * Response of the NSS Synch FRO to the attribute read: the FRO's attributes and reference lists.
 */
public class NssReadSyncAttrRsp extends NssSyncRsp {

    public static final int SIGNAL_NUMBER = 643585;

    /**
     * Word positions of the scalar values; word 0 is the result code.
     */
    public static final int DEGRADATION_IS_FAULT_WORD = 1;
    public static final int NODE_SYSTEM_CLOCK_WORD = 2;
    public static final int FIXED_POSITION_WORD = 3;
    public static final int TEST_MODE_WORD = 4;
    public static final int NODE_GROUP_ROLE_WORD = 5;
    public static final int PTP_FREQ_FEATURE_STATE_WORD = 6;
    public static final int PTP_FREQ_LICENSE_STATE_WORD = 7;
    public static final int PTP_TIME_FEATURE_STATE_WORD = 8;
    public static final int PTP_TIME_LICENSE_STATE_WORD = 9;
    public static final int FEATURE_STATE_SYNC_ETH_WORD = 10;
    public static final int LICENSE_STATE_SYNC_ETH_WORD = 11;
    public static final int CLOCK_OPER_QUALITY_WORD = 12;
    public static final int CLOCK_SETTLED_QUALITY_WORD = 13;
    public static final int PROCESS_MODE_WORD = 14;
    public static final int TELECOM_STANDARD_WORD = 15;
    public static final int MIN_QUALITY_LEVEL_WORD = 16;
    public static final int TIME_HOLDOVER_ENABLE_WORD = 17;
    public static final int TIME_HOLDOVER_FILTER_TIME_WORD = 18;
    public static final int FREQ_HOLDOVER_ENABLE_WORD = 19;
    public static final int FREQ_HOLDOVER_FILTER_TIME_WORD = 20;

    /**
     * First word of each list of NssSyncProxy.NR_OF_SYNC_REF_RESOURCES (8) entries, one entry
     * per sync reference resource.
     */
    public static final int FRO_IDS_START = 21;
    public static final int FRO_CLASS_NUMBERS_START = 29;
    public static final int SYNC_REF_PRIORITY_START = 37;
    public static final int SYNC_REF_ACTIVITY_START = 45;
    public static final int SYNC_REF_STATUS_START = 53;
    public static final int OPER_QUALITY_LEVEL_START = 61;
    public static final int ADMIN_QUALITY_START = 69;
    public static final int USE_RECEIVED_QL_START = 77;

    /**
     * The number of words of the response.
     */
    public static final int NR_OF_WORDS = 85;

    private final String sfnInitializationTime;

    /**
     * The words are laid out as the constants above say; missing words read 0 and words past
     * NR_OF_WORDS are dropped.
     */
    public NssReadSyncAttrRsp(int[] words, String sfnInitializationTime) {
        super(SIGNAL_NUMBER, Arrays.copyOf(words, NR_OF_WORDS));
        this.sfnInitializationTime = sfnInitializationTime;
    }

    public int getDegradationIsFault() {
        return getWord(DEGRADATION_IS_FAULT_WORD);
    }

    public int getNodeSystemClock() {
        return getWord(NODE_SYSTEM_CLOCK_WORD);
    }

    public boolean getFixedPosition() {
        return getWord(FIXED_POSITION_WORD) != 0;
    }

    public int getTestMode() {
        return getWord(TEST_MODE_WORD);
    }

    public int getNodeGroupRole() {
        return getWord(NODE_GROUP_ROLE_WORD);
    }

    public int getPtpFreqFeatureState() {
        return getWord(PTP_FREQ_FEATURE_STATE_WORD);
    }

    public int getPtpFreqLicenseState() {
        return getWord(PTP_FREQ_LICENSE_STATE_WORD);
    }

    public int getPtpTimeFeatureState() {
        return getWord(PTP_TIME_FEATURE_STATE_WORD);
    }

    public int getPtpTimeLicenseState() {
        return getWord(PTP_TIME_LICENSE_STATE_WORD);
    }

    public int getFeatureStateSyncEth() {
        return getWord(FEATURE_STATE_SYNC_ETH_WORD);
    }

    public int getLicenseStateSyncEth() {
        return getWord(LICENSE_STATE_SYNC_ETH_WORD);
    }

    public String getSfnInitializationTime() {
        return sfnInitializationTime;
    }

    public int getClockOperQuality() {
        return getWord(CLOCK_OPER_QUALITY_WORD);
    }

    public int getClockSettledQuality() {
        return getWord(CLOCK_SETTLED_QUALITY_WORD);
    }

    public int getProcessMode() {
        return getWord(PROCESS_MODE_WORD);
    }

    public int getTelecomStandard() {
        return getWord(TELECOM_STANDARD_WORD);
    }

    public int getMinQualityLevel() {
        return getWord(MIN_QUALITY_LEVEL_WORD);
    }

    /**
     * A new struct on each call, with members "enable" (Boolean) and "filterTime" (Integer).
     */
    public Struct getTimeHoldoverAlarmConfig() {
        return holdoverAlarmConfig(TIME_HOLDOVER_ENABLE_WORD, TIME_HOLDOVER_FILTER_TIME_WORD);
    }

    /**
     * A new struct on each call, with members "enable" (Boolean) and "filterTime" (Integer).
     */
    public Struct getFreqHoldoverAlarmConfig() {
        return holdoverAlarmConfig(FREQ_HOLDOVER_ENABLE_WORD, FREQ_HOLDOVER_FILTER_TIME_WORD);
    }

    public int[] getFroIds() {
        return list(FRO_IDS_START);
    }

    public int[] getFroClassNumbers() {
        return list(FRO_CLASS_NUMBERS_START);
    }

    public int[] getSyncRefPriority() {
        return list(SYNC_REF_PRIORITY_START);
    }

    /**
     * 1 for a resource in use, 0 for a free one.
     */
    public int[] getSyncRefActivity() {
        return list(SYNC_REF_ACTIVITY_START);
    }

    public int[] getSyncRefStatus() {
        return list(SYNC_REF_STATUS_START);
    }

    public int[] getOperQualityLevel() {
        return list(OPER_QUALITY_LEVEL_START);
    }

    public int[] getAdminQuality() {
        return list(ADMIN_QUALITY_START);
    }

    public int[] getUseReceivedQL() {
        return list(USE_RECEIVED_QL_START);
    }

    private Struct holdoverAlarmConfig(int enableWord, int filterTimeWord) {
        Struct config = new Struct();
        config.setValue("enable", Boolean.valueOf(getWord(enableWord) != 0));
        config.setValue("filterTime", Integer.valueOf(getWord(filterTimeWord)));
        return config;
    }

    /**
     * A new array of the NR_OF_SYNC_REF_RESOURCES words from the given start.
     */
    private int[] list(int start) {
        int[] values = new int[NssSyncProxy.NR_OF_SYNC_REF_RESOURCES];
        for (int i = 0; i < values.length; i++) {
            values[i] = getWord(start + i);
        }
        return values;
    }
}
