/*
 * Tests the Synchronization MO in the booted host: its userLabel, recover and delete, the
 * attributes it reads and writes through the NSS sync FRO, its refusals, FRO failures and PM
 * counters. checkSet is the common path: it counts notifications, runs a setter, requires exactly
 * one new AVC from the MO with the given names and values, and then reads the value back.
 * failsWith arms the FRO to fail the next request and expects a FroRequestFailedException that
 * carries the result code and text. snapshot and sentCount let the refusal and failure tests prove
 * that no attribute changed and nothing was notified. The MO and FRO are shared, and tests set
 * values on them directly, so every test that changes a value writes one back before it ends.
 */
package se.elnolia.cello.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

import se.elnolia.cello.host.ExampleHost;
import se.elnolia.cello.host.device.NssSynchronizationFro;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.TimeAndDateFormatException;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.UndeletableMoException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.sync.fropxy.NssSyncProxy;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The Synchronization MO in the booted example host: userLabel, recover and delete, the
 * attributes held by the NSS sync FRO and the PM counters.
 */
public class SynchronizationMoTest {
    /**
     * Counter type under which the tests put values into the PM service; the MO's PM getters read
     * them back from it.
     */
    private static final int PM_FRO_TYPE = 10501;

    private static ExampleHost.Node node;
    private static NssSynchronizationFro fro;
    private static SynchronizationMoImpl mo;

    /**
     * The throws clause lets lambdas call MO methods that throw checked exceptions, which the
     * java.util.function types do not allow.
     */
    private interface Set {
        void run(Coordinator c) throws Exception;
    }

    private interface Get {
        Object run(Coordinator c) throws Exception;
    }

    @BeforeClass
    public static void boot() throws Exception {
        // One boot serves every test, so the FRO and MO are shared and tests must put back what
        // they change.
        node = ExampleHost.boot();
        fro = node.syncFro;
        mo = SynchronizationMoImpl.instance();
    }

    // A kept label survives a commit and a recover; the MO cannot be deleted.
    @Test
    public void userLabelIsRecoveredAndTheMoIsUndeletable() throws Exception {
        // 128 characters is accepted; 129 is refused in the bad-values test.
        String label = "L".repeat(128);
        Control control = control();
        Coordinator c = control.getCoordinator();
        String old = mo.getUserLabel(c);
        mo.setUserLabel(label, c);
        control.getTerminator().commit();

        // A second transaction sets a label it never commits; recovering from the committed data
        // brings back the committed label, so c2 reads the 128-character one.
        Coordinator c2 = tx();
        mo.setUserLabel("not committed", c2);
        SynchronizationMoFactory.instance().recover(MoData.getCommitted(mo.getLocalDistinguishedName()));
        assertEquals(label, mo.getUserLabel(c2));
        assertThrows(UndeletableMoException.class, () -> mo.delete(c2));
        // The refused delete leaves the same instance registered under its name.
        assertSame(mo, MoRepository.instance().lookup(mo.getLocalDistinguishedName()));
        mo.setUserLabel(old, c2);
    }

    // The getters read the FRO, a setter changes it and notifies.
    @Test
    public void attributesAreReadFromAndSetInTheFro() throws Exception {
        Coordinator c = tx();
        // These values go straight into the FRO, so the getters can only return them by asking the
        // FRO; finally writes fixed values back whether or not a check fails.
        fro.setNodeSystemClock(5);
        fro.setNodeGroupRole(2);
        fro.setClockQuality(9, 11);
        try {
            assertEquals(List.of(5, 2, 9, 11), List.of(mo.getNodeSystemClock(c),
                    mo.getNodeGroupRole(c), mo.getClockOperQuality(c), mo.getClockSettledQuality(c)));
            // Setting 1 and then 0 leaves degradationIsFault as it started, with one AVC for each
            // set.
            checkSet(c, x -> mo.setDegradationIsFault(1, x), mo::getDegradationIsFault, 1,
                    "degradationIsFault", 1);
            checkSet(c, x -> mo.setDegradationIsFault(0, x), mo::getDegradationIsFault, 0,
                    "degradationIsFault", 0);
        } finally {
            fro.setNodeSystemClock(0);
            fro.setNodeGroupRole(0);
            fro.setClockQuality(21, 21);
        }
    }

    // A counter counted by the PM service is what the MO reports.
    @Test
    public void pmCounterComesFromThePmService() throws Exception {
        // Counter id 4 under this type is the one behind getPmTimeHoldoverSec, the fifth getter in
        // the order checked by everyPmGetterReadsItsOwnCounter.
        node.pmCounters.setCounter(PM_FRO_TYPE, 1, 4, 4321);
        assertEquals(4321, mo.getPmTimeHoldoverSec(tx()));
    }

    @Test
    public void everySetterReachesTheFroAndPushesOneAvc() throws Exception {
        Coordinator c = tx();
        // Kept so the start-time checks can finish by writing the FRO's own value back.
        String sfn = mo.getSfnInitializationTime(c);
        checkSet(c, x -> mo.setFixedPosition(true, x), mo::getFixedPosition, true,
                "fixedPosition", true);
        checkSet(c, x -> mo.setFixedPosition(false, x), mo::getFixedPosition, false,
                "fixedPosition", false);
        checkSet(c, x -> mo.setTestMode(1, x), mo::getTestMode, 1, "testMode", 1);
        checkSet(c, x -> mo.setTestMode(0, x), mo::getTestMode, 0, "testMode", 0);
        // Both alias names of each PTP state, and the licence states beside them.
        checkSet(c, x -> mo.setPtpFreqFeatureState(1, x), x -> List.of(mo.getFeatureStatePtpFreq(x),
                mo.getPtpFreqFeatureState(x), mo.getLicenseStatePtpFreq(x), mo.getPtpFreqLicenseState(x)),
                List.of(1, 1, 0, 0), "featureStatePtpFreq", 1, "ptpFreqFeatureState", 1);
        // Set through one alias and read through the other; the AVC carries both names with the
        // same value.
        checkSet(c, x -> mo.setFeatureStatePtpFreq(0, x), mo::getPtpFreqFeatureState, 0,
                "featureStatePtpFreq", 0, "ptpFreqFeatureState", 0);
        checkSet(c, x -> mo.setPtpTimeFeatureState(1, x), x -> List.of(mo.getFeatureStatePtpTime(x),
                mo.getPtpTimeFeatureState(x), mo.getLicenseStatePtpTime(x), mo.getPtpTimeLicenseState(x)),
                List.of(1, 1, 0, 0), "featureStatePtpTime", 1, "ptpTimeFeatureState", 1);
        checkSet(c, x -> mo.setFeatureStatePtpTime(0, x), mo::getPtpTimeFeatureState, 0,
                "featureStatePtpTime", 0, "ptpTimeFeatureState", 0);
        checkSet(c, x -> mo.setFeatureStateSyncEth(1, x), x -> List.of(mo.getFeatureStateSyncEth(x),
                mo.getLicenseStateSyncEth(x)), List.of(1, 0), "featureStateSyncEth", 1);
        checkSet(c, x -> mo.setFeatureStateSyncEth(0, x), mo::getFeatureStateSyncEth, 0,
                "featureStateSyncEth", 0);
        checkSet(c, x -> mo.setSfnInitializationTime("2024-05-06T07:08:09", x),
                mo::getSfnInitializationTime, "2024-05-06T07:08:09",
                "sfnInitializationTime", "2024-05-06T07:08:09");
        checkSet(c, x -> mo.setSfnInitializationTime(sfn, x), mo::getSfnInitializationTime, sfn,
                "sfnInitializationTime", sfn);
        checkSet(c, x -> mo.setSelectionProcessMode(1, x), mo::getSelectionProcessMode, 1,
                "selectionProcessMode", 1);
        checkSet(c, x -> mo.setSelectionProcessMode(0, x), mo::getSelectionProcessMode, 0,
                "selectionProcessMode", 0);
        // minQualityLevel 17 fits every standard; telecomStandard keeps the FRO's minQualityLevel
        // and minQualityLevel the FRO's standard, and both notify the pair.
        try {
            // Expecting standard 0 first relies on the state the other tests leave; finally puts
            // standard 0 and minQualityLevel 3 back even when a check fails.
            checkSet(c, x -> mo.setMinQualityLevel(17, x), x -> List.of(mo.getTelecomStandard(x),
                    mo.getMinQualityLevel(x)), List.of(0, 17), "telecomStandard", 0, "minQualityLevel", 17);
            checkSet(c, x -> mo.setTelecomStandard(2, x), x -> List.of(mo.getTelecomStandard(x),
                    mo.getMinQualityLevel(x)), List.of(2, 17), "telecomStandard", 2, "minQualityLevel", 17);
            checkSet(c, x -> mo.setMinQualityLevel(14, x), x -> List.of(mo.getTelecomStandard(x),
                    mo.getMinQualityLevel(x)), List.of(2, 14), "telecomStandard", 2, "minQualityLevel", 14);
        } finally {
            mo.setTelecomStandard(0, c);
            mo.setMinQualityLevel(3, c);
        }
        // Getters return a Struct, so read-back is compared by toString, while the AVC value is
        // compared with the Struct that was set; the AVC name starts with a capital letter.
        Struct time = holdover(true, 7);
        checkSet(c, x -> mo.setTimeHoldoverAlarmConfig(time, x),
                x -> mo.getTimeHoldoverAlarmConfig(x).toString(), time.toString(),
                "TimeHoldoverAlarmConfig", time);
        Struct timeBack = holdover(false, 15);
        checkSet(c, x -> mo.setTimeHoldoverAlarmConfig(timeBack, x),
                x -> mo.getTimeHoldoverAlarmConfig(x).toString(), timeBack.toString(),
                "TimeHoldoverAlarmConfig", timeBack);
        // Frequency filter time 0 is accepted here, while time filter 0 is refused in the
        // bad-values test; 100 is accepted and 101 refused.
        Struct freq = holdover(true, 0);
        checkSet(c, x -> mo.setFreqHoldoverAlarmConfig(freq, x),
                x -> mo.getFreqHoldoverAlarmConfig(x).toString(), freq.toString(),
                "FreqHoldoverAlarmConfig", freq);
        Struct freqBack = holdover(false, 100);
        checkSet(c, x -> mo.setFreqHoldoverAlarmConfig(freqBack, x),
                x -> mo.getFreqHoldoverAlarmConfig(x).toString(), freqBack.toString(),
                "FreqHoldoverAlarmConfig", freqBack);
    }

    @Test
    public void badValuesAreRefusedAndTheFroKeepsItsValues() throws Exception {
        Coordinator c = tx();
        // The attribute snapshot and notification count are taken first; equal values at the end
        // show that no refused set reached the FRO or sent an AVC.
        List<Object> before = snapshot(c);
        int sent = sentCount();
        // Each value lies just outside what is accepted elsewhere in this class, for example 129
        // characters against the accepted 128, and testMode 2 against the accepted 0 and 1.
        assertThrows(ValueOutOfRangeException.class, () -> mo.setUserLabel("L".repeat(129), c));
        assertThrows(ValueOutOfRangeException.class, () -> mo.setTestMode(2, c));
        assertThrows(ValueOutOfRangeException.class, () -> mo.setDegradationIsFault(5, c));
        assertThrows(ValueOutOfRangeException.class, () -> mo.setPtpFreqFeatureState(2, c));
        assertThrows(ValueOutOfRangeException.class, () -> mo.setPtpTimeFeatureState(2, c));
        assertThrows(ValueOutOfRangeException.class, () -> mo.setFeatureStateSyncEth(2, c));
        assertThrows(ValueOutOfRangeException.class, () -> mo.setSelectionProcessMode(3, c));
        assertThrows(ValueOutOfRangeException.class, () -> mo.setTelecomStandard(3, c));
        assertThrows(ValueOutOfRangeException.class, () -> mo.setMinQualityLevel(4, c));
        assertThrows(TimeAndDateFormatException.class, () -> mo.setSfnInitializationTime("tomorrow", c));
        assertThrows(ValueOutOfRangeException.class,
                () -> mo.setTimeHoldoverAlarmConfig(holdover(true, 0), c));
        assertThrows(ValueOutOfRangeException.class,
                () -> mo.setTimeHoldoverAlarmConfig(holdover(true, 16), c));
        assertThrows(ValueOutOfRangeException.class,
                () -> mo.setFreqHoldoverAlarmConfig(holdover(true, 101), c));
        // A holdover struct without an enable field is refused as the wrong type for both configs.
        Struct noEnable = new Struct();
        noEnable.setValue("filterTime", 5);
        assertThrows(WrongAttributeTypeException.class, () -> mo.setTimeHoldoverAlarmConfig(noEnable, c));
        assertThrows(WrongAttributeTypeException.class, () -> mo.setFreqHoldoverAlarmConfig(noEnable, c));
        // adminQuality and useReceivedQl cannot be set directly; they change only through the
        // quality-level reference actions.
        assertThrows(OperationNotAllowedException.class, () -> mo.setAdminQuality(new int[8], c));
        assertThrows(OperationNotAllowedException.class, () -> mo.setUseReceivedQl(new int[8], c));
        assertEquals(before, snapshot(c));
        assertEquals(sent, sentCount());
    }

    @Test
    public void froFailuresAndAMissingFroBecomeExceptions() throws Exception {
        Coordinator c = tx();
        List<Object> before = snapshot(c);
        int sent = sentCount();
        String swError = "NSS_SYNC_SW_ERROR_RESULT_NOT_OK";
        // Setting testMode fails with code 12 here, while the other calls, including one getter,
        // fail with code 7; the exception text must contain the name given for the code.
        failsWith(12, "NSS_SYNC_INVALID_APN_RESULT_NOT_OK", c, x -> mo.setTestMode(1, x));
        failsWith(7, swError, c, x -> mo.getTestMode(x));
        failsWith(7, swError, c, x -> mo.setDegradationIsFault(1, x));
        failsWith(7, swError, c, x -> mo.setFixedPosition(true, x));
        failsWith(7, swError, c, x -> mo.setPtpFreqFeatureState(1, x));
        failsWith(7, swError, c, x -> mo.setPtpTimeFeatureState(1, x));
        failsWith(7, swError, c, x -> mo.setFeatureStateSyncEth(1, x));
        failsWith(7, swError, c, x -> mo.setSfnInitializationTime("2024-05-06T07:08:09", x));
        failsWith(7, swError, c, x -> mo.setSelectionProcessMode(1, x));
        failsWith(7, swError, c, x -> mo.setTimeHoldoverAlarmConfig(holdover(true, 7), x));
        failsWith(7, swError, c, x -> mo.setFreqHoldoverAlarmConfig(holdover(true, 7), x));
        assertEquals(before, snapshot(c));
        assertEquals(sent, sentCount());

        // With no process under the service name, gets and sets alike fail as not accessible;
        // finally registers the FRO again before the snapshot is read.
        OseNameServer.remove(NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE);
        try {
            assertThrows(FroNotAccessibleException.class, () -> mo.getTestMode(c));
            assertThrows(FroNotAccessibleException.class, () -> mo.setTestMode(1, c));
        } finally {
            OseNameServer.register(NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE, node.syncFro);
        }
        assertEquals(sent, sentCount());
        assertEquals(before, snapshot(c));
    }

    @Test
    public void everyPmGetterReadsItsOwnCounter() throws Exception {
        Coordinator c = tx();
        // Counter ids 0 to 7 get values 100 to 107, so each getter's result shows which id it
        // reads.
        for (int id = 0; id < 8; id++) {
            node.pmCounters.setCounter(PM_FRO_TYPE, 1, id, 100 + id);
        }
        assertEquals(List.of(100, 101, 102, 103, 104, 105, 106, 107), List.of(
                mo.getPmMaxDelayVariation(c), mo.getPmHDelayVarBest1Pct(c),
                mo.getPmHDelayVarBest10Pct(c), mo.getPmHDelayVarBest50Pct(c),
                mo.getPmTimeHoldoverSec(c), mo.getPmTimeFreeRunningSec(c),
                mo.getPmFreqHoldoverSec(c), mo.getPmFreeRunningSec(c)));
        // Both sides become sets, so order and duplicates in the current PM register are ignored.
        assertEquals(new TreeSet<>(List.of("pmMaxDelayVariation", "pmHDelayVarBest1Pct",
                "pmHDelayVarBest10Pct", "pmHDelayVarBest50Pct", "pmTimeHoldoverSec",
                "pmTimeFreeRunningSec", "pmFreqHoldoverSec", "pmFreeRunningSec")),
                new TreeSet<>(Arrays.asList(mo.getCurrentPmRegister(c))));
    }

    /** Sets, checks that one AVC of these names and values went out, and reads back. */
    private static void checkSet(Coordinator c, Set set, Get get, Object expected,
            Object... avc) throws Exception {
        // avc alternates name and value, so four arguments make one AVC with two attributes; an
        // odd trailing element is dropped by the integer division.
        int sent = sentCount();
        set.run(c);
        List<NotificationSender.Avc> all = NotificationSender.instance().getSent();
        assertEquals(sent + 1, all.size());
        // The entry at the old count is the one this setter sent; with exactly one new entry it is
        // also the last.
        NotificationSender.Avc last = all.get(sent);
        assertSame(mo, last.mo);
        String[] names = new String[avc.length / 2];
        Object[] values = new Object[avc.length / 2];
        for (int i = 0; i < names.length; i++) {
            names[i] = (String) avc[2 * i];
            values[i] = avc[2 * i + 1];
        }
        assertArrayEquals(names, last.names);
        assertArrayEquals(values, last.values);
        // Compared with equals, so getters that return a List must match every element in order.
        assertEquals(expected, get.run(c));
    }

    /** The FRO answers the next request with the code; the call fails with its text. */
    private static void failsWith(int code, String text, Coordinator c, Set call) {
        // failNextRequest arms only the next request, so the call under test must be the one that
        // reaches the FRO.
        fro.failNextRequest(code);
        try {
            FroRequestFailedException e = assertThrows(FroRequestFailedException.class,
                    () -> call.run(c));
            assertEquals(code, e.getResultCode());
            assertTrue(e.getMessage(), e.getMessage().contains(text));
        } finally {
            NssSyncProxy.instance().sendReadAttributesReq(0); // uses up a failure left pending
        }
    }

    /**
     * Thirteen readable values, with the two holdover configs as strings so snapshots taken at
     * different times compare by text.
     */
    private static List<Object> snapshot(Coordinator c) throws Exception {
        return List.of(mo.getUserLabel(c), mo.getDegradationIsFault(c), mo.getFixedPosition(c),
                mo.getTestMode(c), mo.getFeatureStatePtpFreq(c), mo.getFeatureStatePtpTime(c),
                mo.getFeatureStateSyncEth(c), mo.getSfnInitializationTime(c),
                mo.getSelectionProcessMode(c), mo.getTelecomStandard(c), mo.getMinQualityLevel(c),
                mo.getTimeHoldoverAlarmConfig(c).toString(),
                mo.getFreqHoldoverAlarmConfig(c).toString());
    }

    private static Struct holdover(boolean enable, int filterTime) {
        Struct s = new Struct();
        s.setValue("enable", enable);
        s.setValue("filterTime", filterTime);
        return s;
    }

    private static int sentCount() {
        return NotificationSender.instance().getSent().size();
    }

    /**
     * Each call starts a new transaction from the shared factory.
     */
    private static Control control() {
        return InitialMaoContext.instance().getTransactionFactory().create(15);
    }

    /**
     * The control is dropped, so a transaction made here is never committed by this class.
     */
    private static Coordinator tx() {
        return control().getCoordinator();
    }
}
