/*
 * Manages a packet time sync reference whose transport layer must be a GigaBitEthernet object. On
 * creation, onCreate takes the requested transport layer reference, walks up its parents to the
 * plug-in unit and then down to a timing unit, and attaches that unit's FRO id to the request as
 * the timTuFroId parameter. A new ptpDomain is checked against every other instance in the
 * repository so that each domain is used once. Reading ptpQualityLevel pulls the grandmaster clock
 * class out of the parentDs structure returned by the FRO. Reservation calls arriving through
 * SyncReservable are passed straight to the inherited reserve and release.
 */
package se.elnolia.cello.sync;

import se.elnolia.cello.equipment.CbuMo;
import se.elnolia.cello.equipment.PiuDeviceMo;
import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.iptransport.ExchangeTerminalIpMo;
import se.elnolia.cello.iptransport.GigaBitEthernetMo;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.transaction.Coordinator;

public class PacketTimeSyncRefMoImpl extends PacketTimeSyncRefMoGen implements
        SyncReservable {

    /**
     * Builds the object from an existing MoData record; all four arguments go unchanged to the
     * generated superclass.
     */
    public PacketTimeSyncRefMoImpl(MoData data, InitialMaoContext initialContext,
                                   FroProxy froProxy, MaoFroIndicationHandler froIndicationHandler)
            throws MoNameAlreadyTakenException {
        super(data, initialContext, froProxy, froIndicationHandler);
    }

    /**
     * Creation path from a parent, attribute list and coordinator; the arguments are only
     * reordered to match the superclass constructor, so their positions must stay in step with it.
     */
    public PacketTimeSyncRefMoImpl(ManagedObject parent, AttrList attrs,
                                   String method, Coordinator coord, InitialMaoContext initialContext,
                                   FroProxy froProxy, MaoFroIndicationHandler froIndicationHandler)
            throws MoAccessException {
        super(coord, parent, method, froProxy, initialContext, attrs,
                froIndicationHandler);

    }

    /**
     * Turns the integer FRO id held in moidParameter into the managed object for that id, looked
     * up under coordinator co.
     */
    @Override
    public ManagedObject fetchTransportLayerRef(SignedIntParameter moidParameter, Coordinator co)
            throws MoAccessException {

        // The transport layer is always assumed to be GigaBitEthernet
        return MaoFroTypeConverter.froId2MaoInstance("GigaBitEthernet",
                moidParameter.getValue(), co);

    }

    @Override
    protected void validatePtpDomain(int newValue, SetRequestContext context) throws MoAccessException {
        // The inherited check runs first, so a value it rejects never reaches the repository scan
        // below.
        super.validatePtpDomain(newValue, context);
        Coordinator co = context.getCoordinator();
        MoIterator iter = MoRepository.instance().lookupType("PacketTimeSyncRef");
        // Scans every PacketTimeSyncRef in the repository except this one and reads each domain
        // under the request's coordinator; a null iterator means there is nothing to compare and
        // the value passes. Example: if other instances use domains 0 and 24, setting 24 fails
        // with ConfigurationMismatchException, while re-setting this object's own current value
        // passes because this object is skipped.
        while ((iter != null) && iter.hasMoreElements()) {
            PacketTimeSyncRefMo myMo = (PacketTimeSyncRefMo) iter.nextElement();
            if (this != myMo) {
                if (newValue == myMo.getPtpDomain(co)) {
                    throw new ConfigurationMismatchException("PtpDomain has to be a unique number among the configured packetTimeSyncRef ");
                }
            }
        }
    }

    @Override
    protected Object handleGetPtpQualityLevel(GetRequestContext ctx)
            throws MoAccessException {
        StructParameter data = (StructParameter) ctx.getParameter(PARENT_DS);
        // parentDs arrives as a struct parameter in the get context; if it is absent the read
        // fails with FroRequestFailedException instead of returning a value.
        if (data == null) {
            throw new FroRequestFailedException("PacketTimeSyncRef",
                    "Missing parameter from FRO: parentDs",
                    "getAttributes", -1);
        }
        // Only the grandmasterClockClass member of parentDs is used; its signed int value is boxed
        // and returned as the quality level.
        return new Integer(((SignedIntParameter) data.get(
                sync_tim_mi.PARENT_DS_GRANDMASTER_CLOCK_CLASS)).getValue());
    }

    @Override
    protected void handleSetPtpQualityLevel(int value, SetRequestContext ctx)
            throws MoAccessException {

    }

    @Override
    protected void validateTransportLayerRef(ManagedObject moRef,
                                             SetRequestContext ctx) throws MoAccessException {
        // Rejects both a null reference and any object that is not a GigaBitEthernetMo, reporting
        // transportLayerRef as out of range.
        if ((moRef == null) || (!(moRef instanceof GigaBitEthernetMo))) {
            throw new ValueOutOfRangeException(TRANSPORT_LAYER_REF,
                    "PacketTimeSyncRef");
        }
    }

    /**
     * Finds the FRO id of the timing unit that serves the given transport object. The walk goes up
     * from moRef to its ExchangeTerminalIp parent, then to the plug-in unit, either directly or
     * through an intermediate PiuDevice. The plug-in unit's children are scanned in iterator
     * order: a TimingUnitMo returns at once, and a CbuMo has its own children searched one level
     * down. The first match wins; if none is found, or the plug-in unit gives no child iterator, 0
     * is returned.
     */
    protected int findTuFroID(ManagedObject moRef) throws MoAccessException {

        ExchangeTerminalIpMo exchangeTerminalMo = (ExchangeTerminalIpMo) moRef.getParent();
        int froId = 0;
        PlugInUnitMo plugInUnitMo = null;
        if (exchangeTerminalMo.getParent() instanceof PiuDeviceMo) {

            PiuDeviceMo piuDeviceMo = (PiuDeviceMo) exchangeTerminalMo.getParent();
            plugInUnitMo = (PlugInUnitMo) piuDeviceMo.getParent();

        } else {
            plugInUnitMo = (PlugInUnitMo) exchangeTerminalMo.getParent();
        }

        MoIterator iter = plugInUnitMo.getChildren();
        ManagedObject childMoRef = null;

        if (iter != null) {
            while (iter.hasMoreElements()) {
                childMoRef = iter.nextMo();
                if (childMoRef instanceof TimingUnitMo) {
                    return (((FroInfo) childMoRef).getFroId(null));
                } else if (childMoRef instanceof CbuMo) {
                    MoIterator cbuChildIter = childMoRef.getChildren();
                    while (cbuChildIter.hasMoreElements()) {
                        childMoRef = cbuChildIter.nextMo();
                        if (childMoRef instanceof TimingUnitMo) {
                            return (((FroInfo) childMoRef).getFroId(null));
                        }
                    }
                }
            }
        }
        return froId;
    }

    @Override
    protected void onCreate(SetRequestContext ctx) throws MoAccessException {

        // The transport reference is taken from the create request itself, and findTuFroID
        // dereferences it, so it has to be present in the request.
        ManagedObject moRef = (ManagedObject) ctx.getAttributeFromRequest(TRANSPORT_LAYER_REF);

        int froId = findTuFroID(moRef);
        // the found tu froId will be sent as a pseudo argument
        ctx.addParameter(froProxy, new SignedIntParameter(sync_tim_mi.TIM_TU_FRO_ID, froId));
    }

    /**
     * Adapts the SyncReservable argument order to the inherited reserve(moRef, co); syncRelease
     * below does the same for release.
     */
    public void syncReserve(Coordinator co, ManagedObject moRef) throws MoAccessException {
        reserve(moRef, co);
    }

    public void syncRelease(Coordinator co, ManagedObject moRef) throws MoAccessException {
        release(moRef, co);

    }
}
