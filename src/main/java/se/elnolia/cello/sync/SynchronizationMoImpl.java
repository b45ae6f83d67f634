package se.elnolia.cello.sync;

import enea.ose.system.Signal;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.equipment.PiuDeviceMo;
import se.elnolia.cello.equipment.PiuUtils;
import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.equipment.SlotMoInternal;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.InvalidReferenceException;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.PmRequestContext;
import se.elnolia.cello.mao.PmRequestContextImpl;
import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.mao.TimeAndDateFormatException;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRemovedException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.UndeletableMoException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.sync.fropxy.NssChangeDegrCriteriaRsp;
import se.elnolia.cello.sync.fropxy.NssReadSyncAttrRsp;
import se.elnolia.cello.sync.fropxy.NssResetLossOfTrackingRsp;
import se.elnolia.cello.sync.fropxy.NssSyncPriorityChangeRsp;
import se.elnolia.cello.sync.fropxy.NssSyncProxy;
import se.elnolia.cello.sync.fropxy.NssSyncRefDeregisterRsp;
import se.elnolia.cello.sync.fropxy.NssSyncRefRegisterQlRefRsp;
import se.elnolia.cello.sync.fropxy.NssSyncRefRegisterRsp;
import se.elnolia.cello.sync.fropxy.NssSynchChangeMinQualityLevelRsp;
import se.elnolia.cello.sync.fropxy.NssSynchChangeSelectionProcessModeRsp;
import se.elnolia.cello.sync.fropxy.NssSynchChangeSyncRefResourceQualityRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetFixedPositionRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetFreqHoldoverAlarmRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetPtpFreqFeatureStateRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetPtpTimeFeatureStateRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetSfnInitTimeRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetSyncEFeatureStateRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetTestModeRsp;
import se.elnolia.cello.sync.fropxy.NssSynchSetTimeHoldoverAlarmRsp;
import se.elnolia.cello.sync.mom.EnumOperQuality;
import se.elnolia.cello.sync.mom.EnumQualityLevel;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.TransactionRolledBackException;

/**
 * This is a Singleton SynchronizationMo.
 */
public class SynchronizationMoImpl extends CelloMao implements
        SynchronizationMo {

    /**
     * data is null until registerData or recover sets it. Nearly every accessor calls
     * handleTransaction on it first.
     */
    private MoData data;

    private static SynchronizationMoImpl instance = null;

    /** The ID of Synchronization MO. */
    private static final String syncId = "1";

    /** List of attributes to be persisted. */
    private StringAttribute userLabel;
    private ReferenceAttribute syncReference1;
    private ReferenceAttribute syncReference2;
    private ReferenceAttribute syncReference3;
    private ReferenceAttribute syncReference4;
    private ReferenceAttribute syncReference5;
    private ReferenceAttribute syncReference6;
    private ReferenceAttribute syncReference7;
    private ReferenceAttribute syncReference8;

    /**
     * One proxy is shared by every use in this class. It is obtained when the class loads.
     */
    private static NssSyncProxy syncFroProxy = NssSyncProxy.instance();

    /** The expiration time of a transaction */
    public static final int TRANSACTION_TIME_OUT_SECONDS = 15;

    /** A map between PM data keys and their corresponding FRO IDs. */
    private Map myPmProxyFroIdMap = new HashMap();

    /** This instance is used to send a notification. */
    private static NotificationSender notificationSender = NotificationSender
            .instance();

    /* Degradation Is Fault `Degradation Is Not Fault` - This is default value */
    private static final int NSS_DEGRADATION_IS_NOT_FAULT = 0;

    /* Degradation Is Fault `Degradation Is Fault` */
    private static final int NSS_DEGRADATION_IS_FAULT = 1;

    /*
     * SyncRefActivity `Sync Ref Present and Inactive`- This is default value.
     */
    private static final int NSS_SYNCH_REF_PRESENT_AND_INACTIVE = 1;

    /* SyncRefStatus `Failed` - This is default value. */
    private static final int NSS_SYNCH_REF_STATUS_FAILED = 0;

    /* SyncRefPriority of a non existing reference. */
    private static final int NSS_SYNCH_REF_NON_EXISTING = 0;

    /* FroClassName `Physical Path Term`. */
    private static final int NSS_REF_FROCLASS_PHYSICAL_PATH_TERM = 0;

    /* FroClassName `TU Dedicated` */
    private static final int NSS_REF_FROCLASS_TU_DEDICATED = 1;

    /* FroClassName `IP Sync Ref` */
    private static final int NSS_REF_FROCLASS_IP_SYNC_REF = 2;

    /* FroClassName `GPS Sync Ref` */
    private static final int NSS_REF_FROCLASS_GPS_SYNC_REF = 3;

    /* FroClassName `PKT Time Sync Ref` */
    private static final int NSS_REF_FROCLASS_PKT_TIME_SYNC_REF = 4;

    /* FroClassName `PKT Freq Sync Ref` */
    private static final int NSS_REF_FROCLASS_PKT_FREQ_SYNC_REF = 5;

    /* FroClassName `HPTSI Sync Ref` */
    private static final int NSS_REF_FROCLASS_HPTSI_SYNC_REF = 6;

    /* FroClassName `Gigabit Ethernet Ref` */
    private static final int NSS_REF_FROCLASS_GIGABIT_ETH_REF = 7;

    /* FroClassName `GPS Out Sync Link` */
    private static final int NSS_REF_FROCLASS_GPS_OUT_SYNC_LINK = 8;

    /* FroClassName `Ethernet Port Ref` */
    private static final int NSS_REF_FROCLASS_ETHERNET_PORT_REF = 10;

    /* Synchronization FRO always use FRO ID 1. */
    private static final int NSS_SYNCHRONIZATION_FRO_ID = 1;

    /* Attribute Identities. */
    private static final String SYNC_REFERENCE_1 = "syncReference1";

    /**
     * These names are the persisted attribute keys and also the names asserted in recover.
     * Changing one means stored data no longer recovers under it.
     */
    private static final String SYNC_REFERENCE_2 = "syncReference2";

    private static final String SYNC_REFERENCE_3 = "syncReference3";

    private static final String SYNC_REFERENCE_4 = "syncReference4";

    private static final String SYNC_REFERENCE_5 = "syncReference5";

    private static final String SYNC_REFERENCE_6 = "syncReference6";

    private static final String SYNC_REFERENCE_7 = "syncReference7";

    private static final String SYNC_REFERENCE_8 = "syncReference8";

    /* TestMode 'disabled'- This is default value. */
    private static final int NSS_TESTMODE_DISABLED = 0;

    /*
     * The CC/SW will lock always to the defined synchronization reference
     */
    private static final int NSS_TESTMODE_ALWAYS_LOCK_TO_REF = 1;

    /** `Deactivated` */
    private static final int NSS_SYNCH_FEATURE_DEACTIVATED = 0;

    /** `Activated` */
    private static final int NSS_SYNCH_FEATURE_ACTIVATED = 1;

    /**
     * The immediate feature state is "Deactivated" - This is default value.
     * (Corresponds to Status of Feature "Always Deactivated".)
     */
    private static final int NSS_FEATURE_STATE_SYNC_ETH_DEACTIVATED = 0;

    /**
     * The immediate feature state is "Activated" Corresponds to Status of
     * Feature "Activated").
     */
    private static final int NSS_FEATURE_STATE_SYNC_ETH_ACTIVATED = 1;

    /**
     * MO data revision 3.1
     */
    private static final int MO_DATA_REVISION_3_1 = 3000;

    /**
     * The most recent MO data revision
     */
    private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_3_1;

    static synchronized SynchronizationMoImpl instance() {
        try {
            // The method is synchronized, so concurrent first calls create a single instance. If
            // the constructor throws MoNameAlreadyTakenException, the error is logged and null is
            // returned. instance stays null, so the next call tries again.
            if (instance == null) {
                instance = new SynchronizationMoImpl();
            }
        } catch (MoNameAlreadyTakenException e) {
            // Synchronization MO is a singleton, so just log without rethrowing
            MessageLog.traceError(SynchronizationMoImpl.class,
                    "Create instance of Synchronization MO failed", e);
        }
        return instance;
    }

    /**
     * Creates a new <code>SynchronizationMo</code>.
     * 
     * @throws MoNameAlreadyTakenException
     *             If this MO is singular and an existing instance of this MO can be found.
     */
    private SynchronizationMoImpl() throws MoNameAlreadyTakenException {

        // The MO is created as a child of the TransportNetwork singleton MO, found through its
        // factory, with id "1". The cast requires that factory to be a SingletonMoFactory.
        super(((SingletonMoFactory) SynchronizationMoFactory.instance()
                .getMaoContext().getMoAccessor().lookupFactory(
                        "TransportNetwork"))
                .getMo(), "Synchronization", syncId, null,
                SynchronizationMoFactory.instance().getMaoContext());
    }

    /**
     * Allocates resources for persisting data.
     */
    synchronized void registerData() {
        // Setup runs only while data is null. recover assigns data itself, so after recovery this
        // method does nothing. data is assigned before the later steps, so if one of them throws,
        // data stays set and a second call does not repeat the setup.
        if (data == null) {
            try {
                // Setup runs in its own transaction with a 3600 second timeout (60 * 60),
                // independent of TRANSACTION_TIME_OUT_SECONDS. The trace text states the same
                // figure, so the two must change together.
                Control control = getMaoContext().getTransactionFactory()
                        .create(60 * 60);
                Coordinator coordinator = control.getCoordinator();
                MessageLog.trace(5, this.getClass(),
                        "Cello_CMA txId = " + coordinator.getTransactionID()
                                + ", timeout = 3600 sec");

                data = new MoData(this.getLocalDistinguishedName(), this
                        .getType(), true, coordinator);

                userLabel = new StringAttribute("userLabel",
                        true, "");
                data.registerPersistentAttr(userLabel);

                // Each reference attribute starts null, which is how an empty slot is represented
                // throughout. syncReference1 to syncReference8 map in order to indexes 0 to 7 in
                // retrieveRefArray and putRefArray.
                syncReference1 = new ReferenceAttribute(SYNC_REFERENCE_1, false);
                syncReference1.setValue(null);
                data.registerPersistentAttr(syncReference1);

                syncReference2 = new ReferenceAttribute(SYNC_REFERENCE_2, false);
                syncReference2.setValue(null);
                data.registerPersistentAttr(syncReference2);

                syncReference3 = new ReferenceAttribute(SYNC_REFERENCE_3, false);
                syncReference3.setValue(null);
                data.registerPersistentAttr(syncReference3);

                syncReference4 = new ReferenceAttribute(SYNC_REFERENCE_4, false);
                syncReference4.setValue(null);
                data.registerPersistentAttr(syncReference4);

                syncReference5 = new ReferenceAttribute(SYNC_REFERENCE_5, false);
                syncReference5.setValue(null);
                data.registerPersistentAttr(syncReference5);

                syncReference6 = new ReferenceAttribute(SYNC_REFERENCE_6, false);
                syncReference6.setValue(null);
                data.registerPersistentAttr(syncReference6);

                syncReference7 = new ReferenceAttribute(SYNC_REFERENCE_7, false);
                syncReference7.setValue(null);
                data.registerPersistentAttr(syncReference7);

                syncReference8 = new ReferenceAttribute(SYNC_REFERENCE_8, false);
                syncReference8.setValue(null);
                data.registerPersistentAttr(syncReference8);

                // FRO notifications are registered for FRO id 1, the one Synchronization FRO.
                syncFroProxy.registerForNotifications(null, this,
                        NSS_SYNCHRONIZATION_FRO_ID);

                /* Set Mo Data revision */
                data.setRevision(MO_DATA_REVISION_LATEST);

                // Write access is joined before commit so that the new attributes and the revision
                // are part of the committed transaction.
                data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

                control.getTerminator().commit();

            } catch (TransactionRequiredException e) {
                // All four failures are only logged. registerData returns normally either way.
                MessageLog.traceError(this.getClass(),
                        "start of Synchronization failed", e);
            } catch (TransactionRolledBackException e) {
                MessageLog.traceError(this.getClass(),
                        "start of Synchronization failed", e);
            } catch (InactiveTransactionException e) {
                MessageLog.traceError(this.getClass(),
                        "start of Synchronization failed", e);
            } catch (MoAccessException e) {
                MessageLog.traceError(this.getClass(),
                        "start of Synchronization failed", e);
            }
        }
    }

    /**
     * Registers the retrieved persisted data.
     * 
     * @param aData
     *            The map containing all the retrieved attributes.
     */
    public void recover(MoData aData) {

        data = aData;

        MoDataRecoveryHelper helper = new MoDataRecoveryHelper(data, this);
        // The stored revision and all nine attributes are asserted before the casts below read
        // them.
        helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);

        helper.assertAttribute("userLabel");
        helper.assertAttribute(SYNC_REFERENCE_1);
        helper.assertAttribute(SYNC_REFERENCE_2);
        helper.assertAttribute(SYNC_REFERENCE_3);
        helper.assertAttribute(SYNC_REFERENCE_4);
        helper.assertAttribute(SYNC_REFERENCE_5);
        helper.assertAttribute(SYNC_REFERENCE_6);
        helper.assertAttribute(SYNC_REFERENCE_7);
        helper.assertAttribute(SYNC_REFERENCE_8);

        // Get attributes
        userLabel = (StringAttribute) data.getAttribute("userLabel");
        syncReference1 = (ReferenceAttribute) data.getAttribute(SYNC_REFERENCE_1);
        syncReference2 = (ReferenceAttribute) data.getAttribute(SYNC_REFERENCE_2);
        syncReference3 = (ReferenceAttribute) data.getAttribute(SYNC_REFERENCE_3);
        syncReference4 = (ReferenceAttribute) data.getAttribute(SYNC_REFERENCE_4);
        syncReference5 = (ReferenceAttribute) data.getAttribute(SYNC_REFERENCE_5);
        syncReference6 = (ReferenceAttribute) data.getAttribute(SYNC_REFERENCE_6);
        syncReference7 = (ReferenceAttribute) data.getAttribute(SYNC_REFERENCE_7);
        // registerData skips its setup once data is set, so on the recovery path the FRO
        // notification registration below is the only one.
        syncReference8 = (ReferenceAttribute) data.getAttribute(SYNC_REFERENCE_8);

        /* Register for notifications from the Synchronization FRO */
        syncFroProxy.registerForNotifications(null, this,
                NSS_SYNCHRONIZATION_FRO_ID);
    }

    /**
     * Singular MO cannot be deleted.
     * 
     * @param coord
     *            The coordinator associated with the transaction currently in
     *            progress
     * @throws UndeletableMoException
     */
    public void delete(Coordinator coord) throws UndeletableMoException {
        // This always throws; the singleton MO is never deleted.
        throw new UndeletableMoException(this);
    }

    /**
     * Returns the PM FRO id of the Synchronization MO, which is always 1.
     * 
     * @return int
     */
    public int getPmFroId(String counter, Coordinator coord) {
        // Both arguments are ignored and the answer is always 1.
        return 1;
    }

    /**
     * This method returns the MO type as given in the model.
     * 
     * @return the MO type
     */
    public String getType() {
        return "Synchronization";
    }

    /**
     * @see se.elnolia.cello.sync.SynchronizationMo#getUserLabel(Coordinator)
     */
    public String getUserLabel(Coordinator coord) throws MoAccessException {
        data.handleTransaction(coord, MoData.READ_ACCESS);
        return userLabel.getValue(coord);
    }

    /**
     * @see se.elnolia.cello.sync.SynchronizationMo#setUserLabel(String,
     *      Coordinator)
     */
    public void setUserLabel(String userLabel, Coordinator coord)
            throws MoAccessException {

        // The label is checked against the limits 128 and 0 before write access is requested. An
        // invalid label therefore fails without joining the transaction.
        MoAttributeValidator.checkStringWithLength(userLabel,
                "userLabel", "Synchronization", 128, 0);

        data.handleTransaction(coord, MoData.WRITE_ACCESS);
        this.userLabel.setValue(userLabel);
    }

    /**
     * Reads degradationIsFault attribute of the system. Read value
     * degradationIsFault from Sync FRO.
     * 
     * @param coord
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int - DegradationIsFault value
     * @throws MoAccessException
     *             If the Sync FRO does not respond within the given response
     *             time.
     */
    public int getDegradationIsFault(Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getDegradationIsFault();
    }

    /**
     * Sets degradationIsFault for Synchronization MO.
     * 
     * @param mode
     *            - likely values are: 0-degradation is not fault 1-degradation
     *            is fault
     * @param coord
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return void - The exception ValueOutOfRangeException if value not in
     *         range.
     * @throws MoAccessException
     *             If the FRO does not respond within the given response time or
     *             operation has failed with some error code.
     */

    public void setDegradationIsFault(int mode, Coordinator coord)
            throws MoAccessException {

        // Only 0 and 1 are accepted, and any other value throws before the FRO is contacted.
        data.handleTransaction(coord, MoData.WRITE_ACCESS);

        /* Check to see if the parameter is within range. */
        if ((mode != NSS_DEGRADATION_IS_NOT_FAULT)
                && (mode != NSS_DEGRADATION_IS_FAULT)) {

            throw new ValueOutOfRangeException(
                    "degradationIsFault", "Synchronization");
        }

        /* Access FRO. */
        NssChangeDegrCriteriaRsp response = syncFroProxy
                .sendChangeDegrCriteriaReq(coord.getTransactionID(), mode);

        checkSignal(response);

        // Only result 0 counts as success, and the change notification is pushed only then. Any
        // other code becomes FroRequestFailedException, carrying the FRO's text for that code.
        switch (response.getResult()) {

        case NssSyncProxy.NSS_SYNC_RESULT_OK:
            /* The attribute has been validated. */
            String[] name = new String[1];
            name[0] = "degradationIsFault";

            Object[] value = new Object[1];
            value[0] = new Integer(mode);

            notificationSender.pushAVC(this, name, value, coord);
            break;

        default:
            throw new FroRequestFailedException("Synchronization",
                    NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE, "SetAttrReq: "
                            + syncFroProxy.getResultMsg(response.getResult()),
                    response.getResult());
        }

    }

    /**
     * Reads NodeSystemClock attribute of synchronization MO.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int - is Node System Clock value
     * @throws MoAccessException -
     *             any exception raised by the backend will be re-thrown
     */
    public int getNodeSystemClock(Coordinator coord) throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);

        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getNodeSystemClock();
    }

    /**
     * Reads FixedPosition attribute of Synchronization MO.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return boolean - Fixed Position value
     * @throws MoAccessException -
     *             any exception raised by the backend will be re-thrown
     */
    public boolean getFixedPosition(Coordinator coord) throws MoAccessException {
        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getFixedPosition();
    }

    /**
     * Sets fixedPosition for Synchronisation MO.
     * 
     * @param mode -
     *            false-not fixed Position true-fixed position
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return void
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public void setFixedPosition(boolean mode, Coordinator coord)
            throws MoAccessException {
        
        data.handleTransaction(coord, MoData.WRITE_ACCESS);

        /* Access FRO. */
        NssSynchSetFixedPositionRsp response = syncFroProxy
                .sendNssSynchSetFixedPositionReq(coord.getTransactionID(),
                        MaoFroTypeConverter.boolean2int(mode));

        checkSignal(response);

        // A non-zero result throws, so the notification after the switch is reached only on
        // success.
        int operation_result = response.getResult();

        switch (operation_result) {
        case NssSyncProxy.NSS_SYNC_RESULT_OK:
            break;

        default:
            throw new FroRequestFailedException("Synchronization",
                    NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE,
                    "SetFixedPositionAttrReq: "
                            + syncFroProxy.getResultMsg(operation_result),
                    operation_result);
        }

        String[] name = new String[1];
        name[0] = "fixedPosition";

        Object[] value = new Object[1];
        value[0] = Boolean.valueOf(mode);

        notificationSender.pushAVC(this, name, value, coord);
    }

    /**
     * Reads testMode attribute of Synchronization MO.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int - Test Mode value
     * @throws MoAccessException -
     *             any exception raised by the backend will be re-thrown
     */
    public int getTestMode(Coordinator coord) throws MoAccessException {
        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getTestMode();
    }

    /**
     * Sets testMode for Synchronisation MO.
     * 
     * @param mode -
     *            likelyvalues are: 0-Disabled 1-Always lock to ref
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return void
     * @throws MoAccessException -
     *             any exception raised by the backend will be re-thrown
     */
    public void setTestMode(int mode, Coordinator coord)
            throws MoAccessException {
        
        data.handleTransaction(coord, MoData.WRITE_ACCESS);

        // Only 0 and 1 are accepted.
        if ((mode != NSS_TESTMODE_DISABLED)
                && (mode != NSS_TESTMODE_ALWAYS_LOCK_TO_REF)) {
            throw new ValueOutOfRangeException(
                    "testMode", "Synchronization");
        }

        /* Access FRO. */
        NssSynchSetTestModeRsp response = syncFroProxy
                .sendNssSynchSetTestModeReq(coord.getTransactionID(), mode);

        checkSignal(response);

        switch (response.getResult()) {
        case NssSyncProxy.NSS_SYNC_RESULT_OK:
            /* The attribute has been validated. */
            String[] name = new String[1];
            name[0] = "testMode";

            Object[] value = new Object[1];
            value[0] = new Integer(mode);

            notificationSender.pushAVC(this, name, value, coord);

            break;

        default:
            throw new FroRequestFailedException("Synchronization",
                    NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE, "SetTestModeAttrReq: "
                            + syncFroProxy.getResultMsg(response.getResult()),
                    response.getResult());
        }

    }

    /**
     * Reads SyncReference attribute of Synchronization MO.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return ManagedObject[]
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public ManagedObject[] getSyncReference(Coordinator coord)
            throws MoAccessException {
        data.handleTransaction(coord, MoData.READ_ACCESS);
        return retrieveRefArray(coord);
    }

    /**
     * Reads SyncRefPriority attribute of Synchronization MO.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int[]
     * @throws MoAccessException -
     *             any exception raised by the backend will be re-thrown
     */
    public int[] getSyncRefPriority(Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp frorsp = retrieveFroAttributes(coord);

        /*
         * An array of the priorities assigned to the different sync
         * references
         */
        int[] allPrios = frorsp.getSyncRefPriority();

        /*
         * The SAFE-ID for the MO that is registered as a synchronization
         * reference
         */
        int[] allFroIds = frorsp.getFroIds();

        /*
         * The Sync Reference Activity of the MO that is registered as a
         * synchronization reference
         */
        int[] allSyncRefActivity = frorsp.getSyncRefActivity();

        int[] classnbr = frorsp.getFroClassNumbers();

        ManagedObject[] refArray = retrieveRefArray(coord);

        int[] p2mIndex = mapIndexes2Mao(refArray, allSyncRefActivity, allFroIds,
                classnbr, coord);

        /* The priorities assigned to the different sync reference */
        int[] prio = new int[refArray.length];

        for (int i = 0; i < refArray.length; i++) {

            if (p2mIndex[i] == -1) {
                // An empty slot, or a reference without an active FRO entry, reports priority 0,
                // the value for a non-existing reference. Real priorities are 1 to 8, so 0 cannot
                // be taken for one.
                prio[i] = NSS_SYNCH_REF_NON_EXISTING;
            } else {
                prio[i] = allPrios[p2mIndex[i]];
            }
        }
        return prio;
    }

    /**
     * Reads syncRefActivity attribute of Synchronization MO.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int[]
     * @throws MoAccessException -
     *             any exception raised by the backend will be re-thrown
     */
    public int[] getSyncRefActivity(Coordinator coord)
            throws MoAccessException {

        /* Access FRO. */
        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp frorsp = retrieveFroAttributes(coord);

        /*
         * The Sync Reference Activity of the MO that is registered as a
         * synchronization reference
         */
        int[] allSyncRefActivity = frorsp.getSyncRefActivity();

        /*
         * The SAFE-ID for the MO that is registered as a synchronization
         * reference
         */
        int[] allFroIds = frorsp.getFroIds();

        int[] classNbrs = frorsp.getFroClassNumbers();

        /*
         * Get the registered sync references.
         */
        ManagedObject[] refArray = retrieveRefArray(coord);

        int[] p2mIndex = mapIndexes2Mao(refArray, allSyncRefActivity, allFroIds,
                classNbrs, coord);

        /*
         * The Sync Reference Activity of the MO that is registered as a
         * synchronization reference (an array with the same size as the
         * reference array)
         */
        int[] act = new int[refArray.length];

        for (int i = 0; i < refArray.length; i++) {

            // Unmatched slots report NSS_SYNCH_REF_PRESENT_AND_INACTIVE. Matched slots copy the FRO
            // activity, which mapIndexes2Mao has already required to be non-zero.
            if (p2mIndex[i] == -1) {
                /*
                 * Of some reason, this particular MO was not found in the
                 * FRO list from NSS.
                 */
                act[i] = NSS_SYNCH_REF_PRESENT_AND_INACTIVE;
            } else {
                /* This is the normal case, where we know the reference. */
                act[i] = allSyncRefActivity[p2mIndex[i]];
            }
        }
        return act;
    }

    /**
     * Reads syncRefStatus attribute of Synchronization MO.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int[]
     * @throws MoAccessException -
     *             any exception raised by the backend will be re-thrown
     */
    public int[] getSyncRefStatus(Coordinator coord) throws MoAccessException {

        /* Access FRO. */
        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp frorsp = retrieveFroAttributes(coord);

        /*
         * The Sync Reference Activity of the MO that is registered as a
         * synchronization reference
         */
        int[] syncRefActivity = frorsp.getSyncRefActivity();

        /*
         * The SAFE-ID for the MO that is registered as a synchronization
         * reference
         */
        int[] allFroIds = frorsp.getFroIds();

        /* The status of each sync reference known by the FRO */
        int[] allSyncRefStatus = frorsp.getSyncRefStatus();

        int[] classNbrs = frorsp.getFroClassNumbers();

        /*
         * Get the registered sync references.
         */
        ManagedObject[] refArray = retrieveRefArray(coord);

        /*
         * p2mIndex indicate the position in the FRO allSyncRefActivity and allFroIds.
         * p2mIndex = -1 means there is no corresponding element in the FRO
         */
        int[] p2mIndex = mapIndexes2Mao(refArray, syncRefActivity, allFroIds,
                classNbrs, coord);

        /*
         * The Sync Reference Status of the MO that is registered as a
         * synchronization reference
         */
        int[] status = new int[refArray.length];

        for (int i = 0; i < refArray.length; i++) {

            // Unmatched slots report NSS_SYNCH_REF_STATUS_FAILED, so an empty slot and an unknown
            // reference read the same.
            if (p2mIndex[i] == -1) {
                /*
                 * Of some reason, this particular MO was not found in the
                 * FRO list from NSS.
                 */
                status[i] = NSS_SYNCH_REF_STATUS_FAILED;
            } else {
                /* This is the normal case, where we know the reference. */
                status[i] = allSyncRefStatus[p2mIndex[i]];
            }
        }
        return status;
    }

    /**
     * Reads nodeGroupRole attribute of Synchronization MO.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int - Node Group Role
     * @throws MoAccessException -
     *             any exception raised by the backend will be re-thrown
     */
    public int getNodeGroupRole(Coordinator coord) throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getNodeGroupRole();
    }

    /**
     * Gets the feature state of the PTP frequency synchronization feature
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int getPtpFreqFeatureState(Coordinator coord)
            throws MoAccessException {
        return getFeatureStatePtpFreq(coord);
    }

    /**
     * Gets the feature state of the PTP frequency synchronization feature
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int getFeatureStatePtpFreq(Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getPtpFreqFeatureState();
    }

    /**
     * Sets the ptpFreq feature state
     * 
     * @param fState -
     *            the state of the PTP freq feature (0=Deactivated, 1=Activated)
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public void setPtpFreqFeatureState(int fState, Coordinator coord)
            throws MoAccessException {

        setFeatureStatePtpFreq(fState, coord);
    }

    /**
     * Sets the ptpFreq feature state
     * 
     * @param fState -
     *            the state of the PTP freq feature (0=Deactivated, 1=Activated)
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public void setFeatureStatePtpFreq(int fState, Coordinator coord)
            throws MoAccessException {
        
        data.handleTransaction(coord, MoData.WRITE_ACCESS);

        // Only 0 and 1 are accepted, checked after write access is joined.
        if ((fState != NSS_SYNCH_FEATURE_DEACTIVATED)
                && (fState != NSS_SYNCH_FEATURE_ACTIVATED)) {
            throw new ValueOutOfRangeException(
                    "featureStatePtpFreq",
                    "Synchronization");
        }

        /* Access FRO. */
        NssSynchSetPtpFreqFeatureStateRsp response = syncFroProxy
                .sendNssSynchSetPtpFreqFeatureStateReq(
                        coord.getTransactionID(), fState);

        checkSignal(response);
        int operation_result = response.getResult();

        switch (operation_result) {
        case NssSyncProxy.NSS_SYNC_RESULT_OK:
            break;
        default:
            throw new FroRequestFailedException("Synchronization",
                    NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE,
                    "SetPtpFreqFeatureStateAttrReq: "
                            + syncFroProxy.getResultMsg(operation_result),
                    operation_result);
        }

        // The same state is published under both attribute names, featureStatePtpFreq and
        // ptpFreqFeatureState. Their getters and setters are aliases of one FRO value, so both
        // names report the change.
        String[] name = { "featureStatePtpFreq",
                "ptpFreqFeatureState" };

        Object[] value = { new Integer(fState), new Integer(fState) };

        notificationSender.pushAVC(this, name, value, coord);

    }

    /**
     * Gets the license status of the PTP frequency SW license
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int getPtpFreqLicenseState(Coordinator coord)
            throws MoAccessException {
        return getLicenseStatePtpFreq(coord);
    }

    /**
     * Gets the license status of the PTP frequency SW license
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int getLicenseStatePtpFreq(Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getPtpFreqLicenseState();
    }

    /**
     * Gets the value of the SfnInitializationTime (attribute) of the
     * Synchronization MO
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return String - string representation of the value of the attribuite
     *          SfnInitializationTime
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public String getSfnInitializationTime(Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getSfnInitializationTime();

    }

    /**
     * Sets the SfnInitializationTime
     * 
     * @param sInitTime -
     *            An string representation of the SfnInitTime. <YYYY-MM-DD>T<hh:mm:ss>
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public void setSfnInitializationTime(String sInitTime, Coordinator coord)
            throws MoAccessException {

        // The format is checked before the FRO is contacted. The checked string is then sent and
        // notified as received.
        String timeString = validateSfnInitializationTime(sInitTime);

        /* Access FRO. */
        NssSynchSetSfnInitTimeRsp response = syncFroProxy
                .sendNssSynchSetSfnInitTimeReq(coord.getTransactionID(),
                        timeString);

        checkSignal(response);
        int operation_result = response.getResult();

        switch (operation_result) {
        case NssSyncProxy.NSS_SYNC_RESULT_OK:
            break;

        default:
            throw new FroRequestFailedException("Synchronization",
                    NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE,
                    "setSfnInitializationTimeAttrReq: "
                            + syncFroProxy.getResultMsg(operation_result),
                    operation_result);
        }

        String[] name = { "sfnInitializationTime" };

        Object[] value = { timeString };

        notificationSender.pushAVC(this, name, value, coord);
    }

    /**
     * @param sInitTime -
     *            represents the time in <YYYY-MM-DD>T<hh:mm:ss> format.
     * @return the validated time string
     */
    public String validateSfnInitializationTime(String sInitTime)
            throws TimeAndDateFormatException {

        try {
            // A new SimpleDateFormat is built on each call because SimpleDateFormat is not
            // thread-safe. parse(String) only needs the start of the text to match, and the
            // default format is lenient, so out-of-range fields roll over instead of failing. The
            // string returned is the caller's own text, not a reformatted one.
            SimpleDateFormat timeFormat = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss");
            timeFormat.parse(sInitTime);
        } catch (Exception e) {
            throw new TimeAndDateFormatException("The SfnInitializationTime : "
                    + sInitTime + " dosent follow <YYYY-MM-DD>T<hh:mm:ss>"
                    + " format " + "Synchronization");
        }

        return sInitTime;
    }

    /**
     * Gets the feature state of the PTP time synchronization feature
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int getPtpTimeFeatureState(Coordinator coord)
            throws MoAccessException {
        return getFeatureStatePtpTime(coord);
    }

    /**
     * Gets the feature state of the PTP time synchronization feature
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int getFeatureStatePtpTime(Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getPtpTimeFeatureState();
    }

    /**
     * Sets state of the ptp time SW feature
     * 
     * @param fState -
     *            state of the ptp time SW feature (0=Deactivated,
     *            1=Activated)
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public void setPtpTimeFeatureState(int fState, Coordinator coord)
            throws MoAccessException {

        setFeatureStatePtpTime(fState, coord);
    }

    /**
     * Sets state of the ptp time SW feature
     * 
     * @param fState -
     *            state of the ptp time SW feature (0=Deactivated,
     *            1=Activated)
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public void setFeatureStatePtpTime(int fState, Coordinator coord)
            throws MoAccessException {

        /* Check to see if parameter is within range. */
        if ((fState != NSS_SYNCH_FEATURE_DEACTIVATED)
                && (fState != NSS_SYNCH_FEATURE_ACTIVATED)) {
            throw new ValueOutOfRangeException(
                    "featureStatePtpTime",
                    "Synchronization");
        }

        /* Access FRO. */
        NssSynchSetPtpTimeFeatureStateRsp response = syncFroProxy
                .sendNssSynchSetPtpTimeFeatureStateReq(coord
                        .getTransactionID(), fState);

        checkSignal(response);
        int operation_result = response.getResult();

        switch (operation_result) {
        case NssSyncProxy.NSS_SYNC_RESULT_OK:
            break;

        default:
            throw new FroRequestFailedException("Synchronization",
                    NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE,
                    "SetPtpTimeFeatureStateAttrReq: "
                            + syncFroProxy.getResultMsg(operation_result),
                    operation_result);
        }

        // As for PTP frequency, both alias names of the PTP time feature state are notified with
        // the same value.
        String[] name = { "featureStatePtpTime",
                "ptpTimeFeatureState" };

        Object[] value = { new Integer(fState), new Integer(fState) };

        notificationSender.pushAVC(this, name, value, coord);
    }

    /**
     * Gets the synchronous Ethernet (SyncE) feature state
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int getFeatureStateSyncEth(Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getFeatureStateSyncEth();
    }

    /**
     * Sets the feature state of the synchronous Ethernet (SyncE) feature
     * 
     * @param fState -
     *            the feature state of the SyncE feature
     *            (0=Deactivated, 1=Activated)
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public void setFeatureStateSyncEth(int fState, Coordinator coord)
            throws MoAccessException {

        /* Check to see if parameter is within range. */
        if ((fState != NSS_SYNCH_FEATURE_DEACTIVATED)
                && (fState != NSS_SYNCH_FEATURE_ACTIVATED)) {
            throw new ValueOutOfRangeException(
                    "featureStateSyncEth",
                    "Synchronization");
        }

        /* Access FRO. */
        NssSynchSetSyncEFeatureStateRsp response = syncFroProxy
                .sendNssSynchSetSyncEFeatureStateReq(
                        coord.getTransactionID(), fState);

        checkSignal(response);
        int operation_result = response.getResult();

        switch (operation_result) {
        case NssSyncProxy.NSS_SYNC_RESULT_OK:
            break;

        default:
            throw new FroRequestFailedException("Synchronization",
                    NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE,
                    "setFeatureStateSyncEthAttrReq: " + syncFroProxy
                            .getResultMsg(operation_result), operation_result);
        }

        String[] name = { "featureStateSyncEth" };

        Object[] value = { new Integer(fState) };

        notificationSender.pushAVC(this, name, value, coord);
    }

    /**
     * Gets the license status of the synchronous Ethernet feature software license
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int getLicenseStateSyncEth(Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getLicenseStateSyncEth();
    }

    /**
     * Gets the license status of the PTP time SW license
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int getPtpTimeLicenseState(Coordinator coord)
            throws MoAccessException {
        return getLicenseStatePtpTime(coord);
    }

    /**
     * Gets the license status of the PTP time SW license
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int getLicenseStatePtpTime(Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getPtpTimeLicenseState();

    }

    /**
     * Reads the 'clockOperQuality' attribute from the Synchronization MO.
     * 
     * The operating quality level of the centralized clock block on CMX
     * (DPLL-CLOCK - Digital Phase-locked loop) or the TP clock on DXU
     * (Transport Processor). This provides an attribute that shows what the
     * quality level of the current operating mode is, for instance
     * what QL-value the clock transmits on an interface if SSM is used there.
     * The quality level can be received value, failed value or default value.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int - Clock Operating Quality value
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int getClockOperQuality(Coordinator coord) throws MoAccessException {
        
        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getClockOperQuality();
    }

    /**
     * Reads the 'clockSettledQuality' attribute from the Synchronization MO.
     * 
     * The quality level corresponding to the settled reference for the
     * centralized clock block on CMX, DPLL (clock) or the TP clock on
     * DXU(Transport Processor) This is the corresponding quality level on the
     * reference that the clock is locked on. As soon as the clock starts to
     * change lock that one will be the value to be shown. If not locked at all
     * this parameter will show an unknown status.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int getClockSettledQuality(Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getClockSettledQuality();
    }

    /**
     * Reads pmMaxDelayVariation attribute.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int - PmMaxDelayVariation value
     * @throws MoAccessException -
     *             any exception raised by the backend will be re-thrown
     */
    public int getPmMaxDelayVariation(Coordinator coord)
            throws MoAccessException {
        // The four delay variation counters go through CelloMao's getPmAttribute. The holdover and
        // free-running counters below build a PmRequestContext over myPmProxyFroIdMap instead.
        return super.getPmAttribute("pmMaxDelayVariation", coord);
    }

    public int getPmHDelayVarBest10Pct(Coordinator coord)
            throws MoAccessException {
        return super.getPmAttribute("pmHDelayVarBest10Pct", coord);
    }

    public int getPmHDelayVarBest1Pct(Coordinator coord)
            throws MoAccessException {
        return super.getPmAttribute("pmHDelayVarBest1Pct", coord);
    }

    public int getPmHDelayVarBest50Pct(Coordinator coord)
            throws MoAccessException {
        return super.getPmAttribute("pmHDelayVarBest50Pct", coord);
    }

    public int getPmTimeHoldoverSec(Coordinator coord)
            throws MoAccessException {

        // A new context is built per call. The result is cast to Integer, so the PM layer must
        // return an Integer for INTEGER_PM_TYPE.
        PmRequestContext context = new PmRequestContextImpl(this,
                myPmProxyFroIdMap, coord);

        return ((Integer) context.getPmAttribute("pmTimeHoldoverSec",
                INTEGER_PM_TYPE)).intValue();
    }

    public int getPmTimeFreeRunningSec(Coordinator coord)
            throws MoAccessException {

        PmRequestContext context = new PmRequestContextImpl(this,
                myPmProxyFroIdMap, coord);

        return ((Integer) context.getPmAttribute("pmTimeFreeRunningSec",
                INTEGER_PM_TYPE)).intValue();
    }

    public int getPmFreqHoldoverSec(Coordinator coord)
            throws MoAccessException {

        PmRequestContext context = new PmRequestContextImpl(this,
                myPmProxyFroIdMap, coord);

        return ((Integer) context.getPmAttribute("pmFreqHoldoverSec",
                INTEGER_PM_TYPE)).intValue();
    }

    public int getPmFreeRunningSec(Coordinator coord) throws MoAccessException {

        PmRequestContext context = new PmRequestContextImpl(this,
                myPmProxyFroIdMap, coord);

        return ((Integer) context.getPmAttribute("pmFreeRunningSec",
                INTEGER_PM_TYPE)).intValue();
    }

    /**
     * Returns an array containing the string name of all currently valid PM
     * registers for the Synchronization MO.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return String[]
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public String[] getCurrentPmRegister(Coordinator coord)
            throws MoAccessException {

        return super.getCurrentPmRegister(coord);

    }

    /**
     * Sets the selection process mode.
     * 
     * @param processMode -
     *            Selection process mode: 0 = Unaided 1 =
     *            Based On Quality Levels
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return void
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public void setSelectionProcessMode(int processMode, Coordinator coord)
            throws MoAccessException {

        /* Check to see if parameter is within range. */
        if ((processMode != 0)
                && (processMode != 1)) {
            // The selection process mode accepts only 0 and 1.
            throw new ValueOutOfRangeException(
                    "selectionProcessMode", "Synchronization");
        }

        /* Access FRO. */
        NssSynchChangeSelectionProcessModeRsp response = syncFroProxy
                .sendNssSynchChangeSelectionProcessModeReq(coord
                        .getTransactionID(), processMode);

        checkSignal(response);

        switch (response.getResult()) {

        case NssSyncProxy.NSS_SYNC_RESULT_OK:

            String[] name = { "selectionProcessMode" };

            Object[] value = { new Integer(processMode) };

            notificationSender.pushAVC(this, name, value, coord);
            break;

        default:
            throw new FroRequestFailedException("Synchronization",
                    NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE,
                    "setSelectionProcessMode: "
                            + syncFroProxy.getResultMsg(response.getResult()),
                    response.getResult());
        }
    }

    /**
     * Reads selectionProcessMode attribute of Synchronization MO.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int - Selection process mode value
     */
    public int getSelectionProcessMode(Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getProcessMode();
    }

    /**
     * @see se.elnolia.cello.sync.SynchronizationMo#getTelecomStandard()
     */
    public int getTelecomStandard(Coordinator coord) throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getTelecomStandard();
    }

    /**
     * Gets the minimum Quality Level (QL).
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int - Min QL value
     */
    public int getMinQualityLevel(Coordinator coord) throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getMinQualityLevel();
    }

    /**
     * Gets the operational quality level (QL) from the synchronization source
     * that the clock is locked on. Always returns EnumOperQuality.NOT_DEFINED.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int getOperQuality(Coordinator coord) throws MoAccessException {
        // This always returns NOT_DEFINED, without contacting the FRO or taking transaction access.
        return EnumOperQuality.NOT_DEFINED;
    }

    /**
     * Gets the operational quality levels (QL value) for each connected sync
     * reference.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int[]
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int[] getOperQualityLevel(Coordinator coord)
            throws MoAccessException {

        /* Access FRO. */
        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp frorsp = retrieveFroAttributes(coord);

        /*
         * The Sync Reference Activity of the MO that is registered as a
         * synchronization reference
         */
        int[] allSyncRefActivity = frorsp.getSyncRefActivity();

        /*
         * The SAFE-ID for the MO that is registered as a synchronization
         * reference
         */
        int[] allFroIds = frorsp.getFroIds();

        /*
         * The operational quality levels (QL value) for each connected sync
         * reference
         */
        int[] allQLs = frorsp.getOperQualityLevel();

        int[] classNbrs = frorsp.getFroClassNumbers();

        /*
         * Get the registered sync references.
         */
        ManagedObject[] refArray = retrieveRefArray(coord);

        int[] p2mIndex = mapIndexes2Mao(refArray, allSyncRefActivity, allFroIds,
                classNbrs, coord);

        /*
         * The operational quality levels (QL value) for the different sync
         * reference (an array with the same size as the reference array)
         */
        int[] ql = new int[refArray.length];

        for (int i = 0; i < refArray.length; i++) {

            // Unmatched slots report NOT_DEFINED, the same fixed value that getOperQuality returns.
            if (p2mIndex[i] == -1) {
                /*
                 * Of some reason, this particular MO was not found in the
                 * FRO list from NSS.
                 */
                ql[i] = EnumOperQuality.NOT_DEFINED;
            } else {
                /* This is the normal case, where we know the reference. */
                ql[i] = allQLs[p2mIndex[i]];
            }
        }
        return ql;
    }

    /**
     * Gets the value of the synchronisation source quality limitation for this
     * resource
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int[]
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int[] getAdminQuality(Coordinator coord) throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp frorsp = retrieveFroAttributes(coord);

        /*
         * The Sync Reference Activity of the MO that is registered as a
         * synchronization reference
         */
        int[] allSyncRefActivity = frorsp.getSyncRefActivity();

        /*
         * The SAFE-ID for the MO that is registered as a synchronization
         * reference
         */
        int[] allFroIds = frorsp.getFroIds();

        /*
         * The synchronization source quality limitation for this resource
         */
        int[] allAdminQuality = frorsp.getAdminQuality();

        int[] classNbrs = frorsp.getFroClassNumbers();

        /*
         * Get the registered sync references.
         */
        ManagedObject[] refArray = retrieveRefArray(coord);

        int[] p2mIndex = mapIndexes2Mao(refArray, allSyncRefActivity, allFroIds,
                classNbrs, coord);

        /* The synchronization source quality limitation for this resource */
        int[] aq = new int[refArray.length];

        for (int i = 0; i < refArray.length; i++) {

            // Unmatched slots report the fixed value NOT_DEFINED.
            if (p2mIndex[i] == -1) {
                /*
                 * Of some reason, this particular MO was not found in the
                 * FRO list from NSS.
                 */
                aq[i] = EnumQualityLevel.NOT_DEFINED;
            } else {
                /* This is the normal case, where we know the reference. */
                aq[i] = allAdminQuality[p2mIndex[i]];
            }
        }
        return aq;
    }

    /**
     * Indication for each resource of whether to use the quality level
     * information received from the connected transport network equipment or
     * not.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return int[]
     * @throws MoAccessException -
     *             The operation has failed with some error code.
     */
    public int[] getUseReceivedQl(Coordinator coord) throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp frorsp = retrieveFroAttributes(coord);

        /*
         * The Sync Reference Activity of the MO that is registered as a
         * synchronization reference
         */
        int[] allSyncRefActivity = frorsp.getSyncRefActivity();

        /*
         * The SAFE-ID for the MO that is registered as a synchronization
         * reference
         */
        int[] allFroIds = frorsp.getFroIds();

        /*
         * Use of the received quality level
         */
        int[] allUseReceivedQL = frorsp.getUseReceivedQL();

        int[] classNbrs = frorsp.getFroClassNumbers();

        /*
         * Get the registered sync references.
         */
        ManagedObject[] refArray = retrieveRefArray(coord);

        int[] p2mIndex = mapIndexes2Mao(refArray, allSyncRefActivity, allFroIds,
                classNbrs, coord);

        /* The use of the received quality level */
        int[] uRecvQl = new int[refArray.length];

        for (int i = 0; i < refArray.length; i++) {

            // Unmatched slots report 0.
            if (p2mIndex[i] == -1) {
                /*
                 * Of some reason, this particular MO was not found in the
                 * FRO list from NSS.
                 */
                uRecvQl[i] = 0;
            } else {
                /* This is the normal case, where we know the reference. */
                uRecvQl[i] = allUseReceivedQL[p2mIndex[i]];
            }
        }
        return uRecvQl;
    }

    /**
     * @see se.elnolia.cello.sync.SynchronizationMo#getTimeHoldoverAlarmConfig(
     *      Coordinator)
     */
    public Struct getTimeHoldoverAlarmConfig(Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getTimeHoldoverAlarmConfig();
    }

    /**
     * @see se.elnolia.cello.sync.SynchronizationMo#getFreqHoldoverAlarmConfig(
     *      Coordinator)
     */
    public Struct getFreqHoldoverAlarmConfig(Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.READ_ACCESS);
        NssReadSyncAttrRsp attributes = retrieveFroAttributes(coord);
        return attributes.getFreqHoldoverAlarmConfig();
    }

    /**
     * Sets the value of the synchronization source quality limitation for this
     * resource.
     * @param aq - qualities of sync references
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return void
     * @throws OperationNotAllowedException -
     * The exception is thrown as the attribute adminQuality can
     * added/changed using actions addSyncRefResourceQl/changeSyncRefResourceQl
     * respectively.
     */
    public void setAdminQuality(int[] aq, Coordinator coord)
            throws MoAccessException {
        // This always throws. adminQuality changes only through the two QL actions.
        throw new OperationNotAllowedException(
                "The attribute adminQuality can be added/changed using actions addSyncRefResourceQl and changeSyncRefResourceQl respectively.",
                "Synchronization");
    }

    /**
     * Sets the indication for each resource of whether to use the
     * quality level information.
     * @param ql - use received quality level
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return void
     * @throws OperationNotAllowedException -
     * The exception is thrown as the attribute useReceivedQl can added/changed 
     * using actions addSyncRefResourceQl/changeSyncRefResourceQl respectively.
     */
    public void setUseReceivedQl(int[] ql, Coordinator coord)
            throws MoAccessException {
        // This always throws. useReceivedQl changes only through the two QL actions.
        throw new OperationNotAllowedException(
                "The attribute useReceivedQl can be added/changed using actions"
                        + " addSyncRefResourceQl and changeSyncRefResourceQl"
                        + " respectively.", "Synchronization");
    }

    /**
     * Sets the minimum Quality Level (QL).
     * 
     * @param minQl - minimum QL
     * @param coord -
     *            The coordinator associated with the transaction
     *            currently in progress.
     * @return void
     * @throws ValueOutOfRangeException -
     *          The exception is thrown, if value not in range.
     * @throws FroRequestFailedException -
     *          The exception is thrown if the operation has failed.
     */
    public void setMinQualityLevel(int minQl, Coordinator coord)
            throws MoAccessException {

        /* Read the current telecom standard */
        int telecomStandard = getTelecomStandard(coord);

        // The standard read from the FRO is itself checked against 0 to 2 first. An unexpected
        // value is therefore reported against telecomStandard rather than minQualityLevel.
        if ((telecomStandard != 0)
                && (telecomStandard != 1)
                && (telecomStandard != 2)) {

            throw new ValueOutOfRangeException(
                    "telecomStandard",
                    "Synchronization");
        }

        // The new minimum QL must fit the standard the FRO currently holds. The request below
        // sends both values together.
        if(!isValidRangeForQL(telecomStandard, minQl)){

            String usrmsg = "The minQualityLevel value " + minQl 
                + " does not fit in the specified range" +
                " as per telecomStandard value[ " + telecomStandard + " ].";

            throw new ValueOutOfRangeException(
                    "minQualityLevel",
                    "Synchronization", usrmsg);
        }

        /* Access FRO. */
        NssSynchChangeMinQualityLevelRsp response = syncFroProxy
            .sendNssSynchChangeTelecomStdAndQualityLevelReq(
                    coord.getTransactionID(), telecomStandard, minQl);

        checkSignal(response);

        switch (response.getResult()) {

        case NssSyncProxy.NSS_SYNC_RESULT_OK:
            // Both attributes are notified because the FRO request sets them as a pair.
            String[] name = { "telecomStandard",
                    "minQualityLevel" };

            Object[] value = { new Integer(telecomStandard),
                    new Integer(minQl) };

            notificationSender.pushAVC(this, name, value, coord);

            break;

        default:
            throw new FroRequestFailedException("Synchronization",
                    NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE, "setMinQualityLevel: "
                            + syncFroProxy.getResultMsg(response.getResult()),
                    response.getResult());
        }

    }

    /**
     * Sets the telecom standard to be used in the QL-Matrix.
     * 
     * @param tStandard - ITU, ANSI & FUTUREBC
     * @param coord -
     *            The coordinator associated with the transaction
     *            currently in progress.
     * @return void
     * @throws ValueOutOfRangeException -
     *          The exception is thrown, if value not in range.
     * @throws FroRequestFailedException -
     *          The exception is thrown if the operation has failed.
     */
    public void setTelecomStandard(int tStandard, Coordinator coord)
            throws MoAccessException {

        // Only 0, 1 and 2 are accepted. The FRO request always carries a QL, so the current
        // minQualityLevel is read back from the FRO and sent unchanged with the new standard.
        if ((tStandard != 0)
                && (tStandard != 1)
                && (tStandard != 2)) {

            throw new ValueOutOfRangeException(
                    "telecomStandard",
                    "Synchronization");
        }

        /* telecomStandard and minQualityLevel are set together.
         * Keep the current minQualityLevel value of the FRO.
         */
        int minQl = getMinQualityLevel(coord);

        /* Access FRO. */
        NssSynchChangeMinQualityLevelRsp response = syncFroProxy
            .sendNssSynchChangeTelecomStdAndQualityLevelReq(
                    coord.getTransactionID(), tStandard, minQl);

        checkSignal(response);

        switch (response.getResult()) {

        case NssSyncProxy.NSS_SYNC_RESULT_OK:
            // The minQualityLevel published here is the value read before the request, unchanged.
            String[] name = { "telecomStandard",
                    "minQualityLevel" };

            Object[] value = { new Integer(tStandard),
                    new Integer(minQl) };

            notificationSender.pushAVC(this, name, value, coord);

            break;

        default:
            throw new FroRequestFailedException("Synchronization",
                    NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE, "setTelecomStandard: "
                            + syncFroProxy.getResultMsg(response.getResult()),
                    response.getResult());
        }

    }

    /**
     * Sets the Management Alignment Alarm Criteria for time Holdover
     * 
     * @param criteria -
     *            Management Alignment Alarm Criteria for time Holdover
     * @param coord -
     *            The coordinator associated with the transaction
     *            currently in progress.
     */
    public void setTimeHoldoverAlarmConfig(Struct criteria, Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.WRITE_ACCESS);

        // The checker has already confirmed the value types, so the casts on the next lines cannot
        // throw ClassCastException. The boolean reaches the FRO as an int.
        checkTimeHoldoverAlarmConfig(criteria);
        boolean enable = ((Boolean) criteria.getValue("enable")).booleanValue();
        int filterTime = ((Integer) criteria.getValue("filterTime"))
                .intValue();

        /* Access FRO. */
        NssSynchSetTimeHoldoverAlarmRsp response = syncFroProxy
                .sendNssSynchSetTimeHoldoverAlarmReq(coord.getTransactionID(),
                        MaoFroTypeConverter.boolean2int(enable), filterTime);

        checkSignal(response);
        switch (response.getResult()) {
        case NssSyncProxy.NSS_SYNC_RESULT_OK:

            String[] name = { "TimeHoldoverAlarmConfig" };
            // The struct is published exactly as received, so the notification matches what was
            // sent to the FRO.
            Object[] value = { criteria };

            notificationSender.pushAVC(this, name, value, coord);

            break;
        default:
            throw new FroRequestFailedException("Synchronization",
                    NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE,
                    "SetTimeHoldoverAlarmConfig: "
                            + syncFroProxy.getResultMsg(response.getResult()),
                    response.getResult());
        }

    }

    /**
     * Sets the Management Alignment Alarm Criteria for Freq Holdover
     * 
     * @param criteria -
     *            Management Alignment Alarm Criteria for Freq Holdover
     * @param coord -
     *            The coordinator associated with the transaction
     *            currently in progress.
     */
    public void setFreqHoldoverAlarmConfig(Struct criteria, Coordinator coord)
            throws MoAccessException {

        data.handleTransaction(coord, MoData.WRITE_ACCESS);

        // The frequency holdover check differs only in the filterTime range, 0 to 100.
        checkFreqHoldoverAlarmConfig(criteria);
        boolean enable = ((Boolean) criteria.getValue("enable")).booleanValue();
        int filterTime = ((Integer) criteria.getValue("filterTime"))
                .intValue();

        /* Access FRO. */
        NssSynchSetFreqHoldoverAlarmRsp response = syncFroProxy
                .sendNssSynchSetFreqHoldoverAlarmReq(coord
                        .getTransactionID(), MaoFroTypeConverter
                        .boolean2int(enable), filterTime);

        checkSignal(response);
        switch (response.getResult()) {
        case NssSyncProxy.NSS_SYNC_RESULT_OK:

            String[] name = { "FreqHoldoverAlarmConfig" };
            Object[] value = { criteria };

            notificationSender.pushAVC(this, name, value, coord);

            break;
        default:
            throw new FroRequestFailedException("Synchronization",
                    NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE,
                    "SetFreqHoldoverAlarmConfig: "
                            + syncFroProxy.getResultMsg(response.getResult()),
                    response.getResult());
        }

    }

    /**
     * The valid QL values depend on the telecom standard. Standard 0 accepts 0 to 3, standard 1
     * accepts 5 to 11, and standard 2 accepts 14 and 15. All three also accept 17 and 18. Any
     * other standard accepts nothing. For example, 4 fails under every standard, and 17 passes
     * under any of them.
     */
    private boolean isValidRangeForQL(int telecomSt, int qlValue) {

        boolean validQl = false;

        if(telecomSt == 0){
            if((qlValue >= EnumQualityLevel.QL_PRC && qlValue <= EnumQualityLevel.QL_SEC_QL_EEC)
                    || (qlValue >= EnumQualityLevel.QL_GPS && qlValue <= EnumQualityLevel.QL_PRTC)){
                validQl=true;
            }

        } else if(telecomSt == 1) {
            if((qlValue >= EnumQualityLevel.QL_PRS && qlValue <= EnumQualityLevel.QL_SMC)
                    || (qlValue >= EnumQualityLevel.QL_GPS && qlValue <= EnumQualityLevel.QL_PRTC)){
                validQl=true;
            }
        }else if(telecomSt == 2) {
            if((qlValue >= EnumQualityLevel.QL_UNK && qlValue <= EnumQualityLevel.QL_SEC)
                    || (qlValue >= EnumQualityLevel.QL_GPS && qlValue <= EnumQualityLevel.QL_PRTC)){
                validQl=true;
            }
        }

        return validQl;
    }

    /**
     * Add synchronization reference to the Synchronizable MOs.
     * 
     * @param ref -
     *            Synchronization reference to add
     * @param prio -
     *            Synchronization reference Priority
     * @param coord -
     *            Coordinator associated with the transaction currently in
     *            progress
     * @return void
     * @throws InvalidReferenceException
     *             If MO passed as a reference is other than instance of
     *             Synchronization reference
     * @throws MaxNoOfRefRegisteredException
     *             If there are already 8 registered
     * @throws AlreadyRegisteredException
     *             If referred MO is already registered
     * @throws PriorityAlreadyInUseException
     *             If the priority of the referred MO is already in use
     * @throws NotUniqueFroIdException
     *             If a reference with the same FRO id and class is already
     *             registered
     * @throws PriorityOutOfRangeException
     *             When passed priority value is out of specified range
     */
    public void actionAddSyncRefResource(ManagedObject ref, int prio, Coordinator coord)
            throws MoAccessException{

        /* The actionName method should start with the actual verification step.
         * So the following lines should always be the first ones */
        MoAttributeValidator.checkTransaction(coord);

        // checkTransaction runs first so that a missing transaction is reported before anything
        // else. Write access is then joined for the whole action.
        data.handleTransaction(coord, MoData.WRITE_ACCESS);

        /* This might happen when a reference MO is removed from PM database
         * while the action was still ongoing */
        if (ref == null) {
            // A null ref is rejected with its own message, apart from the wrong-type case below.
            throw new InvalidReferenceException(
                "Synchronization", "Referred MO is null");
        } else if(!(ref instanceof SyncReservable)) {
            /* Is the referred MO Synchronizable? */
            throw new InvalidReferenceException(
                "Synchronization", ref);
        }

        SyncReservable syncRef = (SyncReservable) ref;

        /*
         * check prio is within range (1.. 8)
         */
        if ((prio < 1)
                || (prio > 8)) {
            // The priority range 1 to 8 matches the eight slots, and it excludes 0, the priority
            // of a non-existing reference.
            throw new PriorityOutOfRangeException("Synchronization", prio);
        }

        /* Is the referred MO already registered, and is there a free slot? */
        ManagedObject[] MoList = retrieveRefArray(coord);
        boolean alreadyRegistered = false;
        boolean slotFree = false;

        /* Look for the referred MO or the first free slot */
        int nbrOfSlots = NssSyncProxy.NR_OF_SYNC_REF_RESOURCES;
        int slotIndex;
        // The loop stops at whichever comes first, ref itself or an empty slot. So ref is compared
        // only with the slots before the first empty one. A ref stored after a gap is not seen
        // here. The FRO id and class check further down is what rejects a reference the FRO
        // already holds.
        for (slotIndex = 0; slotIndex < nbrOfSlots && !alreadyRegistered && !slotFree; slotIndex++) {
            alreadyRegistered = (MoList[slotIndex] == ref);
            slotFree = (MoList[slotIndex] == null);
        }
        // After the loop ends, slotIndex has been incremented once past the slot that stopped it,
        // so it is stepped back to point at the matching or free slot. For example, if slots 0 and
        // 1 are taken and slot 2 is empty, the body runs with slotIndex 2 and sets slotFree. The
        // increment then makes slotIndex 3, the test fails, and the decrement gives 2. When all
        // eight slots are taken and none matches, slotIndex ends at 7, but slotFree is false, so
        // the exception below fires before slotIndex is used.
        slotIndex--;

        if (alreadyRegistered) {
            throw new AlreadyRegisteredException(
                    "Synchronization", ref);

        } else if (!slotFree) {
            throw new MaxNoOfRefRegisteredException("Synchronization");
        }

        // FRO attributes are read only after the slot checks pass, so a duplicate or full list
        // fails without an FRO request.
        NssReadSyncAttrRsp frorsp = retrieveFroAttributes(coord);

        /*
         * The priorities assigned to the different sync references
         */
        int[] allPrios = frorsp.getSyncRefPriority();

        /*
         * check that the priority is not already in use
         */
        int index;
        boolean prioExist = false;
        // Only the first eight FRO priority entries are scanned, so the FRO list must hold at
        // least eight entries, or the read runs past its end. The check uses the FRO's priorities
        // rather than the MO's slots. An unused FRO entry holds 0, which the 1..8 range check
        // above already excludes.
        for (index = 0; (index < nbrOfSlots) && !prioExist; index++) {
            prioExist = (allPrios[index] == prio);
        }

        if (prioExist) {
            throw new PriorityAlreadyInUseException("Synchronization", prio);
        }

        /*
         * The SAFE-ID for the MO that is registered as a synchronization
         * reference
         */
        int[] allFroIds = frorsp.getFroIds();

        /* An array containing the different SAFE class numbers */
        int[] classNbrs = frorsp.getFroClassNumbers();

        int moTypeNr = 0; /* FroClassNumber */
        ManagedObject piuInRef = null;
        int froId = 0;
        boolean sameFROid = false;
        int acsPortNo = 0;

        moTypeNr = moTypeName2FroClassNo(syncRef);

        froId = syncRef.getFroId(coord);

        /* Check that no registered reference has the same FRO id and class */
        sameFROid = false;
        // A clash needs both the same FRO id and the same class number. Like the priority scan,
        // this reads eight entries of allFroIds and classNbrs.
        for (index = 0; (index < nbrOfSlots) && !sameFROid; index++) {
            sameFROid = ((allFroIds[index] == froId) && (classNbrs[index] == moTypeNr));
        }
        // The reference is reserved only after every check above has passed, so a rejected
        // argument leaves the referred MO unreserved.
        if (sameFROid) {
            throw new NotUniqueFroIdException(
                    "Synchronization", froId);
        }

        /* Reserve the reference */
        syncRef.syncReserve(coord, this);

        // Only Gigabit Ethernet references carry an ACS port number; every other class sends 0.
        // The port comes from the slot that holds the plug-in unit. When the nearest PIU parent is
        // a PIU device, that device's parent plug-in unit is used instead. Any other parent type
        // raises InvalidReferenceException, and this happens after syncReserve above.
        if (moTypeNr == NSS_REF_FROCLASS_GIGABIT_ETH_REF) {

            ManagedObject circuitPackMo = PiuUtils.findPiuParent(ref);
            if(circuitPackMo instanceof PiuDeviceMo ){
                /* Is it a PIU device? Then use its plug-in unit */
                PlugInUnitMo piumo = (PlugInUnitMo)circuitPackMo.getParent();
                circuitPackMo = piumo;
            } else  if (!(circuitPackMo instanceof PlugInUnitMo)) {
                /* Is the parent a plug-in unit? */
                throw new InvalidReferenceException(
                        "Synchronization", syncRef);
            }
            /* Get the ACS port number */
            acsPortNo = ((SlotMoInternal)circuitPackMo.getParent())
                .getAsciPortNumber(coord);
        }

        /* now let's send the request to NSS */
        NssSyncRefRegisterRsp response = syncFroProxy.sendRefRegisterReq(
            coord.getTransactionID(), moTypeNr, froId,
            prio, acsPortNo,isReservedByAnotherMO(ref, coord));
        // A null response raises FroNotAccessibleException, and any non-zero result raises
        // FroRequestFailedException, both after syncReserve above.
        checkSignal(response);

        switch (response.getResult()) {

        case NssSyncProxy.NSS_SYNC_RESULT_OK:

            /* We have to update the MAO array. */
            data.handleTransaction(coord, MoData.WRITE_ACCESS);
            // The slot array is written back only after the FRO accepts, so the persisted slots
            // never hold a reference the FRO refused. The reference goes into the free slot found
            // by the search above.
            MoList[slotIndex] = ref;
            putRefArray(MoList);

            /* Prepare SYNC attributes for notifications */
            Object[] value = { getSyncReference(coord),
                    convertIntToObjArray(getSyncRefPriority(coord)) };
            // The notification re-reads both attributes, so syncRefPriority comes from a fresh FRO
            // read that already includes the new reference. name and value are parallel arrays and
            // must keep the same order.
            String[] name = { "syncReference",
                    "syncRefPriority" };

            notificationSender.pushAVC(this, name, value, coord);

            break;

        default:
            throw new FroRequestFailedException(
                "Synchronization", NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE,
                "ActionAddSyncRefResourceReq: "
                + syncFroProxy.getResultMsg(response.getResult()),
                response.getResult());
        }
    }

    /**
     * Builds the flag sent with both register requests. It is 1 only for an EthernetPortRef that
     * some MO other than a Synchronization MO has reserved. Any other reference type, or a null
     * reserver list, gives 0.
     */
    private int isReservedByAnotherMO(ManagedObject ref,
        Coordinator coord) throws MoAccessException {

        int result = 0;
        if (ref instanceof EthernetPortRef) {
            EthernetPortRef ethPortRef = (EthernetPortRef) ref;
            ManagedObject[] moList = ethPortRef.getReservedBy( coord);
            if (moList != null) {
                for (int i = 0; i < moList.length; i++) {
                    ManagedObject mo = moList[i];
                    // Type names are compared without regard to case. Reservers of type
                    // Synchronization, such as this MO after its own syncReserve call, do not set
                    // the flag.
                    if(!mo.getType().equalsIgnoreCase("Synchronization")) {
                        result = 1; /* refers to other MOs except Synchronization */
                    }
                }
            }
        }
        return result;
    }


    /**
     * Remove synchronization reference from connected Synchronizable MO's.
     * 
     * @param ref -
     *            Synchronization reference to remove
     * @param coord -
     *            Coordinator associated with the transaction currently in
     *            progress
     * @return void
     * @throws InvalidReferenceException
     *             If MO passed as a reference is other than instance of
     *             Synchronization reference
     * @throws NotRegisteredException
     *             If the referred MO is not registered to this MO
     */
    public void actionRemoveSyncRefResource(ManagedObject ref,
            Coordinator coord) throws MoAccessException {

        /* The actionName method should start with the actual verification step.
         * So the following lines should always be the first ones */

        MoAttributeValidator.checkTransaction(coord);

        data.handleTransaction(coord, MoData.WRITE_ACCESS);

        if (ref == null) {
            /* This might happen when a reference MO is removed from PM database
             * while the action was still ongoing */
            throw new InvalidReferenceException(
                "Synchronization", "Referred MO is null");
        }else if(!(ref instanceof SyncReservable)) {
            /* Is the referred MO Synchronizable? */
            throw new InvalidReferenceException(
                "Synchronization", ref);
        }

        SyncReservable syncRef = (SyncReservable) ref;


        /* Is the ref in the list of references? */
        ManagedObject[] MoList = retrieveRefArray(coord);

        int index;
        boolean match = false;

        for (index = 0; index < NssSyncProxy.NR_OF_SYNC_REF_RESOURCES && !match; index++) {
            match = MoList[index] == ref;
        }
        // This is the same one-step-back correction as in the add action, so index names the slot
        // holding ref, which is cleared once the FRO accepts the deregistration. If no slot
        // matches, index ends at 7, but NotRegisteredException is thrown before it is used.
        index--;

        if (!match) {
            throw new NotRegisteredException("Synchronization", ref);
        }

        /* Release the reference */
        syncRef.syncRelease(coord, this);

        /* Now we must send the request to NSS. */
        int froId = syncRef.getFroId(coord);

        // The reference is released before deregistration is sent, and its FRO id and class are
        // read after the release. The slot itself is cleared only if the FRO accepts.
        int moTypeNr = moTypeName2FroClassNo(syncRef);

        NssSyncRefDeregisterRsp response = syncFroProxy.sendRefDeregisterReq(
                coord.getTransactionID(), moTypeNr, froId);
        checkSignal(response);

        switch (response.getResult()) {

        case NssSyncProxy.NSS_SYNC_RESULT_OK:

            /* We have to update the MAO array. */
            data.handleTransaction(coord, MoData.WRITE_ACCESS);
            MoList[index] = null;
            putRefArray(MoList);

            /* Prepare SYNC attributes for notifications */
            Object[] value = { getSyncReference(coord),
                    convertIntToObjArray(getSyncRefPriority(coord)) };
            String[] name = { "syncReference",
                    "syncRefPriority" };

            notificationSender.pushAVC(this, name, value, coord);

            break;

        default:
            throw new FroRequestFailedException(
                "Synchronization", NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE,
                "ActionRemoveSyncRefResourceReq: "
                + syncFroProxy.getResultMsg(response.getResult()),
                response.getResult());
        }
    }

    /**
     * Change priority of synchronization reference.
     * 
     * @param ref -
     *            Synchronization reference whose priority is changed
     * @param newPrio -
     *            New priority Synchronization reference Priority
     * @param coord -
     *            Coordinator associated with the transaction currently in
     *            progress
     * @return void
     * @throws InvalidReferenceException
     *             If MO passed as a reference is other than instance of
     *             Synchronization reference
     * @throws PriorityOutOfRangeException
     *             When passed priority value is out of range
     * @throws PriorityAlreadyInUseException
     *             If the priority of the referred MO is already in use
     * @throws NotRegisteredException
     *             If the referred MO is not registered to this MO
     * @throws FroRequestFailedException
     *             The operation has failed with some error code
     */
    public void actionChangeSyncRefPriority(ManagedObject ref, int newPrio,
            Coordinator coord) throws MoAccessException {

        /* The actionName method should start with the actual verification step.
         * So the following lines should always be the first ones */
        MoAttributeValidator.checkTransaction(coord);

        data.handleTransaction(coord, MoData.WRITE_ACCESS);

        if (ref == null) {
            /* This might happen when a reference MO is removed from PM database
             * while the action was still ongoing */
            throw new InvalidReferenceException(
                "Synchronization", "Referred MO is null");

        } else if(!(ref instanceof SyncReservable)) {
            /* Is the referred MO Synchronizable? */
            throw new InvalidReferenceException(
                "Synchronization", ref);
        }
        SyncReservable syncRef = (SyncReservable) ref;

        /*
         * check prio is within range (1 --> 8)
         */
        if ((newPrio < 1)
                || (newPrio > 8)) {
            throw new PriorityOutOfRangeException("Synchronization", newPrio);
        }

        /* Is the ref in the list of references? */
        ManagedObject[] MoList = retrieveRefArray(coord);
        int index;
        boolean match = false;

        // Unlike the remove action, index is not stepped back here, because the matching slot is
        // not needed afterwards. index is reused below for the priority scan.
        for (index = 0; index < NssSyncProxy.NR_OF_SYNC_REF_RESOURCES && !match; index++) {
            match = MoList[index] == ref;
        }

        if (!match) {
            throw new NotRegisteredException("Synchronization", ref);
        }

        /* We have to check that the new priority is not already used */
        NssReadSyncAttrRsp frorsp = retrieveFroAttributes(coord);

        /* The priorities assigned to the different sync references */
        int[] allPrios = frorsp.getSyncRefPriority();

        /* Check that the priority is not already in use */
        boolean prioExist = false;


        // newPrio is compared with every FRO priority, including the one ref already holds. So
        // asking for the priority the reference already has raises PriorityAlreadyInUseException.
        for (index = 0; index < NssSyncProxy.NR_OF_SYNC_REF_RESOURCES && !prioExist; index++) {
            prioExist = allPrios[index] == newPrio;
        }

        if (prioExist) {
            throw new PriorityAlreadyInUseException("Synchronization", newPrio);
        }

        /* The SAFE-ID for the MO that is registered as a synchronization reference */
        int froId = syncRef.getFroId(coord);

        int moTypeNr = moTypeName2FroClassNo(syncRef);

        NssSyncPriorityChangeRsp response = syncFroProxy
                .sendSyncPriorityChangeReq(coord.getTransactionID(), moTypeNr,
                            froId, newPrio);
        checkSignal(response);


        switch (response.getResult()) {

        case NssSyncProxy.NSS_SYNC_RESULT_OK:

            /* Prepare SYNC attributes for notifications */
            String[] name = { "syncRefPriority" };
            // Only syncRefPriority is notified, read fresh from the FRO. The slot array is
            // untouched because priorities are held by the FRO, not in this MO's persisted
            // attributes.
            Object[] value = { convertIntToObjArray(getSyncRefPriority(coord)) };
            notificationSender.pushAVC(this, name, value, coord);

            break;

        default:
            throw new FroRequestFailedException(
                "Synchronization", NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE,
                "ActionChangeSyncRefPriorityReq: "
                + syncFroProxy.getResultMsg(response.getResult()),
                response.getResult());
        }
    }

    private Integer[] convertIntToObjArray(int[] prioArray) {

        // Each int is boxed for pushAVC, and an empty array gives an empty Integer array.
        int size = prioArray.length;
        Integer[] iArray = new Integer[size];

        for (int index = 0; index < size; index++) {
            int intValue = prioArray[index];
            iArray[index] = new Integer(intValue);
        }

        return iArray;
    }

    /**
     * Reset loss of tracking of the Synchronizable MO.
     * 
     * @param ref -
     *            Synchronization reference
     * @param coord -
     *            Coordinator associated with the transaction currently in
     *            progress
     * @return void
     * @throws InvalidReferenceException
     *             If MO passed as a reference is other than instance of
     *             Synchronization reference
     * @throws NotRegisteredException
     *             If referred MO is not registered
     * @throws FroRequestFailedException
     *             The operation has failed with some error code
     * @throws FroNotAccessibleException
     *             If FRO not responding
     * @throws TransactionRequiredException
     *             If operating outside an active transaction
     * @throws MoAccessException
     *             Exception raised by the backend
     */
    public void actionResetLossOfTracking(ManagedObject ref, Coordinator coord)
            throws MoAccessException {

        /* The actionName method should start with the actual verification step.
         * So the following lines should always be the first ones */
        MoAttributeValidator.checkTransaction(coord);

        data.handleTransaction(coord, MoData.WRITE_ACCESS);

        if (ref == null) {
            /* This might happen when a reference MO is removed from PM database
             * while the action was still ongoing */
            throw new InvalidReferenceException(
                "Synchronization", "Referred MO is null");
        } else if(!(ref instanceof SyncReservable)) {
            /* Is the referred MO Synchronizable? */
            throw new InvalidReferenceException(
                "Synchronization", ref);
        }
        SyncReservable syncRef = (SyncReservable) ref;

        /* Is the ref in the list of sync references? */
        ManagedObject[] MoList = retrieveRefArray(coord);

        int index;
        boolean match = false;

        for (index = 0; index < NssSyncProxy.NR_OF_SYNC_REF_RESOURCES && !match; index++) {
            match = MoList[index] == ref;
        }

        if (!match) {
            throw new NotRegisteredException("Synchronization", ref);
        }

        /* The SAFE-ID for the MO that is registered as a sync reference */
        int froId = syncRef.getFroId(coord);
        int moTypeNr = moTypeName2FroClassNo(syncRef);

        NssResetLossOfTrackingRsp response = syncFroProxy
            .sendResetLossOfTrackingReq(coord.getTransactionID(),moTypeNr, froId);

        checkSignal(response);


        switch (response.getResult()) {

        case NssSyncProxy.NSS_SYNC_RESULT_OK:
            break;
        default:
            throw new FroRequestFailedException(
                "Synchronization", NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE,
                "ActionResetLossOfTrackingReq: "
                + syncFroProxy.getResultMsg(response.getResult()),
                response.getResult());
        }
    }

    /**
     * Add synchronization reference to the Synchronizable MOs.
     * 
     * @param ref -
     *            Synchronization reference to add
     * @param prio -
     *            Synchronization reference Priority
     * @param useRecvQl -
     *            to use received quality Level or not
     * @param adminQ -
     *            Quality of the reference
     * @param coord -
     *            Coordinator associated with the transaction currently in
     *            progress
     * @return void
     * @throws InvalidReferenceException
     *             If MO passed as a reference is other than instance of
     *             Synchronization reference
     * @throws MaxNoOfRefRegisteredException
     *             If there are already 8 registered
     * @throws AlreadyRegisteredException
     *             If referred MO is already registered
     * @throws PriorityAlreadyInUseException
     *             If the priority of the referred MO is already in use
     * @throws ValueOutOfRangeException
     *             When the input is of wrong type or value out of range
     * @throws PriorityOutOfRangeException
     *             When passed priority value is out of specified range
     * @throws NotUniqueFroIdException
     *             If a reference with the same FRO id and class is already
     *             registered
     */
    public void actionAddSyncRefResourceQl(ManagedObject ref, int prio, int useRecvQl, int adminQ,
            Coordinator coord) throws MoAccessException {

        /* The actionName method should start with the actual verification
         * step.
         * So the following lines should always be the first ones
         */

        MoAttributeValidator.checkTransaction(coord);

        data.handleTransaction(coord, MoData.WRITE_ACCESS);

        /* This might happen when a reference MO is removed from PM database
         * while the action was still ongoing */
        if (ref == null) {
            throw new InvalidReferenceException(
                    "Synchronization", "Referred MO is null");

        } else if(!(ref instanceof SyncReservable)) {

            /* Is the referred MO Synchronizable? */
            throw new InvalidReferenceException(
                    "Synchronization", ref);
        }

        SyncReservable syncRef = (SyncReservable) ref;

        /*
         * check prio is within range (1.. 8)
         */
        if ((prio < 1)
        || (prio > 8)) {
            throw new PriorityOutOfRangeException("Synchronization", prio);
        }

        /*
         * get the telecom standard to check admin quality range
         */
        int telecomStand = getTelecomStandard(coord);

        // adminQ is checked against the telecom standard the FRO reports now. For example, with
        // standard 1, the values 5 to 11, 17 and 18 pass, and 4 fails.
        if(!isValidRangeForQL(telecomStand, adminQ)){

            String usrmsg = "The adminQuality value " + adminQ +
            " does not fit in the specified range" +
            " as per telecomStandard value[ " + telecomStand + " ].";

            throw new ValueOutOfRangeException(
                    "adminQuality",
                    "Synchronization", usrmsg);
        }

        /*
         * check use received quality value
         */
        if((useRecvQl != 1)
        && (useRecvQl != 0))  {

            throw new ValueOutOfRangeException(
                    "useReceivedQl","Synchronization");
        }

        /* Is the referred MO already registered, and is there a free slot? */
        ManagedObject[] MoList = retrieveRefArray(coord);
        boolean alreadyRegistered = false;
        boolean slotFree = false;

        /* Look for the referred MO or the first free slot */
        int nbrOfSlots = NssSyncProxy.NR_OF_SYNC_REF_RESOURCES;
        int slotIndex;
        for (slotIndex = 0; slotIndex < nbrOfSlots && !alreadyRegistered &&
        !slotFree; slotIndex++) {
            alreadyRegistered = (MoList[slotIndex] == ref);
            slotFree = (MoList[slotIndex] == null);
        }
        slotIndex--;

        if (alreadyRegistered) {
            throw new AlreadyRegisteredException(
                    "Synchronization", ref);

        } else if (!slotFree) {
            throw new MaxNoOfRefRegisteredException("Synchronization");
        }

        /* check that the priority is not already in use */
        NssReadSyncAttrRsp frorsp = retrieveFroAttributes(coord);

        /* The priorities assigned to the different sync references */
        int[] allPrios = frorsp.getSyncRefPriority();

        /* The SAFE-IDs and class numbers of the registered references */
        int[] allFroIds = frorsp.getFroIds();
        int[] classNbrs = frorsp.getFroClassNumbers();

        int index;
        boolean prioExist = false;

        for (index = 0; (index < nbrOfSlots) && !prioExist; index++) {
            prioExist = (allPrios[index] == prio);
        }

        if (prioExist) {
            throw new PriorityAlreadyInUseException("Synchronization", prio);
        }

        /* contains the different SAFE class numbers */
        int moTypeNr = moTypeName2FroClassNo(syncRef);
        int froId = syncRef.getFroId(coord);
        int acsPortNo = 0;

        // Only these classes can be added with quality settings. IP Sync Ref, Physical Path Term
        // and GPS Out Sync Link fall to the default branch, which logs and throws
        // InvalidReferenceException before anything is reserved.
        switch (moTypeNr) {
        case NSS_REF_FROCLASS_TU_DEDICATED:
        case NSS_REF_FROCLASS_GPS_SYNC_REF:
        case NSS_REF_FROCLASS_HPTSI_SYNC_REF:
        case NSS_REF_FROCLASS_PKT_TIME_SYNC_REF:
        case NSS_REF_FROCLASS_PKT_FREQ_SYNC_REF:
        case NSS_REF_FROCLASS_ETHERNET_PORT_REF:
        case NSS_REF_FROCLASS_GIGABIT_ETH_REF:

            /* A TU reference cannot use the received quality level */
            if (moTypeNr == NSS_REF_FROCLASS_TU_DEDICATED && useRecvQl == 1) {
                // A TU dedicated reference accepts useRecvQl 0 only. This rejection also comes
                // before syncReserve.
                throw new OperationNotAllowedException(
                        "TuSyncRef cannot have value true for useReceivedQl",
                        "Synchronization");
            }

            if(moTypeNr == NSS_REF_FROCLASS_GIGABIT_ETH_REF){

                ManagedObject circuitPackMo = PiuUtils.findPiuParent(ref);
                if(circuitPackMo instanceof PiuDeviceMo){
                    /* Is it a PIU device? Then use its plug-in unit */
                    PlugInUnitMo piumo = (PlugInUnitMo)circuitPackMo.getParent();
                    circuitPackMo = piumo;
                } else if (!(circuitPackMo instanceof PlugInUnitMo)) {
                    /* Is the parent a plug-in unit? */
                    throw new InvalidReferenceException(
                            "Synchronization", syncRef);
                }
                /* Get the ACS port number */
                acsPortNo = ((SlotMoInternal)circuitPackMo.getParent())
                    .getAsciPortNumber(coord);
            }

            /* Check that no registered reference has the same FRO id and class */
            boolean sameFROid = false;
            // Here the duplicate FRO id check follows the ACS port lookup, whereas
            // actionAddSyncRefResource does it before. In both actions it still precedes
            // syncReserve.
            for (index = 0; (index < nbrOfSlots) && !sameFROid; index++) {
                sameFROid = ((allFroIds[index] == froId) && (classNbrs[index] == moTypeNr));
            }
            if (sameFROid) {
                throw new NotUniqueFroIdException(
                        "Synchronization", froId);
            }

            /* now control will come here only when we're ok with
             * the conditions set. So reserve the ref.
             */
            syncRef.syncReserve(coord, this);

            /* now let's send the request to NSS */
            NssSyncRefRegisterQlRefRsp frorsp2 = syncFroProxy
                .sendRefRegisterQlRefReq(coord.getTransactionID(),
                        moTypeNr, froId, prio, acsPortNo,useRecvQl,adminQ,
                        isReservedByAnotherMO(ref, coord));
            checkSignal(frorsp2);

            switch (frorsp2.getResult()) {

            case NssSyncProxy.NSS_SYNC_RESULT_OK:

                /* We have to update the MAO array. */
                data.handleTransaction(coord, MoData.WRITE_ACCESS);
                MoList[slotIndex] = ref;
                putRefArray(MoList);

                /* Prepare SYNC attributes for notifications */
                Object[] value = { getSyncReference(coord),
                    convertIntToObjArray(getSyncRefPriority(coord)),
                new Integer(useRecvQl), new Integer(adminQ) };
                // Besides the full reference array and the fresh priority array, the two quality
                // values are published as single Integers. name and value must stay in the same
                // order.
                String[] name = { "syncReference",
                    "syncRefPriority",
                    "useReceivedQl",
                    "adminQuality" };


                notificationSender.pushAVC(this, name, value, coord);
                break;

            default:
                throw new FroRequestFailedException(
                    "Synchronization", NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE,
                    "ActionAddSyncRefResourceQlReq: "
                    + syncFroProxy.getResultMsg(frorsp2.getResult()),
                    frorsp2.getResult());
            }

            break;
        default:
            MessageLog.traceError(this.getClass(), "Action addSyncRefResourceQl"
                    + " can be performed on references from PacketFrequencySyncRef," 
                    + " PacketTimeSyncRef, GpsSyncRef, HptsiSyncRef, TuSyncRef, EthernetPort" 
                    + " and GigaBitEthernet MO's only.");
            throw new InvalidReferenceException("Synchronization", ref);

        }

    }

    /**
     * Change Synchronizable MOs reference adminQuality/useRecQl.
     * 
     * @param useRecvQl -
     *            to use received quality Level or not
     * @param ref -
     *            Synchronization reference to change
     * @param adminQ -
     *            Quality of the reference
     * @param coord -
     *            Coordinator associated with the transaction currently in
     *            progress
     * @return void
     * @throws InvalidReferenceException
     *             If MO passed as a reference is other than instance of
     *             Synchronization reference
     * @throws ValueOutOfRangeException
     *             When the input is of wrong type or value out of range
     * @throws OperationNotAllowedException
     *             When ref is a TuSyncRef and useRecvQl is true, or ref was
     *             not added using action addSyncRefResourceQl
     * @throws NotRegisteredException
     *             If the referred MO is not registered to this MO
     */
    public void actionChangeSyncRefResourceQl(int useRecvQl, ManagedObject ref,
            int adminQ, Coordinator coord) throws MoAccessException {

        /* The actionName method should start with the actual verification
         * step.
         * So the following lines should always be the first ones
         */

        MoAttributeValidator.checkTransaction(coord);

        data.handleTransaction(coord, MoData.WRITE_ACCESS);

        if (ref == null) {

            /* This might happen when a reference MO is removed from
             * PM database
             * while the action was still ongoing
             */
            throw new InvalidReferenceException(
                    "Synchronization", "Referred MO is null");

        } else if(!(ref instanceof SyncReservable)) {

            /* Is the referred MO Synchronizable? */
            throw new InvalidReferenceException(
                    "Synchronization", ref);
        }

        /*
         * get the telecom standard to check admin quality range
         */
        int telecomStand = getTelecomStandard(coord);

        if(!isValidRangeForQL(telecomStand, adminQ)){

            String usrmsg = "The adminQuality value " + adminQ +
            " does not fit in the specified range" +
            " as per telecomStandard value[ " + telecomStand + " ].";

            throw new ValueOutOfRangeException(
                    "adminQuality",
                    "Synchronization", usrmsg);
        }

        /*
         * check use received quality value
         */
        if((useRecvQl != 1)
        && (useRecvQl != 0))  {

            throw new ValueOutOfRangeException(
                    "useReceivedQl",
                    "Synchronization");
        }


        // This cast follows the instanceof check at the top of the action, so it cannot fail. It
        // comes after the quality checks, so bad quality input is reported first.
        SyncReservable syncRef = (SyncReservable) ref;

        /* Is the ref in the list of sync references? */
        ManagedObject[] MoList = retrieveRefArray(coord);

        int index;
        boolean match = false;

        for (index = 0; index < NssSyncProxy.NR_OF_SYNC_REF_RESOURCES && !match; index++) {
            match = MoList[index] == ref;
        }

        if (!match) {
            throw new NotRegisteredException(
                    "Synchronization", ref);
        }

        int froId = syncRef.getFroId(coord);
        int moTypeNr = moTypeName2FroClassNo(syncRef);

        // The accepted classes match those of actionAddSyncRefResourceQl. Any other class is
        // logged and rejected with InvalidReferenceException.
        switch (moTypeNr) {
        case NSS_REF_FROCLASS_TU_DEDICATED:
        case NSS_REF_FROCLASS_GPS_SYNC_REF:
        case NSS_REF_FROCLASS_HPTSI_SYNC_REF:
        case NSS_REF_FROCLASS_PKT_TIME_SYNC_REF:
        case NSS_REF_FROCLASS_PKT_FREQ_SYNC_REF:
        case NSS_REF_FROCLASS_ETHERNET_PORT_REF:
        case NSS_REF_FROCLASS_GIGABIT_ETH_REF:

            /* A TU reference cannot use the received quality level */
            if (moTypeNr == NSS_REF_FROCLASS_TU_DEDICATED && useRecvQl == 1) {
                throw new OperationNotAllowedException(
                        "TuSyncRef cannot have value true for useReceivedQl",
                        "Synchronization");
            }

            /* now let's send the request to NSS */

            NssSynchChangeSyncRefResourceQualityRsp response = syncFroProxy
                .sendChangeSyncRefResourceQlReq(
                    coord.getTransactionID(), moTypeNr, froId,
                    useRecvQl, adminQ);

            checkSignal(response);

            switch (response.getResult()) {

            case NssSyncProxy.NSS_SYNC_RESULT_OK:

                /* Prepare SYNC attributes for notifications */
                String[] name = { "syncReference",
                    "useReceivedQl",
                    "adminQuality" };

                // Here the syncReference entry carries only ref. The add and remove actions
                // publish the full eight-slot array under the same name.
                Object[] value = { ref, new Integer(useRecvQl),
                    new Integer(adminQ) };

                notificationSender.pushAVC(this, name, value, coord);

                break;
            // Result 13 is the one FRO code mapped to OperationNotAllowedException. It covers a
            // reference that was not registered through addSyncRefResourceQl. Every other non-zero
            // result becomes FroRequestFailedException.
            case NssSyncProxy.NSS_SYNC_CHANGE_ADMIN_QUALITY_RESULT_NOT_OK:
                throw new OperationNotAllowedException(
                        "The action changeSyncRefResourceQl cannot " +
                        "be performed "+
                        "as reference " + ref +
                        " is not added using action addSyncRefResourceQl.",
                        "Synchronization");
            default:
                throw new FroRequestFailedException(
                        "Synchronization",
                        NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE,
                        "ActionChangeSyncRefResourceQlReq: "
                        + syncFroProxy.getResultMsg(
                            response.getResult()),
                            response.getResult());
            }

            break;

        default:
            MessageLog.traceError(this.getClass(), "Action changeSyncRefResourceQl"
                    + " can be performed on references from PacketFrequencySyncRef," 
                    + " PacketTimeSyncRef, GpsSyncRef, HptsiSyncRef, TuSyncRef, EthernetPort" 
                    + " and GigaBitEthernet MO's only.");
            throw new InvalidReferenceException("Synchronization", ref);
        }
    }

    /**
     * Writes array of Managed Objects into attribute array.
     * 
     * @param array
     */
    private void putRefArray(ManagedObject[] array) {

        // The array must hold at least eight entries, and entry i goes to syncReference(i + 1).
        // Values are set without a coordinator, so callers take write access first, as the actions
        // do.
        syncReference1.setValue(array[0]);
        syncReference2.setValue(array[1]);
        syncReference3.setValue(array[2]);
        syncReference4.setValue(array[3]);
        syncReference5.setValue(array[4]);
        syncReference6.setValue(array[5]);
        syncReference7.setValue(array[6]);
        syncReference8.setValue(array[7]);
    }

    /**
     * Reads array of Managed Objects from attribute array.
     * 
     * @param coord -
     *            The coordinator associated with the transaction currently in
     *            progress.
     * @return ManagedObject[]
     * @throws MoRemovedException
     */
    private ManagedObject[] retrieveRefArray(Coordinator coord)
            throws MoRemovedException {
        // This always returns exactly eight entries, with null for empty slots. The eight-slot
        // loops in the actions rely on this size.
        ManagedObject[] moArray = new ManagedObject[NssSyncProxy.NR_OF_SYNC_REF_RESOURCES];

        moArray[0] = syncReference1.getValue(coord);
        moArray[1] = syncReference2.getValue(coord);
        moArray[2] = syncReference3.getValue(coord);
        moArray[3] = syncReference4.getValue(coord);
        moArray[4] = syncReference5.getValue(coord);
        moArray[5] = syncReference6.getValue(coord);
        moArray[6] = syncReference7.getValue(coord);
        moArray[7] = syncReference8.getValue(coord);

        return moArray;

    }

    /*
     * Maps each registered reference MO to its index in the FRO lists, by
     * comparing the MO's FRO id and FRO class number and requiring a non-zero
     * activity. A "-1" value in the index array means that no corresponding
     * element exists in the FRO lists.
     */
    private int[] mapIndexes2Mao(ManagedObject[] MoList,
    int[] syncRefActivity, int[] allFroIds, int[] froClassNumbers,
            Coordinator coord) throws MoAccessException {

        // All three arrays follow the slot layout of MoList (eight entries when it comes from
        // retrieveRefArray), not the length of the FRO lists. So map[i] is an index into the FRO
        // lists for slot i.
        int[] arrIdMao = new int[MoList.length];
        int[] arrIdFroClass = new int[MoList.length];
        int[] map = new int[MoList.length];

        for (int i = 0; i < MoList.length; i++) {
            int ctrl = 0;
            // Empty slots are null, and null is never an instance of SyncReservable. So empty
            // slots always map to -1 and never call getFroId. A stored reference of a type that
            // moTypeName2FroClassNo does not list makes it throw InvalidReferenceException. That
            // exception escapes from here and fails every per-reference getter.
            if (MoList[i] instanceof SyncReservable) {
                SyncReservable syncRef = (SyncReservable) MoList[i];
                ctrl = 1;
                arrIdMao[i] = syncRef.getFroId(coord);
                arrIdFroClass[i] = moTypeName2FroClassNo(syncRef);
            }

            if (ctrl != 0) {
                map[i] = -1;
                for (int j = 0; j < allFroIds.length; j++) {
                    // FRO entries must match on both FRO id and FRO class number, because
                    // references of different classes can share an FRO id. Entries whose activity
                    // is 0 are skipped, so an MO whose only FRO entry has activity 0 maps to -1.
                    // The first matching entry wins. syncRefActivity and froClassNumbers are read
                    // at index j, so both must be at least as long as allFroIds.
                    if (allFroIds[j] == arrIdMao[i]
                            && froClassNumbers[j] == arrIdFroClass[i]
                            && syncRefActivity[j] != 0) {
                        map[i] = j;
                        break;
                    }
                }
            } else {
                map[i] = -1;
            }
        }

        return map;
    }

    /**
     * This getter method returns the data held by the NSS Sync FRO
     * 
     * @param coord -
     *            Transaction coordinator
     * @return NssReadSyncAttrRsp object containing reads Sync data attributes
     *         held by the FRO
     * @throws FroNotAccessibleException -
     *             if the FRO does not respond to the request
     * @throws FroRequestFailedException -
     *             If the FRO responds with an unexpected result code
     * @throws TransactionRequiredException -
     *             Active transaction missing
     * @throws MoAccessException
     *             Exception raised by the backend
     */
    private NssReadSyncAttrRsp retrieveFroAttributes(Coordinator coord)
            throws FroNotAccessibleException, TransactionRequiredException,
            MoAccessException {

        NssReadSyncAttrRsp response;

        // A null coordinator reads with transaction id 0 instead of failing here.
        if (coord == null) {
            response = syncFroProxy.sendReadAttributesReq(0);
        } else {
            response = syncFroProxy.sendReadAttributesReq(coord.getTransactionID());
        }

        checkSignal(response);

        // Only result 0 counts as success, so callers never see a response that carries an error
        // code.
        switch (response.getResult()) {

        case NssSyncProxy.NSS_SYNC_RESULT_OK:
            /* Sync values retrieved successfully */
            break;

        default:
            throw new FroRequestFailedException(
                    "Synchronization",
                    NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE, "GetAttrReq: "
                            + syncFroProxy.getResultMsg(response.getResult()),
                    response.getResult());
        }

        return response;
    }

    /**
     * Checks the TimeHoldoverAlarmConfig attribute struct.
     * 
     * @param config -
     *            Configuration struct to check
     * @throws ValueOutOfRangeException -
     *            While range of value is not valid
     * @throws WrongAttributeTypeException- 
     *            While wrong value is specified
     */
    private static void checkTimeHoldoverAlarmConfig(Struct config)
            throws MoAccessException {

        // An absent value is null and fails the instanceof test, so a missing field is reported as
        // WrongAttributeTypeException.
        if (!(config.getValue("enable") instanceof Boolean)) {
            throw new WrongAttributeTypeException("enable",
                    "Synchronization");
        }

        if (!(config.getValue("filterTime") instanceof Integer)) {
            throw new WrongAttributeTypeException("filterTime",
                    "Synchronization");
        }

        // The earlier type check means this cast cannot fail. Time holdover accepts a filterTime
        // of 1 to 15 inclusive, so 0 is rejected.
        int filterTime = ((Integer) config.getValue("filterTime")).intValue();

        /* Ensure the setup value falls into the correct range */
        if (filterTime < 1
            || filterTime > 15) {
            throw new ValueOutOfRangeException("filterTime",
                    "Synchronization");
        }

    }

    /**
     * Checks the FreqHoldoverAlarmConfig attribute struct.
     * 
     * @param config -
     *            Configuration struct to check
     * @throws ValueOutOfRangeException -
     *            While range of value is not valid
     * @throws WrongAttributeTypeException- 
     *            While wrong value is specified
     */
    private static void checkFreqHoldoverAlarmConfig(Struct config)
            throws MoAccessException {

        if (!(config.getValue("enable") instanceof Boolean)) {
            throw new WrongAttributeTypeException("enable",
                    "Synchronization");
        }

        if (!(config.getValue("filterTime") instanceof Integer)) {
            throw new WrongAttributeTypeException("filterTime",
                    "Synchronization");
        }

        // Frequency holdover accepts 0 to 100 inclusive. Unlike time holdover, it allows 0.
        int filterTime = ((Integer) config.getValue("filterTime")).intValue();

        /* Ensure the setup value falls into the correct range */
        if (filterTime < 0
                || filterTime > 100) {
            throw new ValueOutOfRangeException("filterTime",
                    "Synchronization");
        }

    }

    /**
     * This method checks to see if the received signal is not null. If null
     * then throw an exception
     * 
     * @param signal -
     *            The signal to be checked
     * @throws FroNotAccessibleException- FRO is not accessible
     */
    private static void checkSignal(Signal signal)
            throws FroNotAccessibleException {

        // A null response is treated as the FRO not answering and becomes
        // FroNotAccessibleException. Non-null responses are left for the caller to check by result
        // code.
        if (signal == null) {
            throw new FroNotAccessibleException("Synchronization",
                    NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE);
        }
    }

    /**
     * moTypeName2FroClassNo
     * 
     * Implemented to get Class Number defined in SAFE, after getting MO Object.
     *
     * @param ref - Reserved MO
     * @return  : 
     *   0 = physical Path Term
     *   1 = TU dedicated
     *   2 = IP Sync Ref
     *   3 = GPS Sync Ref
     *   4 = Packet-Time Sync Ref
     *   5 = Packet-Frequency Sync Ref
     *   6 = HPTSI Sync Ref
     *   7 = Gigabit Ethernet Ref
     *   8 = GPS Out Sync Link
     *   10 = Ethernet Port Ref
     * @throws MoAccessException 
     */
    private int moTypeName2FroClassNo(SyncReservable ref)
        throws MoAccessException {

        int moClassType = 0;
        // The checks run in this order and the first match wins, so a reference implementing
        // several of these types gets the earliest class. Class number 9 is never produced. Any
        // other SyncReservable throws InvalidReferenceException before any FRO request is sent.
        if ( ref instanceof TuSyncRefMo){
            moClassType = NSS_REF_FROCLASS_TU_DEDICATED;
        } else if ( ref instanceof IpSyncReference){
            moClassType = NSS_REF_FROCLASS_IP_SYNC_REF;
        } else if ( ref instanceof PDHSyncReference){
            moClassType = NSS_REF_FROCLASS_PHYSICAL_PATH_TERM;
        } else if ( ref instanceof GpsSyncRefMo){
            moClassType = NSS_REF_FROCLASS_GPS_SYNC_REF;
        } else if ( ref instanceof PacketTimeSyncRefMo){
            moClassType = NSS_REF_FROCLASS_PKT_TIME_SYNC_REF;
        } else if ( ref instanceof PacketFrequencySyncRefMo){
            moClassType = NSS_REF_FROCLASS_PKT_FREQ_SYNC_REF;
        } else if ( ref instanceof HptsiSyncRefMo){
            moClassType = NSS_REF_FROCLASS_HPTSI_SYNC_REF;
        } else if ( ref instanceof GigabitEthernetRef){
            moClassType = NSS_REF_FROCLASS_GIGABIT_ETH_REF;
        } else if ( ref instanceof GpsOutSyncLinkMo){
            moClassType = NSS_REF_FROCLASS_GPS_OUT_SYNC_LINK;
        } else if ( ref instanceof EthernetPortRef){
            moClassType = NSS_REF_FROCLASS_ETHERNET_PORT_REF;
        } else {
            throw new InvalidReferenceException("Synchronization", ref);
        }

        return moClassType;
    }
}
