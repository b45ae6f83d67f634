/*
 * Key-value resource bundle for an FRO proxy: service name, three wanted protocol versions, FRO
 * type, MO type and a pmGpsLos entry, every value a string.
 */
package se.elnolia.cello.sync;

import java.util.ListResourceBundle;

/**
 * NSS_GPSSYNCREF GPSSYNCREF ListResourceBundle
 */

public class nss_gpssyncref extends ListResourceBundle {
    static final Object[][] CONTENTS = { 			{"serviceName","NSS_GPSSYNCREF_PM_SERVICE"},			{"pvFirstWanted","R3A"},			{"pvSecondWanted","R3A"},			{"pvThirdWanted","R3A"},			{"froType","10502"},			{"moType","GpsSyncRef"},			{"pmGpsLos","0"},		};

	public Object[][] getContents() {
		return CONTENTS;
 	}

}
