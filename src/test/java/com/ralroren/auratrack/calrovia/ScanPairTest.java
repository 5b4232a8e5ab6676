package com.ralroren.auratrack.calrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrovia.plugin.ble.StandInTracker;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSDeviceType;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;
import com.ralroren.auratrack.calrovia.ReactHost.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Scanning and pairing. */
@RunWith(RobolectricTestRunner.class)
public class ScanPairTest {
    private final ReactHost host = new ReactHost();

    @Before
    public void init() {
        host.module.init(new Call().promise);
    }

    @After
    public void close() {
        host.close();
    }

    /** The search-result map for the tracker, as JS gets it. */
    private JavaOnlyMap scanFor(String mac) {
        // A stop right after start is enough, because the results are already in the event log by
        // then; the loop throws if no map has this address.
        host.module.startScan(new Call().promise);
        host.module.stopScan(new Call().promise);
        for (Object result : host.events(Constants.SEARCHING_RESULT_EVENT)) {
            if (((JavaOnlyMap) result).getString("mac").equals(mac)) return (JavaOnlyMap) result;
        }
        throw new AssertionError("no result for " + mac);
    }

    @Test
    public void scanReportsEachTrackerInRange() {
        new StandInTracker("AA:BB:CC:DD:EE:01", "Band").rssi = -42;
        new StandInTracker("AA:BB:CC:DD:EE:02", "Worn").systemConnected = true;
        Call start = new Call(), stop = new Call();
        host.module.startScan(start.promise);
        host.module.stopScan(stop.promise);

        assertEquals(true, start.value);
        assertEquals(true, stop.value);
        // Event order is start, the two results, then stop, so stop lands at index 3.
        assertEquals(Constants.SEARCHING_START_EVENT, host.events.get(0)[0]);
        assertEquals(Constants.SEARCHING_STOP_EVENT, host.events.get(3)[0]);
        List<Object> results = host.events(Constants.SEARCHING_RESULT_EVENT);
        assertEquals(2, results.size());
        JavaOnlyMap band = (JavaOnlyMap) results.get(0), worn = (JavaOnlyMap) results.get(1);
        assertEquals("Band", band.getString("name"));
        // broadcastId is the MAC address with its colons removed.
        assertEquals("AABBCCDDEE01", band.getString("broadcastId"));
        assertEquals(-42, band.getInt("rssi"));
        assertEquals("ActivityTracker", band.getString("type"));
        assertEquals("AA:BB:CC:DD:EE:02", worn.getString("mac"));
        assertEquals("AABBCCDDEE02", worn.getString("broadcastId"));
        // The tracker already connected to the system is still reported, with its own broadcastId.
        assertEquals("A5", worn.getString("protocolType"));
    }

    @Test
    public void scanWithBluetoothOffResolvesFalse() {
        host.bluetooth(false);
        Call start = new Call();
        host.module.startScan(start.promise);
        // With Bluetooth off the scan resolves false, yet the start event is still emitted once.
        assertEquals(false, start.value);
        assertEquals(1, host.events(Constants.SEARCHING_START_EVENT).size());
    }

    @Test
    public void pairingStoresTheTrackerAndRestartsSync() {
        StandInTracker tracker = new StandInTracker("AA:BB:CC:DD:EE:01", "Band");
        Call paired = new Call();
        host.module.pair(scanFor(tracker.mac), paired.promise);

        assertEquals(true, paired.value);
        assertTrue(tracker.bound);
        // The second state change is the one checked: connected, for this address.
        JavaOnlyMap state = (JavaOnlyMap) host.events(Constants.SYNCING_STATE_CHANGE_EVENT).get(1);
        assertEquals("AA:BB:CC:DD:EE:01", state.getString("mac"));
        assertEquals("connected", state.getString("state"));
        Call removed = new Call();
        // Removal succeeding shows that pairing stored the tracker in the device list.
        host.module.removeDevice(tracker.mac, removed.promise);
        assertEquals(true, removed.value);
    }

    @Test
    public void pairingABoundOrAbsentTrackerFails() {
        new StandInTracker("AA:BB:CC:DD:EE:01", "Band").bound = true;
        Call bound = new Call(), absent = new Call();
        host.module.pair(scanFor("AA:BB:CC:DD:EE:01"), bound.promise);
        JavaOnlyMap gone = JavaOnlyMap.of("type", "ActivityTracker", "mac", "AA:BB:CC:DD:EE:09");
        host.module.pair(gone, absent.promise);
        // Neither case rejects: an already bound tracker resolves the string "bound", and an
        // address with no tracker in range resolves false.
        assertEquals("bound", bound.value);
        assertEquals(false, absent.value);
    }

    @Test
    public void searchResultMapKeepsItsRegisterStatus() {
        LSDeviceInfo found = new LSDeviceInfo();
        found.setDeviceType(LSDeviceType.ActivityTracker.getValue());
        found.setMacAddress("AA:BB:CC:DD:EE:01");
        found.setRegisterStatus(1);
        WritableMap map = BridgeMapper.deviceInfo(found);
        // An extra key put on the map must not disturb the register status read back by the
        // reverse mapping.
        map.putBoolean("clearUserStatus", true);
        assertEquals(1, BridgeMapper.deviceInfo(map).getRegisterStatus());
    }
}
