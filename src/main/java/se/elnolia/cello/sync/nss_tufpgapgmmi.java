package se.elnolia.cello.sync;

import java.util.ListResourceBundle;

/**
 * NSS_TUFPGAPGMMI PROGRAM ListResourceBundle
 */

public class nss_tufpgapgmmi extends ListResourceBundle {

	/**
	 * The service name, the wanted protocol versions and the FRO type of the FRO proxy.
	 */
	static final Object[][] CONTENTS = { 			{"serviceName","NSS_TUFPGAPGMMI_SERVICE_NAME"},			{"pvFirstWanted","R1A"},			{"pvSecondWanted","R1A"},			{"pvThirdWanted","R1A"},			{"froType","501"},		};

	public Object[][] getContents() {
		return CONTENTS;
 	}

}
