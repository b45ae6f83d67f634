/*
 * Singleton Mopplet that wires up the synchronization MO types and starts their FRO connections.
 * init registers the MO factories, starts PM proxies for the Synchronization and GpsSyncRef types,
 * and creates one FroProxy for each of eight further MO types, handing each to its factory and
 * keeping it in the proxies list. start then writes the revision, registers Synchronization data
 * and subscribes the four fixed proxies followed by every proxy collected in init. init has to run
 * before start, or those eight proxies are never subscribed.
 */
package se.elnolia.cello.sync;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.mao.MaRevisionWriter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.proxy.FroProxyFactoryImpl;
import se.elnolia.cello.moframework.Mopplet;
import se.elnolia.cello.pmapp.PmAppPortal;
import se.elnolia.cello.pmapp.PmAppPortalImpl;
import se.elnolia.cello.sync.fropxy.NssGpsSyncRefProxy;
import se.elnolia.cello.sync.fropxy.NssSyncProxy;
import se.elnolia.cello.sync.fropxy.NssTuProxy;
import se.elnolia.cello.sync.fropxy.NssTuSyncRefProxy;

public class SyncMgr implements Mopplet {
    private static SyncMgr instance = null;
    /**
     * Interface names passed to the PM proxies; IF_NSS_SYNC is the fully qualified name of the
     * nss_sync bundle in this package.
     */
    public static final String IF_NSS_SYNC = "se.elnolia.cello.sync.nss_sync";
    public static final String IF_GPS_SYNC_REF = "se.elnolia.cello.sync.nss_gpssyncref";
    /**
     * Filled only by init and read by start; it holds the FroProxies that start subscribes, and it
     * only ever grows.
     */
    private Collection proxies = new Vector();

    /**
     * Get singleton instance
     */
    public static synchronized SyncMgr instance() {
        // Lazy creation under the class lock, so concurrent first calls still end up with one
        // shared instance.
        if (instance == null) {
            instance = new SyncMgr();
        }
        return instance;
    }

    /*
     * (non-Javadoc)
     * @see se.elnolia.cello.moframework.Mopplet#init()
     */
    public void init() {
        FroProxy proxy = null;
        SynchronizationMoFactory.instance().registerFactory();
        TuSyncRefMoFactory.instance().registerFactory();
        TimingUnitMoFactory.instance().registerFactory();
        GpsSyncRefMoFactory.instance().registerFactory();
        SynchronizationMoImpl.instance();

        // Starts PM-proxy
        PmAppPortal instancePmAppPortal = PmAppPortalImpl.create();
        instancePmAppPortal.startProxy("Synchronization",
                new String[] { IF_NSS_SYNC });
        instancePmAppPortal.startProxy("GpsSyncRef",
                new String[] { IF_GPS_SYNC_REF });

        // Each block below gets a proxy from a bundle class and an MO type name, gives it to that
        // type's factory, then records it for subscription in start.
        proxy = FroProxyFactoryImpl.getProxy(nss_tufpgapgmmi.class,
                "Program");

        new ProgramMoSyncFactory(proxy);
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(nss_scd_mi.class,
                "SystemClockDistribution");

        new SystemClockDistributionMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(nss_gps_osl_mi.class,
                "GpsOutSyncLink");

        new GpsOutSyncLinkMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(sync_tim_mi.class,
                "PacketTimeSyncRef");

        new PacketTimeSyncRefMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(sync_freq_mi.class,
                "PacketFrequencySyncRef");

        new PacketFrequencySyncRefMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(hptsi_syncref_mi.class,
                "HptsiSyncRef");
        new HptsiSyncRefMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(nss_ngsm_mi.class,
                "NodeGroupSyncMember");
        new NodeGroupSyncMemberMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(nss_see_mi.class,
                "SyncEthEgress");
        new SyncEthEgressMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        // Alarm definitions and the FRO alarm mappings are set up last, after all factories exist.
        GeneratedAlarmDefinitions.init(AlarmManager.getDefinitionRepository());
        
        // Initialize the FRO alarm mappings
        FroAlarmMappings.initiate();
    }

    /*
     * (non-Javadoc)
     * @see se.elnolia.cello.moframework.Mopplet#start()
     */
    public void start() {
        MaRevisionWriter.writeRevision(this);

        SynchronizationMoImpl.instance().registerData();

        // Calling all the subscribeService() so that they can look
        // for their respective FROs.
        NssSyncProxy.instance().subscribeService();
        NssTuSyncRefProxy.instance().subscribeService();
        NssTuProxy.instance().subscribeService();
        NssGpsSyncRefProxy.instance().subscribeService();
        // Subscribes the collected proxies in the order init added them, after the four fixed
        // ones.
        for (Iterator iter = proxies.iterator(); iter.hasNext();) {
            FroProxy sync = (FroProxy) iter.next();
            sync.subscribeService();
        }
    }

}
