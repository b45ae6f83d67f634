/*
 * Stand-in for the node's host program: it builds a small node, registers the device
 * stand-ins with the name server, and does what the node's MO framework does with this
 * module's Mopplet: SyncMgr init, then start. main prints what the node then holds.
 */
package se.elnolia.cello.host;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.equipment.SlotMoInternal;
import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.host.device.NssSynchronizationFro;
import se.elnolia.cello.host.device.ParameterFro;
import se.elnolia.cello.host.device.PmCounterService;
import se.elnolia.cello.iptransport.ExchangeTerminalIpMo;
import se.elnolia.cello.iptransport.GigaBitEthernetMo;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.MaRevisionWriter;
import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.proxy.FroProxyFactoryImpl;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.pmapp.PmAppPortalImpl;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.sync.SyncMgr;
import se.elnolia.cello.sync.fropxy.NssSyncProxy;

public class ExampleHost {
    public static final int ACS_PORT_NUMBER = 3;
    public static final int GIGABIT_ETHERNET_FRO_ID = 12;

    /** What boot built: the node's MOs and its devices. */
    public static class Node {
        public CelloMao transportNetwork;
        public SlotMoInternal slot;
        public PlugInUnitMo plugInUnit;
        public ExchangeTerminalIpMo exchangeTerminalIp;
        public GigaBitEthernetMo gigaBitEthernet;
        public NssSynchronizationFro syncFro = new NssSynchronizationFro();
        public PmCounterService pmCounters = new PmCounterService();
        /** The parameter FRO of each maofro service, by service name. */
        public Map<String, ParameterFro> parameterFros = new LinkedHashMap<>();
    }

    private static Node node;

    /** Boots the node once, and gives it; later calls give the same node. */
    public static synchronized Node boot() throws MoAccessException {
        if (node != null) {
            return node;
        }
        Node built = new Node();
        InitialMaoContext context = InitialMaoContext.instance();
        CelloMao managedElement = new CelloMao(null, "ManagedElement", "1", null, context);
        CelloMao transportNetwork = new CelloMao(managedElement, "TransportNetwork", "1", null,
                context);
        built.transportNetwork = transportNetwork;
        context.getMoAccessor().registerFactory(new SingletonMoFactory("TransportNetwork") {
            public ManagedObject getMo() {
                return transportNetwork;
            }
        });
        CelloMao equipment = new CelloMao(managedElement, "Equipment", "1", null, context);
        CelloMao subrack = new CelloMao(equipment, "Subrack", "1", null, context);
        built.slot = new SlotMoInternal(subrack, "1", ACS_PORT_NUMBER);
        built.plugInUnit = new PlugInUnitMo(built.slot, "1");
        built.exchangeTerminalIp = new ExchangeTerminalIpMo(built.plugInUnit, "1");
        built.gigaBitEthernet = new GigaBitEthernetMo(built.exchangeTerminalIp, "1",
                GIGABIT_ETHERNET_FRO_ID);
        OseNameServer.register(NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE, built.syncFro);

        SyncMgr.instance().init();

        // The FRO and PM services that the module's bundles name.
        for (FroProxy proxy : FroProxyFactoryImpl.getProxies()) {
            ParameterFro fro = new ParameterFro();
            built.parameterFros.put(proxy.getServiceName(), fro);
            OseNameServer.register(proxy.getServiceName(), fro);
        }
        for (List<ResourceBundle> bundles : PmAppPortalImpl.getStartedProxies().values()) {
            for (ResourceBundle bundle : bundles) {
                OseNameServer.register(bundle.getString("serviceName"), built.pmCounters);
            }
        }

        SyncMgr.instance().start();
        node = built;
        return node;
    }

    public static void main(String[] args) throws MoAccessException {
        Node booted = boot();
        System.out.println("MOs:");
        for (String name : MoRepository.instance().getNames()) {
            System.out.println("  " + name);
        }
        System.out.println("MO factories registered:");
        for (String type : InitialMaoContext.instance().getMoAccessor().getFactories().keySet()) {
            System.out.println("  " + type);
        }
        System.out.println("PM proxies started:");
        for (Map.Entry<String, List<ResourceBundle>> entry
                : PmAppPortalImpl.getStartedProxies().entrySet()) {
            System.out.println("  " + entry.getKey() + " (service "
                    + entry.getValue().get(0).getString("serviceName") + ")");
        }
        System.out.println("FRO proxies subscribed:");
        for (NameServerWrapper wrapper : OseNameServer.getWrappers()) {
            System.out.println("  " + wrapper.getProxy().getClass().getSimpleName() + " -> "
                    + wrapper.getServiceName());
        }
        for (FroProxy proxy : FroProxyFactoryImpl.getProxies()) {
            System.out.println("  " + proxy.getMoType() + " -> " + proxy.getServiceName()
                    + (proxy.isSubscribed() ? "" : " (not subscribed)"));
        }
        System.out.println("Revision written by: " + MaRevisionWriter.getWritten());
        System.out.println("Alarms defined: " + AlarmManager.getDefinitions().keySet());
        System.out.println("Notification subscriptions (643596) at "
                + NssSyncProxy.NSS_SYNCHRONIZATION_FRO_SERVICE + ": "
                + booted.syncFro.getSubscriptions());
    }
}
