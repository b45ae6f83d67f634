package se.elnolia.cello.sync;

import java.util.ListResourceBundle;

/**
 * NSS_NGSMMI NODEGROUPSYNCMEMBER ListResourceBundle
 */

public class nss_ngsm_mi extends ListResourceBundle {

	/**
	 * The service name, the wanted protocol versions and the FRO type of the FRO proxy.
	 */
	static final Object[][] CONTENTS = { 			{"serviceName","NSS_NGSMMI_SERVICE_NAME"},			{"pvFirstWanted","R1A"},			{"pvSecondWanted","R1A"},			{"pvThirdWanted","R1A"},			{"froType","507"},		};

	public Object[][] getContents() {
		return CONTENTS;
 	}

}
