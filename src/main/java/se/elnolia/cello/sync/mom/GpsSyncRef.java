package se.elnolia.cello.sync.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

/**
 * GPS synchronization reference MO. Can be reserved by sync capabilities,
 * see reservedBy.
 */
public interface GpsSyncRef {
	/**
	 * Attribute name keys must match the model spelling exactly. This id key starts with a capital
	 * letter, unlike the other keys.
	 */
	public static final String GPS_SYNC_REF_ID = "GpsSyncRefId";
	
	/**
	 * This interface has no setter for reservedBy, so it is only read through getReservedBy.
	 */
	public static final String RESERVED_BY = "reservedBy";
	
	public static final String USER_LABEL = "userLabel";
	/**
	 * userLabel may be empty. Its length runs from 0 to 128 characters.
	 */
	public static final int USER_LABEL_MIN_LENGTH = 0;
	public static final int USER_LABEL_MAX_LENGTH = 128;
	public static final String USER_LABEL_DEFAULT = "";
	
	public static final String ADMINISTRATIVE_STATE = "administrativeState";
	/**
	 * This interface gives defaults only for the settable attributes: userLabel,
	 * administrativeState, gpsCompensationDelay and filterTimeGpsAlarm.
	 */
	public static final int ADMINISTRATIVE_STATE_DEFAULT = 0;
	
	public static final String OPERATIONAL_STATE = "operationalState";
	
	public static final String AVAILABILITY_STATUS = "availabilityStatus";
	
	public static final String SATELLITE_INFORMATION = "satelliteInformation";
	
	public static final String LATITUDE = "latitude";
	
	public static final String LONGITUDE = "longitude";
	
	public static final String ALTITUDE = "altitude";
	
	public static final String HDOP = "hdop";
	
	public static final String VDOP = "vdop";
	
	public static final String OBSERVATION_POINT = "observationPoint";
	
	public static final String GPS_REF_STATE = "gpsRefState";
	
	public static final String NO_OF_SATELLITES_IN_VIEW = "noOfSatellitesInView";
	
	public static final String GPS_COMPENSATION_DELAY = "gpsCompensationDelay";
	public static final int GPS_COMPENSATION_DELAY_MIN = 0;
	/**
	 * 65535 is the largest unsigned 16-bit value, so the delay fits 16 bits.
	 */
	public static final int GPS_COMPENSATION_DELAY_MAX = 65535;
	public static final int GPS_COMPENSATION_DELAY_DEFAULT = 0;
	
	public static final String FILTER_TIME_GPS_ALARM = "filterTimeGpsAlarm";
	public static final int FILTER_TIME_GPS_ALARM_MIN = 1;
	public static final int FILTER_TIME_GPS_ALARM_MAX = 12;
	/**
	 * The default is the maximum, so a new object uses the longest filter time, 12.
	 */
	public static final int FILTER_TIME_GPS_ALARM_DEFAULT = 12;
	
	public static final String PM_GPS_LOS = "pmGpsLos";
	public static final int PM_GPS_LOS_SEQ_MIN_LENGTH = 0;
	/**
	 * getPmGpsLos yields from 0 to 11 values, so an empty array is within bounds.
	 */
	public static final int PM_GPS_LOS_SEQ_MAX_LENGTH = 11;
	
	/**
	 * This is the MO class name, distinct from the GpsSyncRefId key.
	 */
	public static final String TYPE_NAME = "GpsSyncRef";
	/**
	 * @return ID -> ObjectAttribute{ type = MANAGED_OBJECT, nillable = false, multiValued = true}
	 *
	 *This
	is a multi-valued attribute (containing 0 or many values) referencing
 the Sync capabilities that reserve this MO.
	 */
 
	public ManagedObject[] getReservedBy(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = STRING, nillable = false, multiValued = false}
	 *
	 *The
user label.
	 */
 
	public String getUserLabel(Coordinator tx) throws MoAccessException;
	/**
	 * Every getter and setter works inside the given Coordinator transaction. userLabel must stay
	 * within 0 to 128 characters.
	 */
	public void setUserLabel(String userLabel , Coordinator tx)  throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = ENUM, nillable = false, multiValued = false}
	 *
	 *Defines the administrative state.
	 */
 
	public int getAdministrativeState(Coordinator tx) throws MoAccessException;
	/**
	 * operationalState and availabilityStatus have no setters in this interface. Only the
	 * administrative state can be written.
	 */
	public void setAdministrativeState(int administrativeState , Coordinator tx)  throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = ENUM, nillable = false, multiValued = false}
	 *
	 *Defines the operational state.
	 */
 
	public int getOperationalState(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = ENUM, nillable = false, multiValued = false}
	 *
	 *Defines the availability status.
	 */
 
	public int getAvailabilityStatus(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> StructAttribute{ id = SatelliteInformation, nillable = false, multiValued = true }
	 *
	 *
	 */
 
	public Struct[] getSatelliteInformation(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = STRING, nillable = false, multiValued = false}
	 *
	 *The
latitude.
	 */
 
	public String getLatitude(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = STRING, nillable = false, multiValued = false}
	 *
	 *The
longitude.
	 */
 
	public String getLongitude(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = STRING, nillable = false, multiValued = false}
	 *
	 *The
altitude.
	 */
 
	public String getAltitude(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = STRING, nillable = false, multiValued = false}
	 *
	 *The
horizontal dilution of precision.
	 */
 
	public String getHdop(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = STRING, nillable = false, multiValued = false}
	 *
	 *The
vertical dilution of precision.
	 */
 
	public String getVdop(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = ENUM, nillable = false, multiValued = false}
	 *
	 *The
observation point.
	 */
 
	public int getObservationPoint(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = ENUM, nillable = false, multiValued = false}
	 *
	 *Indicates the status of the GPS.
	 */
 
	public int getGpsRefState(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = INTEGER, nillable = false, multiValued = false}
	 *
	 *This
is the number of satellites in view.
	 */
 
	public int getNoOfSatellitesInView(Coordinator tx) throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = INTEGER, nillable = false, multiValued = false}
	 *
	 *Specifies
the compensation for the GPS cable delay.
	 */
 
	public int getGpsCompensationDelay(Coordinator tx) throws MoAccessException;
	/**
	 * Accepted values run from 0 to 65535 inclusive.
	 */
	public void setGpsCompensationDelay(int gpsCompensationDelay , Coordinator tx)  throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = INTEGER, nillable = false, multiValued = false}
	 *
	 *Defines
the filter time before a GPS alarm is lowered.
	 */
 
	public int getFilterTimeGpsAlarm(Coordinator tx) throws MoAccessException;
	/**
	 * Accepted values run from 1 to 12 inclusive, and the default is 12.
	 */
	public void setFilterTimeGpsAlarm(int filterTimeGpsAlarm , Coordinator tx)  throws MoAccessException;

	/**
	 * @return ID -> ObjectAttribute{ type = INTEGER, nillable = false, multiValued = true}
	 *
	 *
	 */
 
	public int[] getPmGpsLos(Coordinator tx) throws MoAccessException;

}
