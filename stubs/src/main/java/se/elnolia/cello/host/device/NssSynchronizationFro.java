/*
 * Stand-in for the node's NSS synchronization FRO device (the FRO that keeps the node clock's
 * settings and the table of its synchronization references): it answers the NSS Synch FRO
 * proxy's requests from the state it keeps, and sends fault indications to the process that
 * subscribed to its notifications.
 */
package se.elnolia.cello.host.device;

import enea.ose.system.OseProcess;
import enea.ose.system.Signal;

import se.elnolia.cello.sync.fropxy.NssChangeDegrCriteriaRsp;
import se.elnolia.cello.sync.fropxy.NssReadSyncAttrRsp;
import se.elnolia.cello.sync.fropxy.NssResetLossOfTrackingRsp;
import se.elnolia.cello.sync.fropxy.NssSyncPriorityChangeRsp;
import se.elnolia.cello.sync.fropxy.NssSyncProxy;
import se.elnolia.cello.sync.fropxy.NssSyncRefDeregisterRsp;
import se.elnolia.cello.sync.fropxy.NssSyncRefRegisterQlRefReq;
import se.elnolia.cello.sync.fropxy.NssSyncRefRegisterQlRefRsp;
import se.elnolia.cello.sync.fropxy.NssSyncRefRegisterReq;
import se.elnolia.cello.sync.fropxy.NssSyncRefRegisterRsp;
import se.elnolia.cello.sync.fropxy.NssSynchChangeMinQualityLevelRsp;
import se.elnolia.cello.sync.fropxy.NssSynchChangeSelectionProcessModeRsp;
import se.elnolia.cello.sync.fropxy.NssSynchChangeSyncRefResourceQualityRsp;
import se.elnolia.cello.sync.fropxy.NssSynchFaultCeasedInd;
import se.elnolia.cello.sync.fropxy.NssSynchFaultInd;
import se.elnolia.cello.sync.fropxy.NssSynchFaultWithInfoInd;
import se.elnolia.cello.sync.fropxy.NssSynchSetFixedPositionReq;
import se.elnolia.cello.sync.fropxy.NssSynchSetFixedPositionRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetFreqHoldoverAlarmRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetPtpFreqFeatureStateReq;
import se.elnolia.cello.sync.fropxy.NssSynchSetPtpFreqFeatureStateRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetPtpTimeFeatureStateReq;
import se.elnolia.cello.sync.fropxy.NssSynchSetPtpTimeFeatureStateRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetSfnInitTimeReq;
import se.elnolia.cello.sync.fropxy.NssSynchSetSfnInitTimeRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetSyncEFeatureStateReq;
import se.elnolia.cello.sync.fropxy.NssSynchSetSyncEFeatureStateRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetTestModeReq;
import se.elnolia.cello.sync.fropxy.NssSynchSetTestModeRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetTimeHoldoverAlarmRsp;

/**
 * Stand-in NSS synchronization FRO: an OSE process answering the NSS Synch FRO requests.
 */
public class NssSynchronizationFro extends OseProcess {

    /*
     * Requests the proxy builds from the generic FroReqU32.. signals; the words are read in the
     * order the callers pass them, transaction id first.
     */
    private static final int READ_ATTRIBUTES_REQ = 643584;          // txId
    private static final int REF_DEREGISTER_REQ = 643588;           // txId, class, FRO id
    private static final int PRIORITY_CHANGE_REQ = 643590;          // txId, class, FRO id, priority
    private static final int RESET_LOSS_OF_TRACKING_REQ = 643592;   // txId, class, FRO id
    private static final int CHANGE_DEGR_CRITERIA_REQ = 643594;     // txId, degradationIsFault
    private static final int NOTIFICATION_SUBSCRIBE_REQ = 643596;   // no words
    private static final int CHANGE_RESOURCE_QL_REQ = 643614;       // txId, class, FRO id, useReceivedQl, adminQuality
    private static final int SELECTION_PROCESS_MODE_REQ = 643616;   // txId, mode
    private static final int TELECOM_STD_AND_MIN_QL_REQ = 643618;   // txId, telecomStandard, minQualityLevel
    private static final int TIME_HOLDOVER_ALARM_REQ = 643620;      // txId, enable, filterTime
    private static final int FREQ_HOLDOVER_ALARM_REQ = 643622;      // txId, enable, filterTime

    /** Values a newly registered reference starts with. */
    private static final int NEW_REF_STATUS = 3;
    private static final int NEW_REF_OPER_QUALITY_LEVEL = 21;
    private static final int PLAIN_REF_ADMIN_QUALITY = 16;

    /** Attributes kept by the FRO; the licence states always read 0 (disabled). */
    private int degradationIsFault = 0;
    private int nodeSystemClock = 0;
    private int fixedPosition = 0;
    private int testMode = 0;
    private int nodeGroupRole = 0;
    private int ptpFreqFeatureState = 0;
    private int ptpTimeFeatureState = 0;
    private int syncEFeatureState = 0;
    private String sfnInitializationTime = "2000-01-01T00:00:00";
    private int clockOperQuality = 21;
    private int clockSettledQuality = 21;
    private int selectionProcessMode = 0;
    private int telecomStandard = 0;
    private int minQualityLevel = 3;
    private int timeHoldoverEnable = 0;
    private int timeHoldoverFilterTime = 15;
    private int freqHoldoverEnable = 0;
    private int freqHoldoverFilterTime = 100;

    /** The reference table; a free entry has every value 0. */
    private final SyncRef[] refs = new SyncRef[NssSyncProxy.NR_OF_SYNC_REF_RESOURCES];

    /** Whether the next request fails, and with which result code. */
    private boolean failNext = false;
    private int failResult = NssSyncProxy.NSS_SYNC_RESULT_OK;

    /** The process that last subscribed to the notifications, or null. */
    private OseProcess subscriber = null;
    private int subscriptions = 0;

    /** One entry of the reference table. */
    private static class SyncRef {
        boolean used;
        int froClass;
        int froId;
        int priority;
        int acsPort;
        int useReceivedQl;
        int adminQuality;
        boolean addedWithQl;
        int status;
        int operQualityLevel;
        int lossOfTrackingResets;
    }

    public NssSynchronizationFro() {
        for (int i = 0; i < refs.length; i++) {
            refs[i] = new SyncRef();
        }
    }

    /**
     * Answers a request with its response; the subscription (answered by nothing) makes the
     * sender the receiver of the indications. Unknown signals get no answer.
     */
    @Override
    public synchronized Signal receive(Signal signal, OseProcess sender) {
        int number = signal.getSignalNumber();

        if (number == NOTIFICATION_SUBSCRIBE_REQ) {
            subscriber = sender;
            subscriptions++;
            return null;
        }

        // A pending failure is used up by this request: it answers the code and changes nothing.
        boolean failing = failNext;
        failNext = false;
        int result = failing ? failResult : NssSyncProxy.NSS_SYNC_RESULT_OK;

        switch (number) {
        case READ_ATTRIBUTES_REQ:
            return readAttributes(result);

        case NssSyncRefRegisterReq.SIGNAL_NUMBER:
            if (!failing) {
                result = register(signal.getWord(1), signal.getWord(2), signal.getWord(3),
                        signal.getWord(4), false, 0, PLAIN_REF_ADMIN_QUALITY);
            }
            return new NssSyncRefRegisterRsp(result);

        case NssSyncRefRegisterQlRefReq.SIGNAL_NUMBER:
            if (!failing) {
                result = register(signal.getWord(1), signal.getWord(2), signal.getWord(3),
                        signal.getWord(4), true, signal.getWord(5), signal.getWord(6));
            }
            return new NssSyncRefRegisterQlRefRsp(result);

        case REF_DEREGISTER_REQ:
            if (!failing) {
                int index = find(signal.getWord(1), signal.getWord(2));
                if (index < 0) {
                    result = NssSyncProxy.NSS_SYNC_INVALID_SYNCREF_FROID_RESULT_NOT_OK;
                } else {
                    refs[index] = new SyncRef();
                }
            }
            return new NssSyncRefDeregisterRsp(result);

        case PRIORITY_CHANGE_REQ:
            if (!failing) {
                int index = find(signal.getWord(1), signal.getWord(2));
                if (index < 0) {
                    result = NssSyncProxy.NSS_SYNC_INVALID_SYNCREF_FROID_RESULT_NOT_OK;
                } else {
                    refs[index].priority = signal.getWord(3);
                }
            }
            return new NssSyncPriorityChangeRsp(result);

        case RESET_LOSS_OF_TRACKING_REQ:
            if (!failing) {
                int index = find(signal.getWord(1), signal.getWord(2));
                if (index < 0) {
                    result = NssSyncProxy.NSS_SYNC_INVALID_SYNCREF_FROID_RESULT_NOT_OK;
                } else {
                    refs[index].lossOfTrackingResets++;
                }
            }
            return new NssResetLossOfTrackingRsp(result);

        case CHANGE_RESOURCE_QL_REQ:
            if (!failing) {
                int index = find(signal.getWord(1), signal.getWord(2));
                if (index < 0) {
                    result = NssSyncProxy.NSS_SYNC_INVALID_SYNCREF_FROID_RESULT_NOT_OK;
                } else if (!refs[index].addedWithQl) {
                    result = NssSyncProxy.NSS_SYNC_CHANGE_ADMIN_QUALITY_RESULT_NOT_OK;
                } else {
                    refs[index].useReceivedQl = signal.getWord(3);
                    refs[index].adminQuality = signal.getWord(4);
                }
            }
            return new NssSynchChangeSyncRefResourceQualityRsp(result);

        case CHANGE_DEGR_CRITERIA_REQ:
            if (!failing) {
                degradationIsFault = signal.getWord(1);
            }
            return new NssChangeDegrCriteriaRsp(result);

        case NssSynchSetTestModeReq.SIGNAL_NUMBER:
            if (!failing) {
                testMode = signal.getWord(1);
            }
            return new NssSynchSetTestModeRsp(result);

        case NssSynchSetPtpFreqFeatureStateReq.SIGNAL_NUMBER:
            if (!failing) {
                ptpFreqFeatureState = signal.getWord(1);
            }
            return new NssSynchSetPtpFreqFeatureStateRsp(result);

        case NssSynchSetSfnInitTimeReq.SIGNAL_NUMBER:
            if (!failing) {
                sfnInitializationTime = ((NssSynchSetSfnInitTimeReq) signal).getInitTime();
            }
            return new NssSynchSetSfnInitTimeRsp(result);

        case NssSynchSetPtpTimeFeatureStateReq.SIGNAL_NUMBER:
            if (!failing) {
                ptpTimeFeatureState = signal.getWord(1);
            }
            return new NssSynchSetPtpTimeFeatureStateRsp(result);

        case NssSynchSetSyncEFeatureStateReq.SIGNAL_NUMBER:
            if (!failing) {
                syncEFeatureState = signal.getWord(1);
            }
            return new NssSynchSetSyncEFeatureStateRsp(result);

        case NssSynchSetFixedPositionReq.SIGNAL_NUMBER:
            if (!failing) {
                fixedPosition = signal.getWord(1);
            }
            return new NssSynchSetFixedPositionRsp(result);

        case SELECTION_PROCESS_MODE_REQ:
            if (!failing) {
                selectionProcessMode = signal.getWord(1);
            }
            return new NssSynchChangeSelectionProcessModeRsp(result);

        case TELECOM_STD_AND_MIN_QL_REQ:
            if (!failing) {
                telecomStandard = signal.getWord(1);
                minQualityLevel = signal.getWord(2);
            }
            return new NssSynchChangeMinQualityLevelRsp(result);

        case TIME_HOLDOVER_ALARM_REQ:
            if (!failing) {
                timeHoldoverEnable = signal.getWord(1);
                timeHoldoverFilterTime = signal.getWord(2);
            }
            return new NssSynchSetTimeHoldoverAlarmRsp(result);

        case FREQ_HOLDOVER_ALARM_REQ:
            if (!failing) {
                freqHoldoverEnable = signal.getWord(1);
                freqHoldoverFilterTime = signal.getWord(2);
            }
            return new NssSynchSetFreqHoldoverAlarmRsp(result);

        default:
            // Not a request of this FRO: no answer, and a pending failure stays for the next one.
            failNext = failing;
            return null;
        }
    }

    /** Sets the node system clock the FRO reports. */
    public synchronized void setNodeSystemClock(int nodeSystemClock) {
        this.nodeSystemClock = nodeSystemClock;
    }

    /** Sets the node group role the FRO reports. */
    public synchronized void setNodeGroupRole(int nodeGroupRole) {
        this.nodeGroupRole = nodeGroupRole;
    }

    /** Sets the clock's operating and settled quality levels. */
    public synchronized void setClockQuality(int operQuality, int settledQuality) {
        clockOperQuality = operQuality;
        clockSettledQuality = settledQuality;
    }

    /**
     * Sets the status and operating quality level of a registered reference.
     *
     * @return false when no reference of that class and FRO id is registered
     */
    public synchronized boolean setRefState(int froClass, int froId, int status,
            int operQualityLevel) {
        int index = find(froClass, froId);
        if (index < 0) {
            return false;
        }
        refs[index].status = status;
        refs[index].operQualityLevel = operQualityLevel;
        return true;
    }

    /** The next request answers this result code and changes nothing. */
    public synchronized void failNextRequest(int resultCode) {
        failNext = true;
        failResult = resultCode;
    }

    /** How many loss of tracking resets the registered reference got; 0 when not registered. */
    public synchronized int getLossOfTrackingResets(int froClass, int froId) {
        int index = find(froClass, froId);
        return index < 0 ? 0 : refs[index].lossOfTrackingResets;
    }

    /** How many notification subscriptions the FRO got. */
    public synchronized int getSubscriptions() {
        return subscriptions;
    }

    /** Sends a fault indication to the subscriber, if any. */
    public void sendFault(int froId, int specificProblem) {
        sendToSubscriber(new NssSynchFaultInd(froId, specificProblem));
    }

    /** Sends a fault indication with info to the subscriber, if any. */
    public void sendFaultWithInfo(int froId, int specificProblem) {
        sendToSubscriber(new NssSynchFaultWithInfoInd(froId, specificProblem));
    }

    /** Sends a fault ceased indication to the subscriber, if any. */
    public void sendFaultCeased(int froId, int specificProblem) {
        sendToSubscriber(new NssSynchFaultCeasedInd(froId, specificProblem));
    }

    /**
     * Sent outside the lock, so that the subscriber may send requests back while handling it.
     */
    private void sendToSubscriber(Signal indication) {
        OseProcess target;
        synchronized (this) {
            target = subscriber;
        }
        if (target != null) {
            target.receive(indication, this);
        }
    }

    /**
     * Puts the reference in the first free entry.
     *
     * @return the result code
     */
    private int register(int froClass, int froId, int priority, int acsPort, boolean withQl,
            int useReceivedQl, int adminQuality) {
        if (find(froClass, froId) >= 0) {
            return NssSyncProxy.NSS_SYNC_REF_ALREADY_REGISTERED_RESULT_NOT_OK;
        }
        for (int i = 0; i < refs.length; i++) {
            SyncRef ref = refs[i];
            if (!ref.used) {
                ref.used = true;
                ref.froClass = froClass;
                ref.froId = froId;
                ref.priority = priority;
                ref.acsPort = acsPort;
                ref.useReceivedQl = useReceivedQl;
                ref.adminQuality = adminQuality;
                ref.addedWithQl = withQl;
                ref.status = NEW_REF_STATUS;
                ref.operQualityLevel = NEW_REF_OPER_QUALITY_LEVEL;
                return NssSyncProxy.NSS_SYNC_RESULT_OK;
            }
        }
        return NssSyncProxy.NSS_SYNC_ALREADY_MAX_NO_OF_REFERENCES_RESULT_NOT_OK;
    }

    /** The index of the registered reference of that class and FRO id, or -1. */
    private int find(int froClass, int froId) {
        for (int i = 0; i < refs.length; i++) {
            if (refs[i].used && refs[i].froClass == froClass && refs[i].froId == froId) {
                return i;
            }
        }
        return -1;
    }

    private NssReadSyncAttrRsp readAttributes(int result) {
        int[] words = new int[NssReadSyncAttrRsp.NR_OF_WORDS];
        words[0] = result;
        words[NssReadSyncAttrRsp.DEGRADATION_IS_FAULT_WORD] = degradationIsFault;
        words[NssReadSyncAttrRsp.NODE_SYSTEM_CLOCK_WORD] = nodeSystemClock;
        words[NssReadSyncAttrRsp.FIXED_POSITION_WORD] = fixedPosition;
        words[NssReadSyncAttrRsp.TEST_MODE_WORD] = testMode;
        words[NssReadSyncAttrRsp.NODE_GROUP_ROLE_WORD] = nodeGroupRole;
        words[NssReadSyncAttrRsp.PTP_FREQ_FEATURE_STATE_WORD] = ptpFreqFeatureState;
        words[NssReadSyncAttrRsp.PTP_TIME_FEATURE_STATE_WORD] = ptpTimeFeatureState;
        words[NssReadSyncAttrRsp.FEATURE_STATE_SYNC_ETH_WORD] = syncEFeatureState;
        words[NssReadSyncAttrRsp.CLOCK_OPER_QUALITY_WORD] = clockOperQuality;
        words[NssReadSyncAttrRsp.CLOCK_SETTLED_QUALITY_WORD] = clockSettledQuality;
        words[NssReadSyncAttrRsp.PROCESS_MODE_WORD] = selectionProcessMode;
        words[NssReadSyncAttrRsp.TELECOM_STANDARD_WORD] = telecomStandard;
        words[NssReadSyncAttrRsp.MIN_QUALITY_LEVEL_WORD] = minQualityLevel;
        words[NssReadSyncAttrRsp.TIME_HOLDOVER_ENABLE_WORD] = timeHoldoverEnable;
        words[NssReadSyncAttrRsp.TIME_HOLDOVER_FILTER_TIME_WORD] = timeHoldoverFilterTime;
        words[NssReadSyncAttrRsp.FREQ_HOLDOVER_ENABLE_WORD] = freqHoldoverEnable;
        words[NssReadSyncAttrRsp.FREQ_HOLDOVER_FILTER_TIME_WORD] = freqHoldoverFilterTime;

        for (int i = 0; i < refs.length; i++) {
            SyncRef ref = refs[i];
            if (ref.used) {
                words[NssReadSyncAttrRsp.FRO_IDS_START + i] = ref.froId;
                words[NssReadSyncAttrRsp.FRO_CLASS_NUMBERS_START + i] = ref.froClass;
                words[NssReadSyncAttrRsp.SYNC_REF_PRIORITY_START + i] = ref.priority;
                words[NssReadSyncAttrRsp.SYNC_REF_ACTIVITY_START + i] = 1;
                words[NssReadSyncAttrRsp.SYNC_REF_STATUS_START + i] = ref.status;
                words[NssReadSyncAttrRsp.OPER_QUALITY_LEVEL_START + i] = ref.operQualityLevel;
                words[NssReadSyncAttrRsp.ADMIN_QUALITY_START + i] = ref.adminQuality;
                words[NssReadSyncAttrRsp.USE_RECEIVED_QL_START + i] = ref.useReceivedQl;
            }
        }
        return new NssReadSyncAttrRsp(words, sfnInitializationTime);
    }
}
