/*
 * JUnit tests of alarms on the Synchronization MO. The booted example host's sync FRO sends fault,
 * fault-with-info and fault-ceased indications, and each test reads back the AlarmManager's active
 * alarms for that MO instance. The node is booted once and shared by all tests, so the After hook
 * ceases every problem the tests raise. The last test removes and re-registers the FRO service in
 * the OSE name server, checks that the MO fails while the service is gone, and checks that it
 * subscribes again afterwards.
 */
package se.elnolia.cello.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.host.ExampleHost;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.sync.fropxy.NssSyncProxy;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Fault indications of the sync FRO raise and clear alarms on the Synchronization MO,
 * and the FRO service comes and goes.
 */
public class FroAlarmTest {
    /** The FRO id the Synchronization MO subscribes to. */
    private static final int SYNC_FRO_ID = 1;
    /**
     * A problem with no named constant; the tests expect its alarm to be named from the bare
     * number.
     */
    private static final int OTHER_PROBLEM = 20;

    private static ExampleHost.Node node;
    private static SynchronizationMoImpl sync;

    @BeforeClass
    public static void boot() throws Exception {
        node = ExampleHost.boot();
        sync = SynchronizationMoImpl.instance();
    }

    /** Leaves no alarm of this class active. */
    @After
    public void ceaseAll() {
        // 15, 9 and 6 are the specific problems under which the tests expect the mapped alarms.
        // Ceased is sent for each one, whether it is active or not.
        for (int problem : new int[] { 15, 9, 6, OTHER_PROBLEM }) {
            node.syncFro.sendFaultCeased(SYNC_FRO_ID, problem);
        }
    }

    @Test
    public void faultRaisesMappedAlarmAndCeasedClearsIt() {
        // The excessive wander fault is expected to show on the MO as an alarm under specific
        // problem 15.
        node.syncFro.sendFaultWithInfo(SYNC_FRO_ID, NssSyncProxy.NSS_SYNCH_REF_EXCESSIVE_WANDER);
        assertEquals(GeneratedAlarmDefinitions.SYNC_REF_EXCESSIVE_WANDER, alarmOnSync(15));

        node.syncFro.sendFaultCeased(SYNC_FRO_ID, NssSyncProxy.NSS_SYNCH_REF_EXCESSIVE_WANDER);
        assertNull(alarmOnSync(15));
    }

    @Test
    public void alarmBranches() {
        node.syncFro.sendFaultWithInfo(SYNC_FRO_ID,
                NssSyncProxy.NSS_SYNCH_CLOCK_CALIBRATION_EXPIRY_SOON);
        node.syncFro.sendFaultWithInfo(SYNC_FRO_ID, NssSyncProxy.NSS_SYNCH_REFERENCE_PATH_HW_FAULT);
        node.syncFro.sendFault(SYNC_FRO_ID, OTHER_PROBLEM);
        assertEquals(GeneratedAlarmDefinitions.CLOCK_CALIBRATION_EXPIRY_SOON, alarmOnSync(9));
        assertEquals(GeneratedAlarmDefinitions.SYNC_REF_PATH_HW_FAULT, alarmOnSync(6));
        // An unmapped problem still raises an alarm, with its name built from the number, here
        // "specificProblem 20".
        assertEquals("specificProblem " + OTHER_PROBLEM, alarmOnSync(OTHER_PROBLEM));

        // The ceased indication clears only its own problem.
        node.syncFro.sendFaultCeased(SYNC_FRO_ID, OTHER_PROBLEM);
        assertNull(alarmOnSync(OTHER_PROBLEM));
        assertEquals(GeneratedAlarmDefinitions.SYNC_REF_PATH_HW_FAULT, alarmOnSync(6));

        // An FRO id nobody subscribed: raises nothing, and clears nothing of FRO id 1.
        int active = AlarmManager.getActiveAlarms().size();
        node.syncFro.sendFaultWithInfo(99, NssSyncProxy.NSS_SYNCH_REF_EXCESSIVE_WANDER);
        node.syncFro.sendFault(99, OTHER_PROBLEM);
        node.syncFro.sendFaultCeased(99, NssSyncProxy.NSS_SYNCH_REFERENCE_PATH_HW_FAULT);
        // The count covers all active alarms, so an alarm raised on any MO would fail this check,
        // not only one raised on the Synchronization MO.
        assertEquals(active, AlarmManager.getActiveAlarms().size());
        assertEquals(GeneratedAlarmDefinitions.SYNC_REF_PATH_HW_FAULT, alarmOnSync(6));
    }

    @Test
    public void serviceGoesAndComesBack() throws Exception {
        // This transaction stays open across the removal and the re-registration and is committed
        // only at the end.
        Control c = InitialMaoContext.instance().getTransactionFactory().create(15);
        Coordinator co = c.getCoordinator();
        // Counted first, so the later check sees exactly one new subscription.
        int subscriptions = node.syncFro.getSubscriptions();
        int standard = sync.getTelecomStandard(co);

        OseNameServer.remove(NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE);
        try {
            // While the service is missing from the name server, a read through the MO must fail
            // rather than return a stale value.
            assertThrows(FroNotAccessibleException.class, () -> sync.getTelecomStandard(co));
        } finally {
            // Re-registered in finally, so a failing assertion cannot leave the service missing
            // for the other tests on the shared node.
            OseNameServer.register(NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE, node.syncFro);
        }

        assertEquals(standard, sync.getTelecomStandard(co));
        assertEquals(subscriptions + 1, node.syncFro.getSubscriptions());
        // The renewed subscription delivers indications again.
        node.syncFro.sendFaultWithInfo(SYNC_FRO_ID, NssSyncProxy.NSS_SYNCH_REF_EXCESSIVE_WANDER);
        assertEquals(GeneratedAlarmDefinitions.SYNC_REF_EXCESSIVE_WANDER, alarmOnSync(15));
        c.getTerminator().commit();
    }

    /** The name of the active alarm of that specific problem on the Synchronization MO. */
    private static String alarmOnSync(int specificProblem) {
        List<String> names = new ArrayList<>();
        for (AlarmManager.Alarm alarm : AlarmManager.getActiveAlarms()) {
            // The MO is compared by identity, so only alarms on this very instance count.
            if (alarm.mo == sync && alarm.specificProblem == specificProblem) {
                names.add(alarm.name);
            }
        }
        // Null when there is no match. With several matches, the first in the order given by
        // getActiveAlarms wins.
        return names.isEmpty() ? null : names.get(0);
    }
}
