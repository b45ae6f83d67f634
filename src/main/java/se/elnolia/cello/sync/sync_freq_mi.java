package se.elnolia.cello.sync;

import java.util.ListResourceBundle;

/**
 * SYNC_FREQMI PACKETFREQUENCYSYNCREF ListResourceBundle
 */

public class sync_freq_mi extends ListResourceBundle {

	/**
	 * The service name, the wanted protocol versions and the FRO type of the FRO proxy.
	 */
	static final Object[][] CONTENTS = { 			{"serviceName","SYNC_FREQMI_SERVICE_NAME"},			{"pvFirstWanted","R2A"},			{"pvSecondWanted","R2A"},			{"pvThirdWanted","R2A"},			{"froType","505"},		};

	public Object[][] getContents() {
		return CONTENTS;
 	}

}
