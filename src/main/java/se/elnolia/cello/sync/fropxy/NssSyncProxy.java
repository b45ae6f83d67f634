/*
 * Sends synchronization requests to a named service process and turns its fault signals into
 * alarms, through one shared instance obtained from instance(). Each request method that returns a
 * response first builds its request signal. It then looks up the process through init() only while
 * the cached op is null, and returns null if that lookup fails. Otherwise it returns what
 * SignalHelper.sendAndReceive gives back, cast to the expected class. The constructor registers
 * this object on the CMA signal port for three fault signal classes, and signalReceived maps each
 * one by FRO id through the inherited subscriptions table to a managed object before adding or
 * clearing an alarm. serviceRemoved clears the cached process, and serviceAdded sends the
 * notification subscription.
 */
package se.elnolia.cello.sync.fropxy;

import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;

import se.elnolia.cello.common.fropxy.CmaPortManager;
import se.elnolia.cello.common.fropxy.CmaSignalPort;
import se.elnolia.cello.common.fropxy.FroEmptySignal;
import se.elnolia.cello.common.fropxy.FroFaultInd;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.common.fropxy.FroReqU32U32U32;
import se.elnolia.cello.common.fropxy.FroReqU32U32U32U32;
import se.elnolia.cello.common.fropxy.FroReqU32U32U32U32U32;
import se.elnolia.cello.mao.AlarmHandler;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.PortManager;
import se.elnolia.cello.support.sigutil.SignalHelper;
import se.elnolia.cello.support.sigutil.SignalPort;

/**
 * NSS Synch FRO Proxy
 * Provides NSS Synch FRO API methods
 *
 */
public class NssSyncProxy extends FroProxy {

    /**
     * The number of Synch Reference resources.
     */
    public static final int NR_OF_SYNC_REF_RESOURCES = 8;

    /**
     * Cached handle to the service process: null until init() finds it, and null again after
     * serviceRemoved(). Every response-returning request method checks it before sending.
     */
    private OseProcess op = null;
    
    /**
     * Name looked up through OseNameServer in init() and handed to NameServerWrapper in
     * subscribeService(); it is also the tag written in trace lines and passed to
     * super.serviceRemoved.
     */
    public static final String NSS_SYNCHRONIZATION_FRO_SERVICE = "NssSynchronizationFro-LSV184";

    /**
     * Same string as the service name, exposed under a second constant.
     */
    public static final String FRO_FACTORY_NAME = NSS_SYNCHRONIZATION_FRO_SERVICE;

    /**
     * Result codes that getResultMsg turns back into their own constant names; any other value
     * maps to an UNKNOWN RESULT CODE text.
     */
    public static final int NSS_SYNC_RESULT_OK = 0;
    public static final int NSS_SYNC_DB_PROBLEMS_RESULT_NOT_OK = 1;
    public static final int NSS_SYNC_REF_ALREADY_REGISTERED_RESULT_NOT_OK = 2;
    public static final int NSS_SYNC_NO_CONNECTION_TO_SYNCREF_RESULT_NOT_OK = 3;
    public static final int NSS_SYNC_INVALID_SYNCREF_FROID_RESULT_NOT_OK = 4;
    public static final int NSS_SYNC_INVALID_SYNCREF_FROCLASS_RESULT_NOT_OK = 5;
    public static final int NSS_SYNC_ALREADY_MAX_NO_OF_REFERENCES_RESULT_NOT_OK = 6;
    public static final int NSS_SYNC_SW_ERROR_RESULT_NOT_OK = 7;
    public static final int NSS_SYNC_NON_TRASACTIONAL_OPERATION_RESULT_NOT_OK = 8;
    public static final int NSS_SYNC_ANOTHER_TRANSACTION_ACTIVE_RESULT_NOT_OK = 9;
    public static final int NSS_SYNC_TRANSACTION_REGISTRATION_FAILED_RESULT_NOT_OK = 10;
    public static final int NSS_SYNC_CAN_NOT_SET_SFN_INTITIALIZATION_TIME_RESULT_NOT_OK = 11;
    public static final int NSS_SYNC_INVALID_APN_RESULT_NOT_OK = 12;
    public static final int NSS_SYNC_CHANGE_ADMIN_QUALITY_RESULT_NOT_OK = 13;

    /**
     * Receive timeout, in milliseconds.
     */
    public static final int RECEIVE_TIMEOUT_MILLIS = 15000;
    /**
     * Lazily created singleton; only the synchronized instance() method assigns it.
     */
    private static NssSyncProxy instance = null;
    /**
     * Port whose OSE process is named as the sender of the notification subscription in
     * sendSynchNotifSubscribeReq.
     */
    private SignalPort signalPort = PortManager.instance();
    /**
     * Port on which the constructor registers this proxy as observer of the three fault signal
     * classes that signalReceived handles.
     */
    private CmaSignalPort cmaSignalPort = CmaPortManager.instance();

    /**
     * Specific problem codes for which signalReceived passes the fault to AlarmHandler as
     * NssSynchFaultWithInfoInd rather than as NssSynchFaultInd.
     */
    public static final int NSS_SYNCH_REF_EXCESSIVE_WANDER = 15;
    public static final int NSS_SYNCH_CLOCK_CALIBRATION_EXPIRY_SOON = 9;
    public static final int NSS_SYNCH_REFERENCE_PATH_HW_FAULT = 6;

    /**
     * Requests the sync attributes for one transaction, using a one-word request whose only
     * payload is the transaction id.
     */
    public NssReadSyncAttrRsp sendReadAttributesReq(int transactionId) {
    	FroReqU32 froReqU32 = new FroReqU32(643584,
    			transactionId);

    	// The lookup runs only while no process is cached, so after one success later calls skip
    	// the name server until serviceRemoved() clears op.
    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	// The cast relies on sendAndReceive returning an instance of the given class.
    	NssReadSyncAttrRsp response = (NssReadSyncAttrRsp) SignalHelper.sendAndReceive(op,
    			froReqU32, NssReadSyncAttrRsp.class);
    	return response;
    }

    /**
     * Registers a sync reference identified by FRO class and FRO id in a dedicated request signal
     * that carries its priority, ACS port and reserved flag unchanged; null means the service
     * process was not found.
     */
    public NssSyncRefRegisterRsp sendRefRegisterReq(int transactionId, int froClass,
    		int froId, int priority, int acsPort, int reservedByAnotherMo) {

    	NssSyncRefRegisterReq nssSyncRefRegisterReq = new NssSyncRefRegisterReq(transactionId,
    			froClass, froId, priority, acsPort, reservedByAnotherMo);

    	// The signal is already built at this point, so a failed lookup simply discards it.
    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSyncRefRegisterRsp response = (NssSyncRefRegisterRsp) SignalHelper.sendAndReceive(op,
    			nssSyncRefRegisterReq, NssSyncRefRegisterRsp.class);
    	return response;
    }

    /**
     * Deregisters the reference named by FRO class and id, using the generic three-word request
     * with the transaction id first.
     */
    public NssSyncRefDeregisterRsp sendRefDeregisterReq(int transactionId, int froClass,
    		int froId) {

    	FroReqU32U32U32 froReqU32U32U32 = new FroReqU32U32U32(643588,
    			transactionId, froClass, froId);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSyncRefDeregisterRsp response = (NssSyncRefDeregisterRsp) SignalHelper.sendAndReceive(op,
    			froReqU32U32U32, NssSyncRefDeregisterRsp.class);
    	return response;
    }

    /**
     * Changes a registered reference's priority; the four words go out in the order transaction
     * id, FRO class, FRO id, priority.
     */
    public NssSyncPriorityChangeRsp sendSyncPriorityChangeReq(int transactionId, int froClass,
    		int froId, int priority) {

    	FroReqU32U32U32U32 froReqU32U32U32U32 = new FroReqU32U32U32U32(643590,
    			transactionId, froClass, froId, priority);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSyncPriorityChangeRsp response = (NssSyncPriorityChangeRsp) SignalHelper.sendAndReceive(op,
    			froReqU32U32U32U32, NssSyncPriorityChangeRsp.class);
    	return response;
    }

    /**
     * Resets loss of tracking for one reference, with the same three-word layout as deregistration
     * but its own signal number.
     */
    public NssResetLossOfTrackingRsp sendResetLossOfTrackingReq(int transactionId, int froClass, int froId) {

    	FroReqU32U32U32 froReqU32U32U32 = new FroReqU32U32U32(643592,
    			transactionId, froClass, froId);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssResetLossOfTrackingRsp response = (NssResetLossOfTrackingRsp) SignalHelper.sendAndReceive(op,
    			froReqU32U32U32, NssResetLossOfTrackingRsp.class);
    	return response;
    }

    /**
     * Sets the time holdover alarm's enable flag and filter time; both go out as raw words, and no
     * range check is made here.
     */
    public NssSynchSetTimeHoldoverAlarmRsp sendNssSynchSetTimeHoldoverAlarmReq(int transactionId,
    		int enable, int filterTime) {

    	FroReqU32U32U32 froReqU32U32U32 = new FroReqU32U32U32(643620,
    			transactionId, enable, filterTime);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSynchSetTimeHoldoverAlarmRsp response = (NssSynchSetTimeHoldoverAlarmRsp) SignalHelper.sendAndReceive(op,
    			froReqU32U32U32, NssSynchSetTimeHoldoverAlarmRsp.class);
    	return response;
    }

    /**
     * Frequency counterpart of the time holdover alarm request, with the same word order and its
     * own signal number.
     */
    public NssSynchSetFreqHoldoverAlarmRsp sendNssSynchSetFreqHoldoverAlarmReq(int transactionId,
    		int enable, int filterTime) {

    	FroReqU32U32U32 froReqU32U32U32 = new FroReqU32U32U32(643622,
    			transactionId, enable, filterTime);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSynchSetFreqHoldoverAlarmRsp response = (NssSynchSetFreqHoldoverAlarmRsp) SignalHelper.sendAndReceive(op,
    			froReqU32U32U32, NssSynchSetFreqHoldoverAlarmRsp.class);
    	return response;
    }

    /**
     * Sends the degradation-is-fault flag as the second word, after the transaction id.
     */
    public NssChangeDegrCriteriaRsp sendChangeDegrCriteriaReq(int transactionId,
    		int degradationIsFault) {

    	FroReqU32U32 froReqU32U32 = new FroReqU32U32(643594,
    			transactionId, degradationIsFault);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssChangeDegrCriteriaRsp response = (NssChangeDegrCriteriaRsp) SignalHelper.sendAndReceive(op,
    			froReqU32U32, NssChangeDegrCriteriaRsp.class);
    	return response;
    }

    /**
     * Test mode uses its own request class rather than a generic word request; the process lookup
     * still follows the signal construction.
     */
    public NssSynchSetTestModeRsp sendNssSynchSetTestModeReq(int transactionId, int testMode) {
    	NssSynchSetTestModeReq nssSynchSetTestModeReq = new NssSynchSetTestModeReq(transactionId, testMode);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSynchSetTestModeRsp response = (NssSynchSetTestModeRsp) SignalHelper.sendAndReceive(op,
    			nssSynchSetTestModeReq, NssSynchSetTestModeRsp.class);
    	return response;
    }

    /**
     * Sets the PTP frequency feature state; like the other feature state setters, it returns null
     * if the process lookup fails.
     */
    public NssSynchSetPtpFreqFeatureStateRsp sendNssSynchSetPtpFreqFeatureStateReq(int transactionId, int state) {

    	NssSynchSetPtpFreqFeatureStateReq nssSynchSetPtpFreqFeatureStateReq = new NssSynchSetPtpFreqFeatureStateReq(transactionId, state);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSynchSetPtpFreqFeatureStateRsp response = (NssSynchSetPtpFreqFeatureStateRsp) SignalHelper.sendAndReceive(op,
    			nssSynchSetPtpFreqFeatureStateReq, NssSynchSetPtpFreqFeatureStateRsp.class);
    	return response;
    }

    /**
     * The only setter carrying a String; the init time text goes into the request signal as given,
     * and nothing here parses or checks it.
     */
    public NssSynchSetSfnInitTimeRsp sendNssSynchSetSfnInitTimeReq(int transactionId,
    		String initTime) {

    	NssSynchSetSfnInitTimeReq nssSynchSetSfnInitTimeSig = new NssSynchSetSfnInitTimeReq(
    			transactionId, initTime);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSynchSetSfnInitTimeRsp response = (NssSynchSetSfnInitTimeRsp) SignalHelper.sendAndReceive(op,
    			nssSynchSetSfnInitTimeSig, NssSynchSetSfnInitTimeRsp.class);
    	return response;
    }

    /**
     * Sets the PTP time feature state with the same build, lookup and send sequence as the
     * frequency variant.
     */
    public NssSynchSetPtpTimeFeatureStateRsp sendNssSynchSetPtpTimeFeatureStateReq(int transactionId, int state) {
    	NssSynchSetPtpTimeFeatureStateReq nssSynchSetPtpTimeFeatureStateReq = new NssSynchSetPtpTimeFeatureStateReq(
    			transactionId, state);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSynchSetPtpTimeFeatureStateRsp response = (NssSynchSetPtpTimeFeatureStateRsp) SignalHelper.sendAndReceive(op,
    			nssSynchSetPtpTimeFeatureStateReq, NssSynchSetPtpTimeFeatureStateRsp.class);


    	return response;
    }

    /**
     * Sets the SyncE feature state with the same sequence as the PTP setters.
     */
    public NssSynchSetSyncEFeatureStateRsp sendNssSynchSetSyncEFeatureStateReq(int transactionId, int state) {

    	NssSynchSetSyncEFeatureStateReq nssSynchSetSyncEFeatureStateReq = new NssSynchSetSyncEFeatureStateReq(
    			transactionId, state);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSynchSetSyncEFeatureStateRsp response = (NssSynchSetSyncEFeatureStateRsp) SignalHelper.sendAndReceive(op,
    			nssSynchSetSyncEFeatureStateReq, NssSynchSetSyncEFeatureStateRsp.class);


    	return response;
    }

    /**
     * The fixed position value travels as a single int next to the transaction id.
     */
    public NssSynchSetFixedPositionRsp sendNssSynchSetFixedPositionReq(int transactionId,
    		int fixedPos) {

    	NssSynchSetFixedPositionReq nssSynchSetFixedPositionSig = new NssSynchSetFixedPositionReq(
    			transactionId, fixedPos);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSynchSetFixedPositionRsp response = (NssSynchSetFixedPositionRsp) SignalHelper.sendAndReceive(op,
    			nssSynchSetFixedPositionSig, NssSynchSetFixedPositionRsp.class);
    	return response;
    }

    /**
     * The request is a generic signal, but the response class passed to sendAndReceive decides the
     * cast of the returned object.
     */
    public NssSynchChangeSelectionProcessModeRsp sendNssSynchChangeSelectionProcessModeReq
    (int transactionId, int selectionProcessMode) {

    	// Built from the generic two-word request type; the transaction id and the selection
    	// process mode form its payload.
    	FroReqU32U32 nssSynchChangeSelectionProcessModeSig = new FroReqU32U32(
    			643616,
    			transactionId, selectionProcessMode);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSynchChangeSelectionProcessModeRsp response = (NssSynchChangeSelectionProcessModeRsp) SignalHelper.sendAndReceive(op,
    			nssSynchChangeSelectionProcessModeSig, NssSynchChangeSelectionProcessModeRsp.class);
    	return response;
    }

    /**
     * Sends the telecom standard and the minimum quality level together, as words two and three
     * after the transaction id, and expects an NssSynchChangeMinQualityLevelRsp back.
     */
    public NssSynchChangeMinQualityLevelRsp sendNssSynchChangeTelecomStdAndQualityLevelReq(int transactionId, int telecomStd, int minQualityLevel) {

    	FroReqU32U32U32 froReqU32U32U32 = new FroReqU32U32U32(643618,
    			transactionId, telecomStd, minQualityLevel);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSynchChangeMinQualityLevelRsp response = (NssSynchChangeMinQualityLevelRsp) SignalHelper.sendAndReceive(op,
    			froReqU32U32U32, NssSynchChangeMinQualityLevelRsp.class);
    	return response;
    }

    /**
     * Quality-level registration: it carries the fields of sendRefRegisterReq plus useReceivedQl
     * and adminQuality, which are placed before reservedByAnotherMo in the request.
     */
    public NssSyncRefRegisterQlRefRsp sendRefRegisterQlRefReq(int transactionId,
    		int froClass, int froId, int priority, int acsPort, int useReceivedQl, int adminQuality, int reservedByAnotherMo) {

    	NssSyncRefRegisterQlRefReq nssSyncRefRegisterQlRefReq = new NssSyncRefRegisterQlRefReq(
    			transactionId, froClass, froId, priority, acsPort,
    			useReceivedQl, adminQuality, reservedByAnotherMo);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSyncRefRegisterQlRefRsp response = (NssSyncRefRegisterQlRefRsp) SignalHelper.sendAndReceive(op,
    			nssSyncRefRegisterQlRefReq, NssSyncRefRegisterQlRefRsp.class);
    	return response;
    }

    /**
     * Changes the quality settings of one reference with a five-word request ordered transaction
     * id, FRO class, FRO id, useReceivedQl, adminQuality.
     */
    public NssSynchChangeSyncRefResourceQualityRsp sendChangeSyncRefResourceQlReq(
    		int transactionId, int froClass, int froId, int useReceivedQl,
    		int adminQuality) {

    	FroReqU32U32U32U32U32 froReqU32U32U32U32U32 = new FroReqU32U32U32U32U32(643614,
    			transactionId, froClass, froId, useReceivedQl, adminQuality);

    	if (op == null) {
    		if (!init()) {
    			return null;
    		}
    	}

    	NssSynchChangeSyncRefResourceQualityRsp response = (NssSynchChangeSyncRefResourceQualityRsp) SignalHelper.sendAndReceive(op,
    			froReqU32U32U32U32U32, NssSynchChangeSyncRefResourceQualityRsp.class);
    	return response;
    }

    /**
     * Sends an empty signal with the signal port's own process named as sender, and waits for no
     * response.
     */
    public void sendSynchNotifSubscribeReq() {

    	FroEmptySignal froEmptySig = new FroEmptySignal(643596);

    	// Unlike the request methods, this always repeats the name lookup even when op is already
    	// set, and returns silently if the lookup fails.
    	if (!init()) {
    		return;
    	}

    	OseProcess senderOp = signalPort.getOseProcess();
    	SignalHelper.sendWithSender(op, senderOp, froEmptySig);
    }
    
    /**
     * Called when a sync signal is received
     *
     * @param inSignalObj
     */
    public void signalReceived(InSignal inSignalObj) {

        // Both fault classes are read through FroFaultInd to obtain the FRO id and the specific
        // problem.
        if (inSignalObj instanceof NssSynchFaultInd || inSignalObj instanceof NssSynchFaultWithInfoInd) {



            int froId = ((FroFaultInd) inSignalObj).getFroId();

            //Lookup in subscription table
            ManagedObject subscribedMo = (ManagedObject) subscriptions.get(new Integer(froId));

            // Faults whose FRO id has no subscribed managed object are dropped without any alarm.
            if (subscribedMo != null) {
                int specificProblem = ((FroFaultInd) inSignalObj).getSpecificProblem();

                // Problem codes 9, 15 and 6 take the first branch, and any other code, for example
                // 7, takes the second; both branches tag the alarm with this class name and the
                // subscribed object.
                if (specificProblem == NSS_SYNCH_CLOCK_CALIBRATION_EXPIRY_SOON ||
                        specificProblem == NSS_SYNCH_REF_EXCESSIVE_WANDER ||
                        specificProblem == NSS_SYNCH_REFERENCE_PATH_HW_FAULT) {

                    AlarmHandler.addNonGenericAlarm(((NssSynchFaultWithInfoInd) inSignalObj), this.getClass().getName(), subscribedMo);
                } else {
                    AlarmHandler.addNonGenericAlarm(((NssSynchFaultInd) inSignalObj), this.getClass().getName(), subscribedMo);
                }
            }
        } else if (inSignalObj instanceof NssSynchFaultCeasedInd) {
            // A ceased indication is matched through the same FRO id lookup as the fault that
            // raised the alarm.
            int froId = ((NssSynchFaultCeasedInd) inSignalObj).getFroId();

            // The specific problem is read even when no object is subscribed, but it is used only
            // inside the null check.
            ManagedObject subscribedMo = (ManagedObject) subscriptions.get(new Integer(froId));
            int specificProblem = ((NssSynchFaultCeasedInd) inSignalObj).getSpecificProblem();

            if (subscribedMo != null) {
                // The alarm is cleared by specific problem together with the signal number of the
                // ceased indication, for that one managed object.
                AlarmHandler.clearNonGenericAlarm(specificProblem,
                        ((NssSynchFaultCeasedInd) inSignalObj).getSignalNumber(), subscribedMo);
            }
        }
    }

    /**
     * Handles service added for serviceTag str
     *
     * @param serviceTag
     */
    public void serviceAdded(String serviceTag) {
        // Only traces the tag; no lookup or subscription happens in this overload.
        MessageLog.trace(5, this.getClass(),
                "serviceAdded(), serviceTag: " + serviceTag);
    }

    /**
     * Called when the FRO service is added; subscribes to synch notifications.
     */
    public void serviceAdded() {
        MessageLog.trace(5, this.getClass(),
                "serviceAdded(), serviceTag: " + NSS_SYNCHRONIZATION_FRO_SERVICE);
        // The subscription is sent each time the service is added; sendSynchNotifSubscribeReq does
        // its own lookup, so it does not depend on op being set.
        sendSynchNotifSubscribeReq();
    }

    /**
     * Called when the FRO service is removed; forgets the looked-up process.
     */
    public void serviceRemoved() {
        MessageLog.trace(5, this.getClass(),
                "serviceRemoved(), serviceTag: " + NSS_SYNCHRONIZATION_FRO_SERVICE);
        // Clearing op makes the next request look up the process again instead of reusing the old
        // handle.
        op = null;
        super.serviceRemoved(NSS_SYNCHRONIZATION_FRO_SERVICE);
    }

    /**
     * Subscribe service FRO service
     */
    public void subscribeService() {

        MessageLog.trace(5, this.getClass(), "subscribeService() ");

        // The wrapper is created for its side effect only and is not kept; it receives the service
        // name and this proxy.
        new NameServerWrapper(NSS_SYNCHRONIZATION_FRO_SERVICE, this);
    }

    /*
     * Register SignalObservers for received signals
     */
    public void registerInSignalPort() {

        // Called from the private constructor, so these registrations happen when instance() first
        // creates the singleton.
        cmaSignalPort.addSignalObserver(this,
                NssSynchFaultInd.class);

        cmaSignalPort.addSignalObserver(this,
                NssSynchFaultWithInfoInd.class);

        cmaSignalPort.addSignalObserver(this,
                NssSynchFaultCeasedInd.class);
    }

    /**
     * Narrowing keeps only the low 32 bits of each element, so 4294967297L becomes 1 and
     * 2147483648L becomes -2147483648; an empty array gives an empty array, and a null argument
     * throws NullPointerException on the length read.
     */
    public static int[] castLongArrayToIntArray(long[] longArray) {
        int[] intArray = new int[longArray.length];

        for (int j = 0; j < longArray.length; j++) {
            intArray[j] = (int) longArray[j];
        }

        return intArray;
    }

    /**
     * Synchronized, so concurrent first calls cannot create two proxies and register the observers
     * twice.
     */
    public static synchronized NssSyncProxy instance() {
        if (instance == null) {
            instance = new NssSyncProxy();
        }
        return instance;
    }

    /**
     * Private, so the only instance is the one created through instance().
     */
    private NssSyncProxy() {
        registerInSignalPort();
    }

    /**
     * Translate result code to a string
     *
     * @param resultCode
     * @return the name of the result code
     */
    public String getResultMsg(int resultCode) {
        String msg = null;
        // Maps each known code to its constant name: for example, 6 gives
        // NSS_SYNC_ALREADY_MAX_NO_OF_REFERENCES_RESULT_NOT_OK, while an unlisted value such as 42
        // falls to default and gives "UNKNOWN RESULT CODE: 42".
        switch (resultCode) {
        case NSS_SYNC_RESULT_OK:
            msg = "NSS_SYNC_RESULT_OK";
            break;
        case NSS_SYNC_DB_PROBLEMS_RESULT_NOT_OK:
            msg = "NSS_SYNC_DB_PROBLEMS_RESULT_NOT_OK";
            break;
        case NSS_SYNC_REF_ALREADY_REGISTERED_RESULT_NOT_OK:
            msg = "NSS_SYNC_REF_ALREADY_REGISTERED_RESULT_NOT_OK";
            break;
        case NSS_SYNC_NO_CONNECTION_TO_SYNCREF_RESULT_NOT_OK:
            msg = "NSS_SYNC_NO_CONNECTION_TO_SYNCREF_RESULT_NOT_OK";
            break;
        case NSS_SYNC_INVALID_SYNCREF_FROID_RESULT_NOT_OK:
            msg = "NSS_SYNC_INVALID_SYNCREF_FROID_RESULT_NOT_OK";
            break;
        case NSS_SYNC_INVALID_SYNCREF_FROCLASS_RESULT_NOT_OK:
            msg = "NSS_SYNC_INVALID_SYNCREF_FROCLASS_RESULT_NOT_OK";
            break;
        case NSS_SYNC_ALREADY_MAX_NO_OF_REFERENCES_RESULT_NOT_OK:
            msg = "NSS_SYNC_ALREADY_MAX_NO_OF_REFERENCES_RESULT_NOT_OK";
            break;
        case NSS_SYNC_SW_ERROR_RESULT_NOT_OK:
            msg = "NSS_SYNC_SW_ERROR_RESULT_NOT_OK";
            break;
        case NSS_SYNC_NON_TRASACTIONAL_OPERATION_RESULT_NOT_OK:
            msg = "NSS_SYNC_NON_TRASACTIONAL_OPERATION_RESULT_NOT_OK";
            break;
        case NSS_SYNC_ANOTHER_TRANSACTION_ACTIVE_RESULT_NOT_OK:
            msg = "NSS_SYNC_ANOTHER_TRANSACTION_ACTIVE_RESULT_NOT_OK";
            break;
        case NSS_SYNC_TRANSACTION_REGISTRATION_FAILED_RESULT_NOT_OK:
            msg = "NSS_SYNC_TRANSACTION_REGISTRATION_FAILED_RESULT_NOT_OK";
            break;
        case NSS_SYNC_CAN_NOT_SET_SFN_INTITIALIZATION_TIME_RESULT_NOT_OK:
            msg = "NSS_SYNC_CAN_NOT_SET_SFN_INTITIALIZATION_TIME_RESULT_NOT_OK";
            break;
        case NSS_SYNC_INVALID_APN_RESULT_NOT_OK:
            msg = "NSS_SYNC_INVALID_APN_RESULT_NOT_OK";
            break;
        case NSS_SYNC_CHANGE_ADMIN_QUALITY_RESULT_NOT_OK:
            msg = "NSS_SYNC_CHANGE_ADMIN_QUALITY_RESULT_NOT_OK";
            break;
        default:
            msg = "UNKNOWN RESULT CODE: " + resultCode;
            break;
        }
        return msg;
    }

    /**
     * Looks up the service process by name and stores the result in op even when it is null, then
     * reports whether a process was found; the PID is traced only on success.
     */
    private boolean init() {
        op = OseNameServer.lookup(NSS_SYNCHRONIZATION_FRO_SERVICE);

        if (op == null) {
            MessageLog.trace(5, this.getClass(),
                    "init() , service name : " + NSS_SYNCHRONIZATION_FRO_SERVICE + " op = null ");
            return false;
        }

        MessageLog.trace(5, this.getClass(),
                "init() , service name : " + NSS_SYNCHRONIZATION_FRO_SERVICE + " op: " + op.getPID());
        return true;
    }
}
