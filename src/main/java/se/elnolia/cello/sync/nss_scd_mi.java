package se.elnolia.cello.sync;

import java.util.ListResourceBundle;

/**
 * NSS_SCDMI SYSTEMCLOCKDISTRIBUTION ListResourceBundle
 */

public class nss_scd_mi extends ListResourceBundle {

	/**
	 * The service name, the wanted protocol versions and the FRO type of the FRO proxy.
	 */
	static final Object[][] CONTENTS = { 			{"serviceName","NSS_SCDMI_SERVICE_NAME"},			{"pvFirstWanted","R1A"},			{"pvSecondWanted","R1A"},			{"pvThirdWanted","R1A"},			{"froType","502"},		};

	public Object[][] getContents() {
		return CONTENTS;
 	}

}
