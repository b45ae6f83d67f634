package se.elnolia.cello.sync;

import java.util.ListResourceBundle;

/**
 * NSS_GPSOSLMI GPSOUTSYNCLINK ListResourceBundle
 */

public class nss_gps_osl_mi extends ListResourceBundle {

	/**
	 * The service name, the wanted protocol versions and the FRO type of the FRO proxy.
	 */
	static final Object[][] CONTENTS = { 			{"serviceName","NSS_GPSOSLMI_SERVICE_NAME"},			{"pvFirstWanted","R1A"},			{"pvSecondWanted","R1A"},			{"pvThirdWanted","R1A"},			{"froType","503"},		};

	public Object[][] getContents() {
		return CONTENTS;
 	}

}
