package se.elnolia.cello.sync;

import java.util.ListResourceBundle;

/**
 * HPTSI_SYNCREFMI HPTSISYNCREF ListResourceBundle
 */

public class hptsi_syncref_mi extends ListResourceBundle {

	/**
	 * The service name, the wanted protocol versions and the FRO type of the FRO proxy.
	 */
	static final Object[][] CONTENTS = { 			{"serviceName","HPTSI_SYNCREFMI_SERVICE_NAME"},			{"pvFirstWanted","R1A"},			{"pvSecondWanted","R1A"},			{"pvThirdWanted","R1A"},			{"froType","506"},		};

	public Object[][] getContents() {
		return CONTENTS;
 	}

}
