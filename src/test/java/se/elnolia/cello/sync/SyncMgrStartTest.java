/*
 * Boots the example host and checks that the sync module's init and start left the node fully
 * wired. It looks up the Synchronization MO, the MO factories of the sync types, the started PM
 * proxies, the subscribed FRO proxies, the NSS proxies held by name-server wrappers, the revision
 * record and the alarm definitions. Every assertion reads a global registry that the boot filled,
 * so the test depends only on that single boot call.
 */
package se.elnolia.cello.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.host.ExampleHost;
import se.elnolia.cello.mao.MaRevisionWriter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.proxy.FroProxyFactoryImpl;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.pmapp.PmAppPortalImpl;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.sigutil.OseNameServer;

/**
 * The node's framework loads the module by SyncMgr init and start.
 */
public class SyncMgrStartTest {

    @Test
    public void initAndStartRegisterAndSubscribeEverything() throws Exception {
        // The returned node is kept only to reach the sync FRO's subscription count; the other
        // checks go through the global registries.
        ExampleHost.Node node = ExampleHost.boot();

        assertNotNull(MoRepository.instance().lookup(
                "ManagedElement=1,TransportNetwork=1,Synchronization=1"));
        Map<String, MoFactory> factories = InitialMaoContext.instance().getMoAccessor()
                .getFactories();
        // Each of these twelve types must have a factory, and the type name is the assertion
        // message, so a failure names the missing one.
        for (String type : new String[] { "Synchronization", "TuSyncRef", "TimingUnit",
                "GpsSyncRef", "Program", "SystemClockDistribution", "GpsOutSyncLink",
                "PacketTimeSyncRef", "PacketFrequencySyncRef", "HptsiSyncRef",
                "NodeGroupSyncMember", "SyncEthEgress" }) {
            assertTrue(type, factories.containsKey(type));
        }
        assertTrue(PmAppPortalImpl.getStartedProxies().keySet()
                .containsAll(List.of("Synchronization", "GpsSyncRef")));

        // The list first gets the MO types of the FRO proxies, exactly eight of them, and then the
        // simple class names of the wrapper proxies, so the later containsAll check runs on this
        // mixed list.
        List<String> proxies = new ArrayList<>();
        for (FroProxy proxy : FroProxyFactoryImpl.getProxies()) {
            assertTrue(proxy.getMoType(), proxy.isSubscribed());
            proxies.add(proxy.getMoType());
        }
        assertEquals(8, proxies.size());
        for (NameServerWrapper wrapper : OseNameServer.getWrappers()) {
            proxies.add(wrapper.getProxy().getClass().getSimpleName());
        }
        assertTrue(proxies.containsAll(List.of("NssSyncProxy", "NssTuSyncRefProxy", "NssTuProxy",
                "NssGpsSyncRefProxy")));

        // serviceAdded of the sync FRO's proxy sent the notification subscription.
        assertTrue(node.syncFro.getSubscriptions() >= 1);
        // The revision writer must have written an entry under the fully qualified SyncMgr class
        // name.
        assertTrue(MaRevisionWriter.getWritten().contains(SyncMgr.class.getName()));
        assertEquals(3, AlarmManager.getDefinitions().size());
    }
}
