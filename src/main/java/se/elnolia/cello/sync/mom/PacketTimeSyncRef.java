package se.elnolia.cello.sync.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Packet time synchronization reference MO. Can be reserved by sync
 * capabilities, see reservedBy.
 */
public interface PacketTimeSyncRef {
	/**
	 * This reference is single-valued and not nillable, unlike reservedBy, which may hold zero or
	 * many objects.
	 */
	public static final String TRANSPORT_LAYER_REF = "transportLayerRef";
	
	public static final String ASYMMETRY_COMPENSATION = "asymmetryCompensation";
	/**
	 * The range is in nanoseconds, so the limits are plus or minus 100000 ns, that is, plus or
	 * minus 100 microseconds around the mean delay.
	 */
	public static final int ASYMMETRY_COMPENSATION_MIN = -100000;
	public static final int ASYMMETRY_COMPENSATION_MAX = 100000;
	public static final int ASYMMETRY_COMPENSATION_DEFAULT = 0;
	
	public static final String ADMINISTRATIVE_STATE = "administrativeState";
	/**
	 * The defaults for administrativeState, pBit, ptpProfile and ptpMulticastAddress are all 0.
	 */
	public static final int ADMINISTRATIVE_STATE_DEFAULT = 0;
	
	public static final String OPERATIONAL_STATE = "operationalState";
	
	public static final String AVAILABILITY_STATUS = "availabilityStatus";
	
	/**
	 * This id key starts with a capital letter, unlike the other attribute keys.
	 */
	public static final String PACKET_TIME_SYNC_REF_ID = "PacketTimeSyncRefId";
	
	public static final String USER_LABEL = "userLabel";
	public static final int USER_LABEL_MIN_LENGTH = 0;
	public static final int USER_LABEL_MAX_LENGTH = 128;
	public static final String USER_LABEL_DEFAULT = "";
	
	public static final String PTP_DOMAIN = "ptpDomain";
	/**
	 * ptpDomain has a range but no default constant, unlike the other settable integer attributes.
	 */
	public static final int PTP_DOMAIN_MIN = 0;
	public static final int PTP_DOMAIN_MAX = 255;
	
	public static final String PTP_GRAND_MASTER_IDENTITY = "ptpGrandMasterIdentity";
	
	public static final String PTP_QUALITY_LEVEL = "ptpQualityLevel";
	/**
	 * This range covers one unsigned byte. ptpQualityLevel has no setter in this interface.
	 */
	public static final int PTP_QUALITY_LEVEL_MIN = 0;
	public static final int PTP_QUALITY_LEVEL_MAX = 255;
	
	public static final String PTP_OWN_PORT_IDENTITY = "ptpOwnPortIdentity";
	
	public static final String PTP_PARENT_PORT_IDENTITY = "ptpParentPortIdentity";
	
	public static final String P_BIT = "pBit";
	public static final int P_BIT_MIN = 0;
	/**
	 * The range 0 to 7 fits the 3-bit priority field of a VLAN tag.
	 */
	public static final int P_BIT_MAX = 7;
	public static final int P_BIT_DEFAULT = 0;
	
	public static final String RESERVED_BY = "reservedBy";
	
	public static final String PACKET_SYNC_STATUS = "packetSyncStatus";
	
	public static final String PTP_PROFILE = "ptpProfile";
	/**
	 * The default 0 matches the code of EnumPtpProfile.IEEE_1588_J3.
	 */
	public static final int PTP_PROFILE_DEFAULT = 0;
	
	public static final String PTP_MULTICAST_ADDRESS = "ptpMulticastAddress";
	public static final int PTP_MULTICAST_ADDRESS_DEFAULT = 0;
	
	/**
	 * The five data-set structs below are read-only in this interface, and each is a single
	 * struct.
	 */
	public static final String DEFAULT_DS = "defaultDs";
	
	public static final String CURRENT_DS = "currentDs";
	
	public static final String PARENT_DS = "parentDs";
	
	public static final String TIME_PROPERTIES_DS = "timePropertiesDs";
	
	public static final String PORT_DS = "portDs";
	
	/**
	 * This is the MO class name, distinct from the PacketTimeSyncRefId key.
	 */
	public static final String TYPE_NAME = "PacketTimeSyncRef";
	/**
	 * @return ID -> ObjectAttribute{ type = MANAGED_OBJECT, nillable = false, multiValued = false}
	 *
	 *Single
reference to the object represented the layer added for the
 transmission of clock information.
	 */
 
	public ManagedObject getTransportLayerRef(Coordinator tx) throws MoAccessException;
	/**
	 * The attribute is declared not nillable, so a reference object is expected here.
	 */
	public void setTransportLayerRef(ManagedObject transportLayerRef , Coordinator tx)  throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = INTEGER, nillable = false, multiValued = false}
	 *
	 *Compensation
of path asymmetries. The asymmetryCompensation parameter (in ns units)
 is to adjust the mean delay value.
	 */
 
	public int getAsymmetryCompensation(Coordinator tx) throws MoAccessException;
	/**
	 * Negative values are allowed. Keep the value between -100000 and 100000 ns.
	 */
	public void setAsymmetryCompensation(int asymmetryCompensation , Coordinator tx)  throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = ENUM, nillable = false, multiValued = false}
	 *
	 *This attribute allows an operator to set the administrative state of
 the MO instance.
	 */
 
	public int getAdministrativeState(Coordinator tx) throws MoAccessException;
	/**
	 * Only the administrative state can be written. Operational state and availability status are
	 * read-only here.
	 */
	public void setAdministrativeState(int administrativeState , Coordinator tx)  throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = ENUM, nillable = false, multiValued = false}
	 *
	 *
	 */
 
	public int getOperationalState(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = ENUM, nillable = false, multiValued = false}
	 *
	 *
	 */
 
	public int getAvailabilityStatus(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = STRING, nillable = false, multiValued = false}
	 *
	 *The
user label.
	 */
 
	public String getUserLabel(Coordinator tx) throws MoAccessException;
	/**
	 * userLabel must stay within 0 to 128 characters, and the empty string is the default.
	 */
	public void setUserLabel(String userLabel , Coordinator tx)  throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = INTEGER, nillable = false, multiValued = false}
	 *
	 *indicates
one domain of PTP clock.
	 */
 
	public int getPtpDomain(Coordinator tx) throws MoAccessException;
	/**
	 * Accepted values run from 0 to 255 inclusive.
	 */
	public void setPtpDomain(int ptpDomain , Coordinator tx)  throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = STRING, nillable = false, multiValued = false}
	 *
	 *The
identity of the Grand Master.
	 */
 
	public String getPtpGrandMasterIdentity(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = INTEGER, nillable = false, multiValued = false}
	 *
	 *
	 */
 
	public int getPtpQualityLevel(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> StructAttribute{ id = PtpPortIdentity, nillable = false, multiValued = false }
	 *
	 *
	 */
 
	public Struct getPtpOwnPortIdentity(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> StructAttribute{ id = PtpPortIdentity, nillable = false, multiValued = false }
	 *
	 *
	 */
 
	public Struct getPtpParentPortIdentity(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = INTEGER, nillable = false, multiValued = false}
	 *
	 *The
P-bit to be used for packet transmission.
	 */
 
	public int getPBit(Coordinator tx) throws MoAccessException;
	/**
	 * Accepted values run from 0 to 7 inclusive, and the default is 0.
	 */
	public void setPBit(int pBit , Coordinator tx)  throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = MANAGED_OBJECT, nillable = false, multiValued = true}
	 *
	 *This
is a multi-valued attribute (containing 0 or many values). If
 this attribute is empty it means this MO isnt currently reserved by
 anything. It references the Sync capabilities that reserve this MO.
	 */
 
	public ManagedObject[] getReservedBy(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = ENUM, nillable = false, multiValued = false}
	 *
	 *Indicates
the state of the packet sync process.
	 */
 
	public int getPacketSyncStatus(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = ENUM, nillable = false, multiValued = false}
	 *
	 *Indicates
one type of PTP profile.
	 */
 
	public int getPtpProfile(Coordinator tx) throws MoAccessException;
	/**
	 * Takes a profile code, which is 0 by default.
	 */
	public void setPtpProfile(int ptpProfile , Coordinator tx)  throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = ENUM, nillable = false, multiValued = false}
	 *
	 *indicates
one type of multicast address for UDPv4/UDPv6.
	 */
 
	public int getPtpMulticastAddress(Coordinator tx) throws MoAccessException;
	/**
	 * Takes an enum code, which is 0 by default.
	 */
	public void setPtpMulticastAddress(int ptpMulticastAddress , Coordinator tx)  throws MoAccessException;

	/**
	 * @return ID -> StructAttribute{ id = DefaultDS, nillable = false, multiValued = false }
	 *
	 *
	 */
 
	public Struct getDefaultDs(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> StructAttribute{ id = CurrentDS, nillable = false, multiValued = false }
	 *
	 *
	 */
 
	public Struct getCurrentDs(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> StructAttribute{ id = ParentDS, nillable = false, multiValued = false }
	 *
	 *
	 */
 
	public Struct getParentDs(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> StructAttribute{ id = TimePropertiesDS, nillable = false, multiValued = false }
	 *
	 *
	 */
 
	public Struct getTimePropertiesDs(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> StructAttribute{ id = PortDS, nillable = false, multiValued = false }
	 *
	 *
	 */
 
	public Struct getPortDs(Coordinator tx) throws MoAccessException;

}
