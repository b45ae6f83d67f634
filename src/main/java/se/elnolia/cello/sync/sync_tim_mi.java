/*
 * Resource bundle for the PacketTimeSyncRef FRO interface. CONTENTS pairs each attribute name and
 * structure member name with a string code, and the constants below give code a name for each
 * structure member key. Members of structured attributes use the key form parentAttribute_member;
 * for example, parentDs_grandmasterClockClass is the member PacketTimeSyncRefMoImpl reads out of
 * the parentDs struct. timTuFroId names the pseudo parameter that PacketTimeSyncRefMoImpl adds on
 * create.
 */
package se.elnolia.cello.sync;

import java.util.ListResourceBundle;

/**
 * SYNC_TIMMI PACKETTIMESYNCREF ListResourceBundle
 */

public class sync_tim_mi extends ListResourceBundle {

	/**
	 * Lookup goes through ListResourceBundle, which builds a map from this array, so entry order
	 * does not affect results. A repeated key would leave only one of its values reachable. The
	 * codes are kept as strings and are not interpreted in this class.
	 */
	static final Object[][] CONTENTS = { 			{"serviceName","SYNC_TIMMI_SERVICE_NAME"},			{"pvFirstWanted","R2A"},			{"pvSecondWanted","R2A"},			{"pvThirdWanted","R2A"},			{"froType","504"},			{"transportLayerRef","43"},			{"asymmetryCompensation","34"},			{"administrativeState","1"},			{"operationalState","2"},			{"availabilityStatus","3"},			{"ptpDomain","38"},			{"ptpGrandMasterIdentity","39"},			{"ptpQualityLevel","40"},			{"ptpOwnPortIdentity","41"},			{"ptpParentPortIdentity","42"},			{"pBit","45"},			{"packetSyncStatus","46"},			{"ptpProfile","60"},			{"ptpMulticastAddress","61"},			{"defaultDs","62"},			{"currentDs","63"},			{"parentDs","64"},			{"timePropertiesDs","65"},			{"portDs","66"},			{"ptpOwnPortIdentity_clockIdentity","24"},			{"ptpOwnPortIdentity_ptpPortNumber","25"},			{"ptpParentPortIdentity_clockIdentity","111"},			{"ptpParentPortIdentity_ptpPortNumber","112"},			{"defaultDs_clockClass","68"},			{"defaultDs_clockAccuracy","67"},			{"defaultDs_clockIdentity","113"},			{"defaultDs_domainNumber","69"},			{"defaultDs_numberPort","70"},			{"defaultDs_offsetScaledLogVariance","71"},			{"defaultDs_priority1","72"},			{"defaultDs_priority2","73"},			{"defaultDs_slaveOnly","74"},			{"defaultDs_twoStepFlag","75"},			{"currentDs_meanPathDelay","77"},			{"currentDs_offsetFromMaster","78"},			{"currentDs_stepsRemoved","79"},			{"parentDs_grandmasterClockAccuracy","80"},			{"parentDs_grandmasterClockClass","81"},			{"parentDs_grandmasterIdentity","82"},			{"parentDs_grandmasterPriority1","84"},			{"parentDs_grandmasterPriority2","85"},			{"parentDs_observedParentClkPhaseChgRate","86"},			{"parentDs_observedParentOffsetScalLogVar","87"},			{"parentDs_parentClockIdentity","88"},			{"parentDs_parentPortNumber","89"},			{"parentDs_parentStats","90"},			{"parentDs_grandmasterOffsetScaledLogVar","83"},			{"timePropertiesDs_currentUtcOffset","91"},			{"timePropertiesDs_currentUtcOffsetValid","92"},			{"timePropertiesDs_frequencyTraceable","93"},			{"timePropertiesDs_leap59","94"},			{"timePropertiesDs_leap61","95"},			{"timePropertiesDs_ptpTimescale","96"},			{"timePropertiesDs_timeSource","97"},			{"timePropertiesDs_timeTraceable","98"},			{"portDs_announceInterval","99"},			{"portDs_announceReceiptTimeout","100"},			{"portDs_minDelayReqInterval","102"},			{"portDs_minPdelayReqInterval","103"},			{"portDs_peerMeanPathDelay","104"},			{"portDs_portClockIdentity","105"},			{"portDs_portNumber","106"},			{"portDs_portState","107"},			{"portDs_syncInterval","108"},			{"portDs_versionNumber","109"},			{"portDs_delayMechanism","101"},			{"refType","30"},			{"timTuFroId","50"},		};

	/**
	 * Hands out the shared static array itself; ListResourceBundle reads it when it builds its
	 * lookup table.
	 */
	public Object[][] getContents() {
		return CONTENTS;
 	}

	 /**
	  * Members of ptpOwnPortIdentity and, below, ptpParentPortIdentity. Each constant's string
	  * equals its key in CONTENTS, so renaming one side without the other breaks the lookup.
	  */
	 protected static final String PTP_OWN_PORT_IDENTITY_CLOCK_IDENTITY = "ptpOwnPortIdentity_clockIdentity";

	 protected static final String PTP_OWN_PORT_IDENTITY_PTP_PORT_NUMBER = "ptpOwnPortIdentity_ptpPortNumber";

	 protected static final String PTP_PARENT_PORT_IDENTITY_CLOCK_IDENTITY = "ptpParentPortIdentity_clockIdentity";

	 protected static final String PTP_PARENT_PORT_IDENTITY_PTP_PORT_NUMBER = "ptpParentPortIdentity_ptpPortNumber";

	 /**
	  * defaultDs members, followed by the currentDs members; protected static access makes them
	  * reachable from other classes in this package.
	  */
	 protected static final String DEFAULT_DS_CLOCK_CLASS = "defaultDs_clockClass";

	 protected static final String DEFAULT_DS_CLOCK_ACCURACY = "defaultDs_clockAccuracy";

	 protected static final String DEFAULT_DS_CLOCK_IDENTITY = "defaultDs_clockIdentity";

	 protected static final String DEFAULT_DS_DOMAIN_NUMBER = "defaultDs_domainNumber";

	 protected static final String DEFAULT_DS_NUMBER_PORT = "defaultDs_numberPort";

	 protected static final String DEFAULT_DS_OFFSET_SCALED_LOG_VARIANCE = "defaultDs_offsetScaledLogVariance";

	 protected static final String DEFAULT_DS_PRIORITY1 = "defaultDs_priority1";

	 protected static final String DEFAULT_DS_PRIORITY2 = "defaultDs_priority2";

	 protected static final String DEFAULT_DS_SLAVE_ONLY = "defaultDs_slaveOnly";

	 protected static final String DEFAULT_DS_TWO_STEP_FLAG = "defaultDs_twoStepFlag";

	 protected static final String CURRENT_DS_MEAN_PATH_DELAY = "currentDs_meanPathDelay";

	 protected static final String CURRENT_DS_OFFSET_FROM_MASTER = "currentDs_offsetFromMaster";

	 protected static final String CURRENT_DS_STEPS_REMOVED = "currentDs_stepsRemoved";

	 /**
	  * parentDs members; PARENT_DS_GRANDMASTER_CLOCK_CLASS is the one handleGetPtpQualityLevel
	  * reads to produce ptpQualityLevel.
	  */
	 protected static final String PARENT_DS_GRANDMASTER_CLOCK_ACCURACY = "parentDs_grandmasterClockAccuracy";

	 protected static final String PARENT_DS_GRANDMASTER_CLOCK_CLASS = "parentDs_grandmasterClockClass";

	 protected static final String PARENT_DS_GRANDMASTER_IDENTITY = "parentDs_grandmasterIdentity";

	 protected static final String PARENT_DS_GRANDMASTER_PRIORITY1 = "parentDs_grandmasterPriority1";

	 protected static final String PARENT_DS_GRANDMASTER_PRIORITY2 = "parentDs_grandmasterPriority2";

	 protected static final String PARENT_DS_OBSERVED_PARENT_CLK_PHASE_CHG_RATE = "parentDs_observedParentClkPhaseChgRate";

	 protected static final String PARENT_DS_OBSERVED_PARENT_OFFSET_SCAL_LOG_VAR = "parentDs_observedParentOffsetScalLogVar";

	 protected static final String PARENT_DS_PARENT_CLOCK_IDENTITY = "parentDs_parentClockIdentity";

	 protected static final String PARENT_DS_PARENT_PORT_NUMBER = "parentDs_parentPortNumber";

	 protected static final String PARENT_DS_PARENT_STATS = "parentDs_parentStats";

	 protected static final String PARENT_DS_GRANDMASTER_OFFSET_SCALED_LOG_VAR = "parentDs_grandmasterOffsetScaledLogVar";

	 /**
	  * timePropertiesDs members, covering the UTC offset, traceability, leap flags, timescale and
	  * time source keys.
	  */
	 protected static final String TIME_PROPERTIES_DS_CURRENT_UTC_OFFSET = "timePropertiesDs_currentUtcOffset";

	 protected static final String TIME_PROPERTIES_DS_CURRENT_UTC_OFFSET_VALID = "timePropertiesDs_currentUtcOffsetValid";

	 protected static final String TIME_PROPERTIES_DS_FREQUENCY_TRACEABLE = "timePropertiesDs_frequencyTraceable";

	 protected static final String TIME_PROPERTIES_DS_LEAP59 = "timePropertiesDs_leap59";

	 protected static final String TIME_PROPERTIES_DS_LEAP61 = "timePropertiesDs_leap61";

	 protected static final String TIME_PROPERTIES_DS_PTP_TIMESCALE = "timePropertiesDs_ptpTimescale";

	 protected static final String TIME_PROPERTIES_DS_TIME_SOURCE = "timePropertiesDs_timeSource";

	 protected static final String TIME_PROPERTIES_DS_TIME_TRACEABLE = "timePropertiesDs_timeTraceable";

	 /**
	  * portDs members. The delay mechanism key comes last here but sits elsewhere in CONTENTS,
	  * which changes nothing because lookup is by key.
	  */
	 protected static final String PORT_DS_ANNOUNCE_INTERVAL = "portDs_announceInterval";

	 protected static final String PORT_DS_ANNOUNCE_RECEIPT_TIMEOUT = "portDs_announceReceiptTimeout";

	 protected static final String PORT_DS_MIN_DELAY_REQ_INTERVAL = "portDs_minDelayReqInterval";

	 protected static final String PORT_DS_MIN_PDELAY_REQ_INTERVAL = "portDs_minPdelayReqInterval";

	 protected static final String PORT_DS_PEER_MEAN_PATH_DELAY = "portDs_peerMeanPathDelay";

	 protected static final String PORT_DS_PORT_CLOCK_IDENTITY = "portDs_portClockIdentity";

	 protected static final String PORT_DS_PORT_NUMBER = "portDs_portNumber";

	 protected static final String PORT_DS_PORT_STATE = "portDs_portState";

	 protected static final String PORT_DS_SYNC_INTERVAL = "portDs_syncInterval";

	 protected static final String PORT_DS_VERSION_NUMBER = "portDs_versionNumber";

	 protected static final String PORT_DS_DELAY_MECHANISM = "portDs_delayMechanism";

	 /**
	  * refType is a top-level key rather than a structure member, so it has no parent prefix.
	  */
	 protected static final String REF_TYPE = "refType";

	 /**
	  * Name of the pseudo parameter that onCreate in PacketTimeSyncRefMoImpl fills with the timing
	  * unit FRO id, or with 0 when no timing unit was found.
	  */
	 protected static final String TIM_TU_FRO_ID = "timTuFroId";

}
