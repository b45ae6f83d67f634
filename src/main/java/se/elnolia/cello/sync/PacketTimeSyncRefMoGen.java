/*
 * Implements the PacketTimeSyncRef MO on top of an FRO instance: userLabel, reservedBy and the FRO
 * id live in persistent MoData, while the other attributes are read and written as parameters
 * through froProxy, keyed by the FRO id. A create validates the given attributes, gathers FRO
 * parameters in a SetRequestContext, lets the subclass add more in onCreate, creates the FRO, and
 * only then builds the MoData. A recovery instead takes the three stored attributes back from
 * MoData and makes no FRO call. The attribute accessors join the transaction through
 * data.handleTransaction before they read or write, so data must be set before they run.
 */
package se.elnolia.cello.sync;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.sync.mom.EnumPtpProfile;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Generated base of the PacketTimeSyncRef MO (mom/PacketTimeSyncRef). userLabel, reservedBy and
 * the FRO id are kept in MoData; every other attribute is a parameter of the FRO instance that
 * froProxy (bundle sync_tim_mi) serves. Subclasses fill in the hooks.
 */
public abstract class PacketTimeSyncRefMoGen extends CelloMao implements PacketTimeSyncRefMo {

    /** Key of the FRO id in MoData. */
    private static final String FRO_ID = "froId";

    /**
     * Serves the FRO instance; the FRO parameter reads and writes go through it with the id from
     * getFroId.
     */
    protected FroProxy froProxy;

    protected MaoFroIndicationHandler froIndicationHandler;

    /**
     * Null during the create constructor until the FRO is created, so hooks called before that
     * point (validateTransportLayerRef, validatePtpDomain, onCreate) must not call an accessor
     * that uses data.
     */
    private MoData data;

    /**
     * Id of the FRO instance, the key of every froProxy call this class makes.
     */
    private IntegerAttribute froId;

    private StringAttribute userLabel;

    /**
     * Holds the MOs that reserve this reference; changed only through reserve and release.
     */
    private ReferenceAttribute reservedBy;

    /**
     * Recovers the MO from its persistent data after a restart.
     */
    public PacketTimeSyncRefMoGen(MoData data, InitialMaoContext initialContext,
            FroProxy froProxy, MaoFroIndicationHandler froIndicationHandler)
            throws MoNameAlreadyTakenException {
        super(data, initialContext);
        this.froProxy = froProxy;
        this.froIndicationHandler = froIndicationHandler;
        this.data = data;
        // The three attributes are taken back by their keys from the stored data, so the stored
        // FRO id is reused as it was and no new FRO is created.
        froId = (IntegerAttribute) data.getAttribute(FRO_ID);
        userLabel = (StringAttribute) data.getAttribute(USER_LABEL);
        reservedBy = (ReferenceAttribute) data.getAttribute(RESERVED_BY);
    }

    /**
     * Creates the MO under parent, with the id attrs gives as PacketTimeSyncRefId, and its FRO
     * instance with the attributes of attrs (defaults for the others). ptpDomain and
     * transportLayerRef must be given.
     *
     * @param method the framework's name of the create request, for the trace
     */
    public PacketTimeSyncRefMoGen(Coordinator coord, ManagedObject parent, String method,
            FroProxy froProxy, InitialMaoContext initialContext, AttrList attrs,
            MaoFroIndicationHandler froIndicationHandler) throws MoAccessException {
        // The name comes from PacketTimeSyncRefId; from here on a failure must call super.delete
        // so the name is not left taken, which the catch block below does.
        super(parent, TYPE_NAME, (String) attrs.get(PACKET_TIME_SYNC_REF_ID), coord,
                initialContext);
        MessageLog.trace(5, getClass(), method + " " + getLocalDistinguishedName());
        this.froProxy = froProxy;
        this.froIndicationHandler = froIndicationHandler;
        int newFroId;
        // A missing userLabel takes the default, which then goes through the same length check as
        // a given label.
        String label = attrs.contains(USER_LABEL) ? (String) attrs.get(USER_LABEL)
                : USER_LABEL_DEFAULT;
        try {
            MoAttributeValidator.checkStringWithLength(label, USER_LABEL, TYPE_NAME,
                    USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
            SetRequestContext ctx = new SetRequestContext(coord, attrs);
            // The value is cast before it is validated; a value that is no ManagedObject fails
            // with ClassCastException, which the catch block also handles.
            ManagedObject transportLayer = (ManagedObject) attrs.get(TRANSPORT_LAYER_REF);
            validateTransportLayerRef(transportLayer, ctx);
            // instanceof is false for a missing (null) value too, so ptpDomain is mandatory; its
            // range is checked next in validatePtpDomain.
            if (!(attrs.get(PTP_DOMAIN) instanceof Integer)) {
                throw new ValueOutOfRangeException(PTP_DOMAIN, TYPE_NAME, "must be given");
            }
            int ptpDomain = ((Integer) attrs.get(PTP_DOMAIN)).intValue();
            validatePtpDomain(ptpDomain, ctx);
            // The FRO gets the transport layer as its FRO id rather than the MO, so the referenced
            // MO must implement FroInfo; getTransportLayerRef maps the id back.
            ctx.addParameter(froProxy, new SignedIntParameter(TRANSPORT_LAYER_REF,
                    ((FroInfo) transportLayer).getFroId(coord)));
            ctx.addParameter(froProxy, new SignedIntParameter(PTP_DOMAIN, ptpDomain));
            addCreateParameter(ctx, attrs, ASYMMETRY_COMPENSATION, ASYMMETRY_COMPENSATION_DEFAULT,
                    ASYMMETRY_COMPENSATION_MIN, ASYMMETRY_COMPENSATION_MAX);
            addCreateParameter(ctx, attrs, P_BIT, P_BIT_DEFAULT, P_BIT_MIN, P_BIT_MAX);
            // Integer.MIN_VALUE to Integer.MAX_VALUE lets any int pass, so administrativeState and
            // ptpMulticastAddress get only a default here, not a range check.
            addCreateParameter(ctx, attrs, ADMINISTRATIVE_STATE, ADMINISTRATIVE_STATE_DEFAULT,
                    Integer.MIN_VALUE, Integer.MAX_VALUE);
            addCreateParameter(ctx, attrs, PTP_MULTICAST_ADDRESS, PTP_MULTICAST_ADDRESS_DEFAULT,
                    Integer.MIN_VALUE, Integer.MAX_VALUE);
            // A ptpProfile has no min/max range; it must equal one of the values in
            // EnumPtpProfile.VALUES_ARRAY.
            int ptpProfile = attrs.contains(PTP_PROFILE)
                    ? ((Integer) attrs.get(PTP_PROFILE)).intValue() : PTP_PROFILE_DEFAULT;
            checkPtpProfile(ptpProfile);
            ctx.addParameter(froProxy, new SignedIntParameter(PTP_PROFILE, ptpProfile));
            // The subclass hook runs after every standard parameter is in ctx, so it sees them and
            // can add more before the FRO is created.
            onCreate(ctx);
            // Only after the FRO accepts the parameters is there a FRO id to store in the
            // persistent data.
            newFroId = froProxy.createFro(ctx.getParameters(froProxy));
        } catch (MoAccessException | RuntimeException e) {
            // The refused MO leaves no name behind.
            super.delete(coord);
            throw e;
        }
        // MoData is built only on success, so a refused create leaves no persistent data; the
        // three attributes are registered as persistent and the data then joins coord for writing.
        data = new MoData(getLocalDistinguishedName(), TYPE_NAME, true, coord);
        froId = new IntegerAttribute(FRO_ID, newFroId);
        userLabel = new StringAttribute(USER_LABEL, true, label);
        reservedBy = new ReferenceAttribute(RESERVED_BY, true);
        data.registerPersistentAttr(froId);
        data.registerPersistentAttr(userLabel);
        data.registerPersistentAttr(reservedBy);
        data.handleTransaction(coord, MoData.WRITE_ACCESS);
    }

    /** Turns the FRO's transport layer parameter (an FRO id) into the MO it stands for. */
    protected abstract ManagedObject fetchTransportLayerRef(SignedIntParameter moidParameter,
            Coordinator co) throws MoAccessException;

    /** Checks a transport layer reference before a set or a create. */
    protected abstract void validateTransportLayerRef(ManagedObject moRef, SetRequestContext ctx)
            throws MoAccessException;

    /** Checks a ptpDomain before a set or a create: its range. */
    protected void validatePtpDomain(int newValue, SetRequestContext context)
            throws MoAccessException {
        // Both bounds are inclusive, as checkRange shows; subclasses may override this to add
        // checks that use the context.
        checkRange(PTP_DOMAIN, newValue, PTP_DOMAIN_MIN, PTP_DOMAIN_MAX);
    }

    /** Gives ptpQualityLevel from the FRO's reply to a read of parentDs. */
    protected abstract Object handleGetPtpQualityLevel(GetRequestContext ctx)
            throws MoAccessException;

    protected abstract void handleSetPtpQualityLevel(int value, SetRequestContext ctx)
            throws MoAccessException;

    /** Called on a create before the FRO instance is created; may add FRO parameters. */
    protected abstract void onCreate(SetRequestContext ctx) throws MoAccessException;

    /**
     * Reads the stored id without joining the transaction itself; the callers in this class join
     * it first.
     */
    public int getFroId(Coordinator coord) {
        return froId.getValue(coord);
    }

    /** Adds the MO to reservedBy. */
    public void reserve(ManagedObject mo, Coordinator co) throws MoAccessException {
        // Joining the transaction for writing before changing reservedBy ties the change to co.
        data.handleTransaction(co, MoData.WRITE_ACCESS);
        reservedBy.addValue(mo);
    }

    /** Removes the MO from reservedBy. */
    public void release(ManagedObject mo, Coordinator co) throws MoAccessException {
        data.handleTransaction(co, MoData.WRITE_ACCESS);
        reservedBy.removeValue(mo);
    }

    public ManagedObject[] getReservedBy(Coordinator tx) throws MoAccessException {
        data.handleTransaction(tx, MoData.READ_ACCESS);
        return reservedBy.getValues(tx);
    }

    public String getUserLabel(Coordinator tx) throws MoAccessException {
        data.handleTransaction(tx, MoData.READ_ACCESS);
        return userLabel.getValue(tx);
    }

    public void setUserLabel(String userLabel, Coordinator tx) throws MoAccessException {
        // The label is checked before write access is taken, so a bad value fails without joining
        // the transaction.
        MoAttributeValidator.checkStringWithLength(userLabel, USER_LABEL, TYPE_NAME,
                USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
        data.handleTransaction(tx, MoData.WRITE_ACCESS);
        this.userLabel.setValue(userLabel);
    }

    public ManagedObject getTransportLayerRef(Coordinator tx) throws MoAccessException {
        // The FRO keeps only the transport layer's FRO id; the subclass's fetchTransportLayerRef
        // turns that parameter back into the MO.
        return fetchTransportLayerRef((SignedIntParameter) getFroParameter(TRANSPORT_LAYER_REF, tx),
                tx);
    }

    public void setTransportLayerRef(ManagedObject transportLayerRef, Coordinator tx)
            throws MoAccessException {
        // The check gets a one-attribute context built for this set, so it sees only the new
        // reference, not the other attributes as on a create.
        validateTransportLayerRef(transportLayerRef, new SetRequestContext(tx,
                new AttrList().put(TRANSPORT_LAYER_REF, transportLayerRef)));
        setFroParameter(TRANSPORT_LAYER_REF, ((FroInfo) transportLayerRef).getFroId(tx), tx);
    }

    public int getAsymmetryCompensation(Coordinator tx) throws MoAccessException {
        return getIntParameter(ASYMMETRY_COMPENSATION, tx);
    }

    public void setAsymmetryCompensation(int asymmetryCompensation, Coordinator tx)
            throws MoAccessException {
        // Same inclusive range as on create, checked before anything is sent to the FRO.
        checkRange(ASYMMETRY_COMPENSATION, asymmetryCompensation, ASYMMETRY_COMPENSATION_MIN,
                ASYMMETRY_COMPENSATION_MAX);
        setFroParameter(ASYMMETRY_COMPENSATION, asymmetryCompensation, tx);
    }

    public int getAdministrativeState(Coordinator tx) throws MoAccessException {
        return getIntParameter(ADMINISTRATIVE_STATE, tx);
    }

    public void setAdministrativeState(int administrativeState, Coordinator tx)
            throws MoAccessException {
        // No check of the value, matching create where the allowed range is the whole int range.
        setFroParameter(ADMINISTRATIVE_STATE, administrativeState, tx);
    }

    public int getOperationalState(Coordinator tx) throws MoAccessException {
        return getIntParameter(OPERATIONAL_STATE, tx);
    }

    public int getAvailabilityStatus(Coordinator tx) throws MoAccessException {
        return getIntParameter(AVAILABILITY_STATUS, tx);
    }

    public int getPtpDomain(Coordinator tx) throws MoAccessException {
        return getIntParameter(PTP_DOMAIN, tx);
    }

    public void setPtpDomain(int ptpDomain, Coordinator tx) throws MoAccessException {
        // Same overridable check as on create, given a context holding just the new ptpDomain.
        validatePtpDomain(ptpDomain, new SetRequestContext(tx,
                new AttrList().put(PTP_DOMAIN, Integer.valueOf(ptpDomain))));
        setFroParameter(PTP_DOMAIN, ptpDomain, tx);
    }

    public String getPtpGrandMasterIdentity(Coordinator tx) throws MoAccessException {
        // String.valueOf turns a parameter with no object into the text "null" rather than
        // throwing.
        return String.valueOf(getFroParameter(PTP_GRAND_MASTER_IDENTITY, tx).getObject());
    }

    public int getPtpQualityLevel(Coordinator tx) throws MoAccessException {
        data.handleTransaction(tx, MoData.READ_ACCESS);
        // Reads parentDs as a whole from the FRO and lets the subclass derive the quality level
        // from that reply; the subclass must return an Integer or the cast fails.
        return ((Integer) handleGetPtpQualityLevel(new GetRequestContext(tx,
                froProxy.getParameters(getFroId(tx), PARENT_DS)))).intValue();
    }

    public Struct getPtpOwnPortIdentity(Coordinator tx) throws MoAccessException {
        return getStructParameter(PTP_OWN_PORT_IDENTITY, tx);
    }

    public Struct getPtpParentPortIdentity(Coordinator tx) throws MoAccessException {
        return getStructParameter(PTP_PARENT_PORT_IDENTITY, tx);
    }

    public int getPBit(Coordinator tx) throws MoAccessException {
        return getIntParameter(P_BIT, tx);
    }

    public void setPBit(int pBit, Coordinator tx) throws MoAccessException {
        checkRange(P_BIT, pBit, P_BIT_MIN, P_BIT_MAX);
        setFroParameter(P_BIT, pBit, tx);
    }

    public int getPacketSyncStatus(Coordinator tx) throws MoAccessException {
        return getIntParameter(PACKET_SYNC_STATUS, tx);
    }

    public int getPtpProfile(Coordinator tx) throws MoAccessException {
        return getIntParameter(PTP_PROFILE, tx);
    }

    public void setPtpProfile(int ptpProfile, Coordinator tx) throws MoAccessException {
        // The same membership check as on create; a value not in EnumPtpProfile.VALUES_ARRAY
        // throws before the FRO is called.
        checkPtpProfile(ptpProfile);
        setFroParameter(PTP_PROFILE, ptpProfile, tx);
    }

    public int getPtpMulticastAddress(Coordinator tx) throws MoAccessException {
        return getIntParameter(PTP_MULTICAST_ADDRESS, tx);
    }

    public void setPtpMulticastAddress(int ptpMulticastAddress, Coordinator tx)
            throws MoAccessException {
        setFroParameter(PTP_MULTICAST_ADDRESS, ptpMulticastAddress, tx);
    }

    public Struct getDefaultDs(Coordinator tx) throws MoAccessException {
        return getStructParameter(DEFAULT_DS, tx);
    }

    public Struct getCurrentDs(Coordinator tx) throws MoAccessException {
        return getStructParameter(CURRENT_DS, tx);
    }

    public Struct getParentDs(Coordinator tx) throws MoAccessException {
        return getStructParameter(PARENT_DS, tx);
    }

    public Struct getTimePropertiesDs(Coordinator tx) throws MoAccessException {
        return getStructParameter(TIME_PROPERTIES_DS, tx);
    }

    public Struct getPortDs(Coordinator tx) throws MoAccessException {
        return getStructParameter(PORT_DS, tx);
    }

    private void addCreateParameter(SetRequestContext ctx, AttrList attrs, String name,
            int defaultValue, int min, int max) throws ValueOutOfRangeException {
        // A missing attribute takes defaultValue, which also goes through the range check before
        // it is added as a signed int parameter.
        int value = attrs.contains(name) ? ((Integer) attrs.get(name)).intValue() : defaultValue;
        checkRange(name, value, min, max);
        ctx.addParameter(froProxy, new SignedIntParameter(name, value));
    }

    private static void checkRange(String name, int value, int min, int max)
            throws ValueOutOfRangeException {
        // Inclusive bounds: with min 0 and max 7, both 0 and 7 pass and 8 throws
        // ValueOutOfRangeException naming the attribute.
        if (value < min || value > max) {
            throw new ValueOutOfRangeException(name, TYPE_NAME);
        }
    }

    private static void checkPtpProfile(int ptpProfile) throws ValueOutOfRangeException {
        // Linear search over the allowed profile values; an empty VALUES_ARRAY would reject every
        // profile.
        for (int i = 0; i < EnumPtpProfile.VALUES_ARRAY.length; i++) {
            if (EnumPtpProfile.VALUES_ARRAY[i] == ptpProfile) {
                return;
            }
        }
        throw new ValueOutOfRangeException(PTP_PROFILE, TYPE_NAME);
    }

    /** The FRO's parameter; FroRequestFailedException when the FRO's reply lacks it. */
    private Parameter getFroParameter(String name, Coordinator tx) throws MoAccessException {
        data.handleTransaction(tx, MoData.READ_ACCESS);
        // Asks the FRO for this one parameter by name and picks it out of the reply.
        Parameter parameter = froProxy.getParameters(getFroId(tx), name).get(name);
        // A reply without the parameter becomes a FroRequestFailedException for getAttributes with
        // result -1 rather than a null result.
        if (parameter == null) {
            throw new FroRequestFailedException(TYPE_NAME, "Missing parameter from FRO: " + name,
                    "getAttributes", -1);
        }
        return parameter;
    }

    private int getIntParameter(String name, Coordinator tx) throws MoAccessException {
        return ((SignedIntParameter) getFroParameter(name, tx)).getValue();
    }

    private void setFroParameter(String name, int value, Coordinator tx)
            throws MoAccessException {
        // Write access is taken before the FRO call, so a failure in setParameters reaches the
        // caller with the transaction already joined.
        data.handleTransaction(tx, MoData.WRITE_ACCESS);
        List<Parameter> parameters = new ArrayList<>();
        parameters.add(new SignedIntParameter(name, value));
        froProxy.setParameters(getFroId(tx), parameters);
    }

    /** The struct with its members named without the "struct_" prefix of their keys. */
    private Struct getStructParameter(String name, Coordinator tx) throws MoAccessException {
        Struct struct = new Struct();
        for (Map.Entry<String, Parameter> member
                : ((StructParameter) getFroParameter(name, tx)).getMembers().entrySet()) {
            // Each key loses the struct name and one separator: for name "abc" the key "abc_x"
            // becomes "x"; a key shorter than the name plus one throws
            // StringIndexOutOfBoundsException.
            struct.setValue(member.getKey().substring(name.length() + 1),
                    member.getValue().getObject());
        }
        return struct;
    }
}
