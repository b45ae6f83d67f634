/*
 * Drives the sync reference actions of the Synchronization MO against the booted example host:
 * add, remove, priority change, loss-of-tracking reset and the quality-level add and change. Class
 * setup creates eight PacketTimeSyncRef MOs in one committed transaction. It also puts a recording
 * process in place of the sync FRO service, so tests can inspect the signals that reached the FRO,
 * and class teardown puts the real FRO back. Each test runs in its own transaction from begin, and
 * the after-method removes every registered reference before committing, so each test starts with
 * all eight slots empty. Most results are read as eight-entry per-slot arrays or from the last AVC
 * the MO sent.
 */
package se.elnolia.cello.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import enea.ose.system.OseProcess;
import enea.ose.system.Signal;
import se.elnolia.cello.host.ExampleHost;
import se.elnolia.cello.mao.InvalidReferenceException;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.sync.fropxy.NssSyncProxy;
import se.elnolia.cello.sync.fropxy.NssSyncRefRegisterReq;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The sync reference actions of the Synchronization MO and its per-slot reads, with
 * PacketTimeSyncRef MOs (FRO class 4) and the GigaBitEthernet (FRO class 7) as references.
 */
public class SyncReferenceTest {
    /**
     * The recorder is registered under this name, so every request the MO's proxy sends to the
     * sync FRO passes through it.
     */
    private static final String SERVICE = NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE;
    /**
     * FRO class numbers, used with a FRO id to address a reference at the FRO, as in setRefState
     * and getLossOfTrackingResets, and expected as the first word of the register request.
     */
    private static final int PTSR = 4;
    private static final int GIGE = 7;

    private static ExampleHost.Node node;
    private static SynchronizationMoImpl sync;
    private static ManagedObject gigE;
    /** PacketTimeSyncRef=51..58, ptpDomain 81..88. */
    private static final List<PacketTimeSyncRefMo> ptsr = new ArrayList<>();
    /** Stands for the sync FRO service while this class runs: keeps what reaches the FRO. */
    private static final List<Signal> toFro = new ArrayList<>();

    /**
     * One transaction per test, created in begin and committed in the after-method; all actions of
     * a test share its coordinator.
     */
    private Control control;
    private Coordinator co;

    @BeforeClass
    public static void bootAndCreateReferences() throws Exception {
        node = ExampleHost.boot();
        sync = SynchronizationMoImpl.instance();
        gigE = node.gigaBitEthernet;
        // All eight creations share this one transaction, which is committed once after the loop
        // so the MOs exist before any test runs.
        Control c = InitialMaoContext.instance().getTransactionFactory().create(15);
        for (int i = 1; i <= 8; i++) {
            // List index i-1 holds id 5i, so ptsr.get(0) is PacketTimeSyncRef=51; every one uses
            // the GigaBitEthernet as its transport layer.
            ptsr.add((PacketTimeSyncRefMo) InitialMaoContext.instance().getMoAccessor()
                    .lookupFactory("PacketTimeSyncRef").create(node.transportNetwork,
                            new AttrList().put("PacketTimeSyncRefId", "5" + i)
                                    .put("transportLayerRef", gigE).put("ptpDomain", 80 + i),
                            c.getCoordinator()));
        }
        c.getTerminator().commit();
        // The service is removed first so the recorder takes the FRO's place under the same name.
        OseNameServer.remove(SERVICE);
        OseNameServer.register(SERVICE, new OseProcess() {
            @Override
            public Signal receive(Signal signal, OseProcess sender) {
                toFro.add(signal);
                // Every signal is recorded and then handed to the real FRO, whose answer is
                // returned, so the MO gets the same replies it would get without the recorder.
                return node.syncFro.receive(signal, sender);
            }
        });
    }

    @AfterClass
    public static void restoreService() {
        // The real FRO goes back under the service name so other test classes are not left talking
        // to the recorder.
        OseNameServer.remove(SERVICE);
        OseNameServer.register(SERVICE, node.syncFro);
    }

    @Before
    public void begin() {
        control = InitialMaoContext.instance().getTransactionFactory().create(15);
        co = control.getCoordinator();
    }

    /** Leaves the reference table empty. */
    @After
    public void emptyTableAndCommit() throws Exception {
        // getSyncReference returns all eight slots with null for empty ones, so only occupied
        // slots are removed; the commit then closes this test's transaction.
        for (ManagedObject ref : sync.getSyncReference(co)) {
            if (ref != null) {
                sync.actionRemoveSyncRefResource(ref, co);
            }
        }
        control.getTerminator().commit();
    }

    @Test
    public void addReadBackPerSlotAndRemove() throws Exception {
        // With an empty table the reference lands in slot 0.
        sync.actionAddSyncRefResource(gigE, 5, co);

        assertArrayEquals(slots(gigE), sync.getSyncReference(co));
        assertArrayEquals(new ManagedObject[] { sync }, node.gigaBitEthernet.getReservedBy(co));
        // The register request carries FRO class, FRO id, priority and ACS port number in words 1
        // to 4; lastToFro picks the newest request of that number.
        Signal register = lastToFro(NssSyncRefRegisterReq.SIGNAL_NUMBER);
        assertEquals(GIGE, register.getWord(1));
        assertEquals(ExampleHost.GIGABIT_ETHERNET_FRO_ID, register.getWord(2));
        assertEquals(5, register.getWord(3));
        assertEquals(ExampleHost.ACS_PORT_NUMBER, register.getWord(4));
        // The add notifies the reference and priority arrays in one AVC; empty slots show priority
        // 0.
        NotificationSender.Avc avc = lastAvc();
        assertArrayEquals(new String[] { "syncReference", "syncRefPriority" }, avc.names);
        assertArrayEquals(slots(gigE), (Object[]) avc.values[0]);
        assertArrayEquals(new Integer[] { 5, 0, 0, 0, 0, 0, 0, 0 }, (Object[]) avc.values[1]);

        // setRefState returns true only while the FRO knows the reference; afterwards status and
        // operQualityLevel show the reported values in slot 0, while every other slot keeps the
        // fixed values asserted here.
        assertTrue(node.syncFro.setRefState(GIGE, ExampleHost.GIGABIT_ETHERNET_FRO_ID, 2, 5));
        assertArrayEquals(new int[] { 5, 0, 0, 0, 0, 0, 0, 0 }, sync.getSyncRefPriority(co));
        assertArrayEquals(new int[] { 1, 1, 1, 1, 1, 1, 1, 1 }, sync.getSyncRefActivity(co));
        assertArrayEquals(new int[] { 2, 0, 0, 0, 0, 0, 0, 0 }, sync.getSyncRefStatus(co));
        assertArrayEquals(new int[] { 5, 21, 21, 21, 21, 21, 21, 21 },
                sync.getOperQualityLevel(co));
        assertArrayEquals(new int[] { 16, 16, 16, 16, 16, 16, 16, 16 }, sync.getAdminQuality(co));
        assertArrayEquals(new int[8], sync.getUseReceivedQl(co));

        // Removal empties slot 0, releases the reservation and unregisters the reference at the
        // FRO, so a later setRefState for it returns false.
        sync.actionRemoveSyncRefResource(gigE, co);

        assertArrayEquals(new ManagedObject[8], sync.getSyncReference(co));
        assertEquals(0, node.gigaBitEthernet.getReservedBy(co).length);
        assertFalse(node.syncFro.setRefState(GIGE, ExampleHost.GIGABIT_ETHERNET_FRO_ID, 2, 5));
    }

    @Test
    public void addRefusalsReserveNothing() throws Exception {
        PacketTimeSyncRefMo first = ptsr.get(0);
        PacketTimeSyncRefMo other = ptsr.get(1);
        // Each of these is refused before anything is reserved: null, an MO that is not a sync
        // reference, priorities 0 and 9 outside 1..8, and a null coordinator, so the table is
        // still empty afterwards.
        assertThrows(InvalidReferenceException.class,
                () -> sync.actionAddSyncRefResource(null, 1, co));
        assertThrows(InvalidReferenceException.class,
                () -> sync.actionAddSyncRefResource(node.slot, 1, co));
        assertThrows(PriorityOutOfRangeException.class,
                () -> sync.actionAddSyncRefResource(other, 0, co));
        assertThrows(PriorityOutOfRangeException.class,
                () -> sync.actionAddSyncRefResource(other, 9, co));
        assertThrows(TransactionRequiredException.class,
                () -> sync.actionAddSyncRefResource(other, 1, null));
        assertArrayEquals(new ManagedObject[8], sync.getSyncReference(co));

        // With first at priority 1, other is refused for that priority and first cannot be added a
        // second time; neither refusal reserves other.
        sync.actionAddSyncRefResource(first, 1, co);
        assertThrows(PriorityAlreadyInUseException.class,
                () -> sync.actionAddSyncRefResource(other, 1, co));
        assertThrows(AlreadyRegisteredException.class,
                () -> sync.actionAddSyncRefResource(first, 2, co));
        assertEquals(0, other.getReservedBy(co).length);
        assertArrayEquals(new ManagedObject[] { sync }, first.getReservedBy(co));

        // Fill the eight slots; a ninth is refused even before its priority is looked at.
        sync.actionAddSyncRefResource(gigE, 2, co);
        // i runs from 1 to 6 and adds ptsr.get(i) at priority i+2, so with first at 1 and gigE at
        // 2 all eight slots hold priorities 1 to 8, and other sits in slot 2 with priority 3.
        for (int i = 1; i < 7; i++) {
            sync.actionAddSyncRefResource(ptsr.get(i), i + 2, co);
        }
        PacketTimeSyncRefMo ninth = ptsr.get(7);
        // Priority 1 is taken by first, yet the error is the full table, so capacity is checked
        // before priority.
        assertThrows(MaxNoOfRefRegisteredException.class,
                () -> sync.actionAddSyncRefResource(ninth, 1, co));
        assertEquals(0, ninth.getReservedBy(co).length);
        assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6, 7, 8 }, sync.getSyncRefPriority(co));

        // A ref registered after an empty slot is refused too (priority 1 is free again).
        sync.actionRemoveSyncRefResource(first, co);
        // other is already in slot 2 when this add is refused, and it keeps its reservation and
        // slot while only slot 0 is empty.
        assertThrows(MoAccessException.class,
                () -> sync.actionAddSyncRefResource(other, 1, co));
        assertArrayEquals(new ManagedObject[] { sync }, other.getReservedBy(co));
        assertArrayEquals(slots(null, gigE, other, ptsr.get(2), ptsr.get(3), ptsr.get(4),
                ptsr.get(5), ptsr.get(6)), sync.getSyncReference(co));
    }

    @Test
    public void priorityChangeResetAndRemoveRules() throws Exception {
        // ptsr.get(0) is added second, so it takes slot 1.
        PacketTimeSyncRefMo second = ptsr.get(0);
        PacketTimeSyncRefMo notRegistered = ptsr.get(1);
        sync.actionAddSyncRefResource(gigE, 1, co);
        sync.actionAddSyncRefResource(second, 2, co);

        // Moving gigE to a priority held by another reference, or to its own current priority, is
        // refused the same way; 9 is out of range.
        assertThrows(PriorityAlreadyInUseException.class,
                () -> sync.actionChangeSyncRefPriority(gigE, 2, co));
        assertThrows(PriorityAlreadyInUseException.class,
                () -> sync.actionChangeSyncRefPriority(gigE, 1, co));
        assertThrows(PriorityOutOfRangeException.class,
                () -> sync.actionChangeSyncRefPriority(gigE, 9, co));
        // Priority 6 is free; the change rewrites slot 0 and notifies only the priority array.
        sync.actionChangeSyncRefPriority(gigE, 6, co);
        assertArrayEquals(new int[] { 6, 2, 0, 0, 0, 0, 0, 0 }, sync.getSyncRefPriority(co));
        assertArrayEquals(new String[] { "syncRefPriority" }, lastAvc().names);

        // The counter is read before and after, so only one reset is required; gigE's counter
        // staying 0 shows the reset reached only the addressed reference.
        int resets = node.syncFro.getLossOfTrackingResets(PTSR, second.getFroId(co));
        sync.actionResetLossOfTracking(second, co);
        assertEquals(resets + 1, node.syncFro.getLossOfTrackingResets(PTSR, second.getFroId(co)));
        assertEquals(0, node.syncFro.getLossOfTrackingResets(GIGE,
                ExampleHost.GIGABIT_ETHERNET_FRO_ID));

        // A reference that was never added is refused by change, reset and remove alike.
        assertThrows(NotRegisteredException.class,
                () -> sync.actionChangeSyncRefPriority(notRegistered, 3, co));
        assertThrows(NotRegisteredException.class,
                () -> sync.actionResetLossOfTracking(notRegistered, co));
        assertThrows(NotRegisteredException.class,
                () -> sync.actionRemoveSyncRefResource(notRegistered, co));

        // Removing the ref of the second slot empties that slot, not the first.
        sync.actionRemoveSyncRefResource(second, co);
        // gigE keeps slot 0 with priority 6; the removed reference's slot and priority go back to
        // null and 0.
        assertArrayEquals(slots(gigE), sync.getSyncReference(co));
        assertArrayEquals(new int[] { 6, 0, 0, 0, 0, 0, 0, 0 }, sync.getSyncRefPriority(co));
        assertEquals(0, second.getReservedBy(co).length);
        assertFalse(node.syncFro.setRefState(PTSR, second.getFroId(co), 3, 21));
    }

    @Test
    public void qualityLevelActions() throws Exception {
        PacketTimeSyncRefMo ref = ptsr.get(0);
        // The standard is saved and written back in finally, because this test's transaction is
        // committed and other tests read the standard.
        int standard = sync.getTelecomStandard(co);
        sync.setTelecomStandard(1, co);
        try {
            // 2 fits telecom standard 0 but not 1; 6 fits 1.
            assertThrows(ValueOutOfRangeException.class,
                    () -> sync.actionAddSyncRefResourceQl(ref, 1, 0, 2, co));
            // A third argument of 2 is refused even though the admin quality of 6 fits standard 1.
            assertThrows(ValueOutOfRangeException.class,
                    () -> sync.actionAddSyncRefResourceQl(ref, 1, 2, 6, co));
            assertEquals(0, ref.getReservedBy(co).length);

            // The third argument ends up in useReceivedQl slot 0 and the fourth in adminQuality
            // slot 0, and the AVC adds both arrays after the two reference arrays.
            sync.actionAddSyncRefResourceQl(ref, 1, 1, 6, co);
            assertArrayEquals(slots(ref), sync.getSyncReference(co));
            assertArrayEquals(new ManagedObject[] { sync }, ref.getReservedBy(co));
            assertArrayEquals(new int[] { 6, 16, 16, 16, 16, 16, 16, 16 },
                    sync.getAdminQuality(co));
            assertArrayEquals(new int[] { 1, 0, 0, 0, 0, 0, 0, 0 }, sync.getUseReceivedQl(co));
            assertArrayEquals(new String[] { "syncReference", "syncRefPriority",
                    "useReceivedQl", "adminQuality" }, lastAvc().names);

            // The change action takes useReceivedQl first and adminQuality last: 2 as admin
            // quality does not fit standard 1, and 2 as useReceivedQl is out of range.
            assertThrows(ValueOutOfRangeException.class,
                    () -> sync.actionChangeSyncRefResourceQl(0, ref, 2, co));
            assertThrows(ValueOutOfRangeException.class,
                    () -> sync.actionChangeSyncRefResourceQl(2, ref, 7, co));
            // A valid change sets slot 0's admin quality to 7 and its useReceivedQl back to 0.
            sync.actionChangeSyncRefResourceQl(0, ref, 7, co);
            assertArrayEquals(new int[] { 7, 16, 16, 16, 16, 16, 16, 16 },
                    sync.getAdminQuality(co));
            assertArrayEquals(new int[8], sync.getUseReceivedQl(co));

            // FRO result 13: the GigaBitEthernet was added without QL.
            sync.actionAddSyncRefResource(gigE, 2, co);
            assertThrows(OperationNotAllowedException.class,
                    () -> sync.actionChangeSyncRefResourceQl(0, gigE, 7, co));
            // A reference that was never added gets NotRegistered here, not the refusal shown for
            // gigE.
            assertThrows(NotRegisteredException.class,
                    () -> sync.actionChangeSyncRefResourceQl(0, ptsr.get(1), 7, co));
        } finally {
            sync.setTelecomStandard(standard, co);
        }
    }

    /**
     * Pads the given references into an eight-slot array with null for the rest; more than eight
     * arguments make arraycopy throw.
     */
    private static ManagedObject[] slots(ManagedObject... first) {
        ManagedObject[] slots = new ManagedObject[8];
        System.arraycopy(first, 0, slots, 0, first.length);
        return slots;
    }

    /**
     * The list is never cleared between tests, so the search runs from the newest entry and
     * returns the latest signal of that number.
     */
    private static Signal lastToFro(int signalNumber) {
        for (int i = toFro.size() - 1; i >= 0; i--) {
            if (toFro.get(i).getSignalNumber() == signalNumber) {
                return toFro.get(i);
            }
        }
        throw new AssertionError("no signal " + signalNumber + " reached the FRO");
    }

    /**
     * Takes the last notification sent by anyone and asserts it came from the sync MO; an empty
     * list makes get throw.
     */
    private static NotificationSender.Avc lastAvc() {
        List<NotificationSender.Avc> sent = NotificationSender.instance().getSent();
        NotificationSender.Avc avc = sent.get(sent.size() - 1);
        assertSame(sync, avc.mo);
        return avc;
    }
}
