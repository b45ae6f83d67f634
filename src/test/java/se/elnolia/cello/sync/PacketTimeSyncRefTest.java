/*
 * Tests of the PacketTimeSyncRef MO, created through its factory under the transport network of a
 * node booted once for the class. Each attribute is checked against the parameter FRO registered
 * as SYNC_TIMMI_SERVICE_NAME, by reading and setting its parameters by id. The class setup adds
 * four boards, three with a TimingUnit in different places and one without, so the TIM TU FRO id
 * lookup can be traced. Each test uses its own MO ids and ptpDomain values, so creates on the
 * shared node never clash. The tests also cover range and uniqueness refusals, reservation, and
 * recovery from committed data.
 */
package se.elnolia.cello.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import se.elnolia.cello.equipment.CbuMo;
import se.elnolia.cello.equipment.PiuDeviceMo;
import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.equipment.SlotMoInternal;
import se.elnolia.cello.host.ExampleHost;
import se.elnolia.cello.host.device.ParameterFro;
import se.elnolia.cello.iptransport.ExchangeTerminalIpMo;
import se.elnolia.cello.iptransport.GigaBitEthernetMo;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The PacketTimeSyncRef MO, created through its factory in the booted example host; its
 * FRO instance (bundle sync_tim_mi) is kept by the parameter FRO stand-in.
 */
public class PacketTimeSyncRefTest {
    // FRO parameter ids, from sync_tim_mi.
    private static final int TRANSPORT_LAYER_REF = 43;
    private static final int OPERATIONAL_STATE = 2;
    private static final int GRAND_MASTER_IDENTITY = 39;
    private static final int OWN_PORT_IDENTITY = 41;
    private static final int OWN_PORT_CLOCK_IDENTITY = 24;
    private static final int OWN_PORT_NUMBER = 25;
    /**
     * PARENT_DS is a struct parameter; the two ids after it are member ids inside that struct.
     */
    private static final int PARENT_DS = 64;
    private static final int PARENT_DS_GM_CLOCK_ACCURACY = 80;
    private static final int PARENT_DS_GM_CLOCK_CLASS = 81;
    private static final int TIM_TU_FRO_ID = 50;

    private static ExampleHost.Node node;
    private static ParameterFro fro;
    private static MoFactory factory;
    private static GigaBitEthernetMo gbeTu;
    private static GigaBitEthernetMo gbeCbu;
    private static GigaBitEthernetMo gbePiuDevice;
    private static GigaBitEthernetMo gbeNone;

    /**
     * Set before each test by startTransaction. The last test swaps in a coordinator of its own.
     */
    private Coordinator co;

    /** Boots the node and adds four boards: the three shapes of a timing unit, and none. */
    @BeforeClass
    public static void bootAndBuildBoards() throws Exception {
        node = ExampleHost.boot();
        // The FRO instance data of every PacketTimeSyncRef created here lands in this one
        // parameter FRO.
        fro = node.parameterFros.get("SYNC_TIMMI_SERVICE_NAME");
        factory = InitialMaoContext.instance().getMoAccessor().lookupFactory("PacketTimeSyncRef");
        // The boards go into the subrack that holds the node's own slot.
        ManagedObject subrack = node.slot.getParent();
        // One transaction creates all the TimingUnits and is committed at the end of the setup.
        Control c = InitialMaoContext.instance().getTransactionFactory().create(15);
        // Each TimingUnit comes after the ExchangeTerminalIp, so the walk must pass other children.
        PlugInUnitMo piu = board(subrack, "41");
        // The last argument is what the MO writes to the TRANSPORT_LAYER_REF parameter, as the
        // transport layer test shows with 4111.
        gbeTu = new GigaBitEthernetMo(new ExchangeTerminalIpMo(piu, "1"), "1", 4111);
        timingUnit(piu, 4101, c.getCoordinator());

        piu = board(subrack, "42");
        gbeCbu = new GigaBitEthernetMo(new ExchangeTerminalIpMo(piu, "1"), "1", 4112);
        // Here the TimingUnit sits under a CbuMo child of the plug-in unit, not directly on the
        // plug-in unit.
        timingUnit(new CbuMo(piu, "1"), 4102, c.getCoordinator());

        piu = board(subrack, "43");
        // Here the GigaBitEthernet sits one level deeper, under a PiuDevice, while the TimingUnit
        // sits on the plug-in unit itself.
        gbePiuDevice = new GigaBitEthernetMo(
                new ExchangeTerminalIpMo(new PiuDeviceMo(piu, "1"), "1"), "1", 4113);
        timingUnit(piu, 4103, c.getCoordinator());

        // Board 44 gets no TimingUnit, so a reference through this GigaBitEthernet expects TIM TU
        // FRO id 0.
        gbeNone = new GigaBitEthernetMo(new ExchangeTerminalIpMo(board(subrack, "44"), "1"), "1",
                4114);
        c.getTerminator().commit();
    }

    private static PlugInUnitMo board(ManagedObject subrack, String slotId) throws Exception {
        // Each board is a plug-in unit "1" in a new slot under the subrack.
        return new PlugInUnitMo(new SlotMoInternal(subrack, slotId, 3), "1");
    }

    private static void timingUnit(ManagedObject parent, int froId, Coordinator coord)
            throws Exception {
        // The froId given here is the value expected later in the TIM_TU_FRO_ID parameter.
        InitialMaoContext.instance().getMoAccessor().lookupFactory("TimingUnit").create(parent,
                new AttrList().put("TimingUnitId", "1").put("froId", froId), coord);
    }

    @Before
    public void startTransaction() {
        // Only the last test commits, and it uses a transaction of its own for that.
        co = InitialMaoContext.instance().getTransactionFactory().create(15).getCoordinator();
    }

    /**
     * Only the id, transport layer and ptpDomain are set here; tests add any other attributes with
     * put.
     */
    private static AttrList attrs(String id, ManagedObject transportLayer, int ptpDomain) {
        return new AttrList().put("PacketTimeSyncRefId", id)
                .put("transportLayerRef", transportLayer).put("ptpDomain", ptpDomain);
    }

    private PacketTimeSyncRefMo create(AttrList attrs) throws Exception {
        return (PacketTimeSyncRefMo) factory.create(node.transportNetwork, attrs, co);
    }

    private static String ldn(String id) {
        // For example, id "41" gives the transport network's LDN followed by
        // ",PacketTimeSyncRef=41".
        return node.transportNetwork.getLocalDistinguishedName() + ",PacketTimeSyncRef=" + id;
    }

    @Test
    public void createdThroughFactoryReadsItsAttributesBackThroughTheFro() throws Exception {
        PacketTimeSyncRefMo mo = create(attrs("41", node.gigaBitEthernet, 41)
                .put("asymmetryCompensation", -250).put("pBit", 3).put("ptpProfile", 1)
                .put("userLabel", "ref 41"));
        int froId = mo.getFroId(co);
        assertSame(mo, MoRepository.instance().lookup(ldn("41")));
        // The FRO holds the GigaBitEthernet's FRO id, not the MO; getTransportLayerRef maps that
        // id back to the very same MO instance.
        assertEquals(ExampleHost.GIGABIT_ETHERNET_FRO_ID,
                fro.getParameter(froId, TRANSPORT_LAYER_REF));

        assertSame(node.gigaBitEthernet, mo.getTransportLayerRef(co));
        assertEquals(41, mo.getPtpDomain(co));
        assertEquals(-250, mo.getAsymmetryCompensation(co));
        assertEquals(3, mo.getPBit(co));
        assertEquals(1, mo.getPtpProfile(co));
        // ptpMulticastAddress was not given at create and reads back as 0.
        assertEquals(0, mo.getPtpMulticastAddress(co));
        assertEquals("ref 41", mo.getUserLabel(co));
        assertEquals(0, mo.getReservedBy(co).length);

        // Read-only attributes give what the FRO holds.
        fro.setParameter(froId, OPERATIONAL_STATE, 1);
        fro.setParameter(froId, GRAND_MASTER_IDENTITY, "gm-41");
        // Struct members are set by member id, but the MO's Struct exposes them under the names
        // clockIdentity and ptpPortNumber.
        fro.setStructMember(froId, OWN_PORT_IDENTITY, OWN_PORT_CLOCK_IDENTITY, "clock-41");
        fro.setStructMember(froId, OWN_PORT_IDENTITY, OWN_PORT_NUMBER, 2);
        assertEquals(1, mo.getOperationalState(co));
        assertEquals("gm-41", mo.getPtpGrandMasterIdentity(co));
        Struct own = mo.getPtpOwnPortIdentity(co);
        assertEquals("clock-41", own.getValue("clockIdentity"));
        assertEquals(2, own.getValue("ptpPortNumber"));
    }

    @Test
    public void timTuFroIdIsTheTimingUnitOnTheSamePlugInUnitOrZero() throws Exception {
        GigaBitEthernetMo[] gbes = { gbeTu, gbeCbu, gbePiuDevice, gbeNone };
        // Same order as gbes: TimingUnit on the plug-in unit, under a CbuMo, on the plug-in unit
        // above a PiuDevice, and none (0).
        int[] expected = { 4101, 4102, 4103, 0 };
        for (int i = 0; i < gbes.length; i++) {
            // Ids "42" to "45" and domains 42 to 45, one pair per board.
            PacketTimeSyncRefMo mo = create(attrs("4" + (2 + i), gbes[i], 42 + i));
            // The LDN is the failure message, so a failing case names its board.
            assertEquals(gbes[i].getLocalDistinguishedName(), expected[i],
                    fro.getParameter(mo.getFroId(co), TIM_TU_FRO_ID));
        }
    }

    @Test
    public void rangesKeepTheirBoundsAndRefuseBeyondThem() throws Exception {
        PacketTimeSyncRefMo mo = create(attrs("46", node.gigaBitEthernet, 46));

        // Both bounds are accepted. Each refused value leaves the last accepted one, 100000, in
        // place.
        mo.setAsymmetryCompensation(-100000, co);
        assertEquals(-100000, mo.getAsymmetryCompensation(co));
        mo.setAsymmetryCompensation(100000, co);
        assertThrows(ValueOutOfRangeException.class, () -> mo.setAsymmetryCompensation(100001, co));
        assertThrows(ValueOutOfRangeException.class,
                () -> mo.setAsymmetryCompensation(-100001, co));
        assertEquals(100000, mo.getAsymmetryCompensation(co));

        // pBit accepts 7 and refuses 8 and -1. userLabel accepts 128 characters and refuses 129.
        mo.setPBit(7, co);
        assertThrows(ValueOutOfRangeException.class, () -> mo.setPBit(8, co));
        assertThrows(ValueOutOfRangeException.class, () -> mo.setPBit(-1, co));
        assertEquals(7, mo.getPBit(co));

        String label128 = "x".repeat(128);
        mo.setUserLabel(label128, co);
        assertThrows(ValueOutOfRangeException.class, () -> mo.setUserLabel(label128 + "x", co));
        assertEquals(label128, mo.getUserLabel(co));

        mo.setPtpProfile(1, co);
        assertThrows(ValueOutOfRangeException.class, () -> mo.setPtpProfile(2, co));
        assertEquals(1, mo.getPtpProfile(co));

        // ptpProfile refuses 2. ptpDomain refuses -1 and 256.
        mo.setPtpDomain(67, co);
        assertThrows(ValueOutOfRangeException.class, () -> mo.setPtpDomain(-1, co));
        assertThrows(ValueOutOfRangeException.class, () -> mo.setPtpDomain(256, co));
        assertEquals(67, mo.getPtpDomain(co));

        // A refused create leaves no MO and no name behind.
        assertThrows(ValueOutOfRangeException.class,
                () -> create(attrs("460", node.gigaBitEthernet, 68).put("pBit", 8)));
        // The same id "460" can be reused only because each refused create leaves nothing behind.
        assertThrows(ValueOutOfRangeException.class,
                () -> create(attrs("460", node.gigaBitEthernet, 68).put("ptpProfile", 2)));
        assertThrows(ValueOutOfRangeException.class, () -> create(
                attrs("460", node.gigaBitEthernet, 68).put("userLabel", label128 + "x")));
        assertNull(MoRepository.instance().lookup(ldn("460")));
    }

    @Test
    public void ptpDomainIsUniqueAmongPacketTimeSyncRefs() throws Exception {
        PacketTimeSyncRefMo first = create(attrs("47", node.gigaBitEthernet, 47));
        PacketTimeSyncRefMo second = create(attrs("48", node.gigaBitEthernet, 48));

        // Domain 47 belongs to the first MO, so the second is refused and keeps 48.
        assertThrows(ConfigurationMismatchException.class, () -> second.setPtpDomain(47, co));
        assertEquals(48, second.getPtpDomain(co));
        // Setting an MO's own current domain again is accepted, so the uniqueness check leaves the
        // MO itself out.
        second.setPtpDomain(48, co);
        first.setPtpDomain(47, co);

        // A create with a taken domain is refused and registers no name.
        assertThrows(ConfigurationMismatchException.class,
                () -> create(attrs("480", node.gigaBitEthernet, 47)));
        assertNull(MoRepository.instance().lookup(ldn("480")));
    }

    @Test
    public void transportLayerRefIsOnlyAGigaBitEthernet() throws Exception {
        PacketTimeSyncRefMo mo = create(attrs("49", node.gigaBitEthernet, 49));

        // Neither null nor a non-GigaBitEthernet MO is accepted, and the reference stays
        // unchanged.
        assertThrows(ValueOutOfRangeException.class, () -> mo.setTransportLayerRef(null, co));
        assertThrows(ValueOutOfRangeException.class,
                () -> mo.setTransportLayerRef(node.exchangeTerminalIp, co));
        assertSame(node.gigaBitEthernet, mo.getTransportLayerRef(co));

        // Switching to gbeTu writes its FRO id, 4111, into the FRO.
        mo.setTransportLayerRef(gbeTu, co);
        assertEquals(4111, fro.getParameter(mo.getFroId(co), TRANSPORT_LAYER_REF));
        assertSame(gbeTu, mo.getTransportLayerRef(co));

        assertThrows(ValueOutOfRangeException.class,
                () -> create(attrs("490", node.exchangeTerminalIp, 69)));
        assertNull(MoRepository.instance().lookup(ldn("490")));
    }

    @Test
    public void ptpQualityLevelIsTheGrandmasterClockClassOfParentDs() throws Exception {
        PacketTimeSyncRefMo mo = create(attrs("410", node.gigaBitEthernet, 50));
        int froId = mo.getFroId(co);

        // The FRO holds no parentDs yet.
        assertNull(fro.getParameter(froId, PARENT_DS));
        // Without a parentDs struct in the FRO, reading the quality level fails instead of
        // returning a default.
        assertThrows(FroRequestFailedException.class, () -> mo.getPtpQualityLevel(co));

        fro.setStructMember(froId, PARENT_DS, PARENT_DS_GM_CLOCK_ACCURACY, 33);
        fro.setStructMember(froId, PARENT_DS, PARENT_DS_GM_CLOCK_CLASS, 6);
        // The quality level is the clock class member, 6; the accuracy member, 33, does not affect
        // it.
        assertEquals(6, mo.getPtpQualityLevel(co));
    }

    @Test
    public void reserveAndReleaseKeepReservedByAndTheMoRecoversFromItsCommittedData()
            throws Exception {
        // This test commits, so it opens its own transaction and replaces co with that
        // transaction's coordinator.
        Control c = InitialMaoContext.instance().getTransactionFactory().create(15);
        co = c.getCoordinator();
        PacketTimeSyncRefMo mo = create(attrs("411", node.gigaBitEthernet, 51)
                .put("userLabel", "ref 411"));
        ManagedObject sync = MoRepository.instance()
                .lookup(node.transportNetwork.getLocalDistinguishedName() + ",Synchronization=1");
        CelloMao other = node.transportNetwork;

        // reservedBy keeps reservation order, sync then other, and a release removes only the
        // named MO.
        mo.syncReserve(co, sync);
        mo.syncReserve(co, other);
        assertArrayEquals(new ManagedObject[] { sync, other }, mo.getReservedBy(co));
        mo.syncRelease(co, sync);
        assertArrayEquals(new ManagedObject[] { other }, mo.getReservedBy(co));
        int froId = mo.getFroId(co);
        c.getTerminator().commit();

        // As after a restart: the MO is forgotten and recovered from its committed data.
        MoData data = MoData.getCommitted(ldn("411"));
        // Removing the MO from the repository first lets recover register a new instance under the
        // same LDN.
        MoRepository.instance().remove(ldn("411"));
        factory.recover(data);
        PacketTimeSyncRefMo recovered = (PacketTimeSyncRefMo) MoRepository.instance()
                .lookup(ldn("411"));
        assertNotSame(mo, recovered);

        // The committed transaction is finished, so the reads need a new one.
        startTransaction();
        assertEquals(froId, recovered.getFroId(co));
        assertEquals("ref 411", recovered.getUserLabel(co));
        // The reservation list survives recovery because it was part of the committed data.
        assertArrayEquals(new ManagedObject[] { other }, recovered.getReservedBy(co));
        assertEquals(51, recovered.getPtpDomain(co));
    }
}
