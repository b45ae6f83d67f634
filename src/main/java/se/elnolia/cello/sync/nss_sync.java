/*
 * Resource bundle for the Synchronization PM service: getExtendedMoType accepts an MO type name,
 * and CONTENTS supplies the key and value strings that getContents returns.
 */
package se.elnolia.cello.sync;

import java.util.ListResourceBundle;

/**
 * NSS_SYNC SYNCHRONIZATION ListResourceBundle
 */

public class nss_sync extends ListResourceBundle {
    /**
     * Returns "Synchronization" whenever mo is a prefix of it, so both "Sync" and
     * "Synchronization" pass; any other name throws RuntimeException.
     */
    public static String getExtendedMoType(String mo) {
        if ("Synchronization".startsWith(mo)){
            return "Synchronization";
        }
        throw new RuntimeException("Proxy nss_sync does not support mo type=" + mo);
    }
    static final Object[][] CONTENTS = { 			{"serviceName","NSS_SYNC_PM_SERVICE"},			{"pvFirstWanted","R3A"},			{"pvSecondWanted","R3A"},			{"pvThirdWanted","R3A"},			{"froType","10501"},			{"moType","Synchronization"},			{"pmMaxDelayVariation","0"},			{"pmHDelayVarBest1Pct","1"},			{"pmHDelayVarBest10Pct","2"},			{"pmHDelayVarBest50Pct","3"},			{"pmTimeHoldoverSec","4"},			{"pmTimeFreeRunningSec","5"},			{"pmFreqHoldoverSec","6"},			{"pmFreeRunningSec","7"},			{"userLabel","10000"},		};

	public Object[][] getContents() {
		return CONTENTS;
 	}

}
