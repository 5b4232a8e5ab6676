package com.ralroren.auratrack.calrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.calrovia.plugin.ble.StandInTracker;
import com.calrovia.plugin.ble.data.tracker.ATBloodOxygenData;
import com.calrovia.plugin.ble.data.tracker.ATBloodOxygenItem;
import com.calrovia.plugin.ble.data.tracker.ATDeviceData;
import com.calrovia.plugin.ble.data.tracker.ATHeartRateData;
import com.calrovia.plugin.ble.data.tracker.ATSleepReportData;
import com.calrovia.plugin.ble.data.tracker.ATSleepReportItem;
import com.calrovia.plugin.ble.data.tracker.ATStepItem;
import com.calrovia.plugin.ble.data.tracker.ATStepSummary;
import com.calrovia.plugin.ble.data.tracker.setting.ATDataQueryCmd;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.ralroren.auratrack.calrovia.ReactHost.Call;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Sync, data queries, battery and connection state. */
@RunWith(RobolectricTestRunner.class)
public class SyncDataTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    private final ReactHost host = new ReactHost();

    @After
    public void close() {
        host.close();
    }

    private static List<ATDeviceData> records(ATDeviceData... records) {
        return Arrays.asList(records);
    }

    /**
     * The state string of the state-change event at that index; indices count every state change
     * since the host was made.
     */
    private String state(int index) {
        return ((JavaOnlyMap) host.events(Constants.SYNCING_STATE_CHANGE_EVENT).get(index)).getString("state");
    }

    @Test
    public void syncConnectsStoredTrackers() {
        // Set only after the connection is made, so it cannot affect the events checked below.
        host.connectedTracker(MAC).model = "AT-2";
        // connectedTracker has already run init, addDevice and startSync, so the events read here
        // were emitted during those calls.
        JavaOnlyMap connecting = (JavaOnlyMap) host.events(Constants.SYNCING_STATE_CHANGE_EVENT).get(0);
        assertEquals(MAC, connecting.getString("mac"));
        assertEquals("connecting", connecting.getString("state"));
        assertEquals("connected", state(1));
        JavaOnlyMap info = (JavaOnlyMap) host.events(Constants.SYNCING_DEVICE_INFORMATION_EVENT).get(0);
        assertEquals(MAC, info.getString("mac"));
        assertEquals("1.0", info.getString("softwareVersion"));
    }

    @Test
    public void queryDataEmitsEachKindAndItsUploadNotice() {
        StandInTracker tracker = host.connectedTracker(MAC);
        tracker.records.put(ATDataQueryCmd.StepOfHour, records(new ATStepSummary(0,
                Collections.singletonList(new ATStepItem(3600, 120, 90, 4.5, 0)))));
        tracker.records.put(ATDataQueryCmd.StepOfDay, records(new ATStepSummary(1, Arrays.asList(
                new ATStepItem(86400, 8000, 6000, 300, 58), new ATStepItem(172800, 10, 8, 1, 0)))));
        tracker.records.put(ATDataQueryCmd.HeartRate, records(new ATHeartRateData(1000, 60, Arrays.asList(70, 72, 75))));
        tracker.records.put(ATDataQueryCmd.SleepReport, records(new ATSleepReportData(0, 28800, 60, 200, 90, 30, 2,
                Collections.singletonList(new ATSleepReportItem(0, 1800, 30, 1)))));
        tracker.records.put(ATDataQueryCmd.BloodOxygen, records(new ATBloodOxygenData(
                Collections.singletonList(new ATBloodOxygenItem(60, 98)))));
        List<String> types = Arrays.asList("Step", "RestingHeartRate", "HistoricalHeartRate", "Sleep", "BloodOxygen");
        Call query = new Call();
        host.module.queryData(MAC, JavaOnlyArray.from(types), query.promise);

        assertEquals(MAC, query.value);
        // One upload notice per requested kind, in request order, each carrying the kind's name.
        assertEquals(types, host.events(Constants.SYNCING_UPLOAD_NOTIFY));
        List<Object> data = host.events(Constants.SYNCING_ACTIVITY_TRACKER_DATA_EVENT);
        assertEquals(6, data.size()); // the device information packet, then one a kind
        ReadableArray step = ((JavaOnlyMap) data.get(1)).getArray("data");
        // 3600 seconds after the epoch formats as 01:00 UTC.
        assertEquals("1970-01-01T01:00:00.000Z", step.getMap(0).getString("date"));
        assertEquals(120, step.getMap(0).getInt("steps"));
        ReadableArray resting = ((JavaOnlyMap) data.get(2)).getArray("data");
        // A single resting entry is expected, and 58 appears only as the last value of the first
        // day item; the second day item has 0 there.
        assertEquals(1, resting.size());
        assertEquals(58, resting.getMap(0).getInt("rate"));
        JavaOnlyMap heart = (JavaOnlyMap) data.get(3);
        assertEquals("HeartRate", heart.getString("type"));
        // The third sample sits at 1000 + 2 × 60 = 1120 seconds, which formats as 00:18:40.
        assertEquals("1970-01-01T00:18:40.000Z", heart.getArray("data").getMap(2).getString("date"));
        assertEquals(75, heart.getArray("data").getMap(2).getInt("rate"));
        JavaOnlyMap sleep = (JavaOnlyMap) ((JavaOnlyMap) data.get(4)).getArray("data").getMap(0);
        assertEquals(350, sleep.getInt("total"));
        // The report's second value, 28800 seconds, formats as 08:00 UTC, the expected wakeup.
        assertEquals("1970-01-01T08:00:00.000Z", sleep.getString("wakeup"));
        assertEquals("awake", sleep.getArray("items").getMap(0).getString("stage"));
        JavaOnlyMap oxygen = (JavaOnlyMap) data.get(5);
        assertEquals("BloodOxygen", oxygen.getString("type"));
        assertEquals(98, oxygen.getArray("data").getMap(0).getInt("oxygen"));
    }

    @Test
    public void batteryAndConnectionStateFollowTheTracker() {
        host.connectedTracker(MAC).battery = 77;
        Call battery = new Call(), connected = new Call(), stopped = new Call(), off = new Call();
        host.module.battery(MAC, battery.promise);
        host.module.connectionState(MAC, connected.promise);
        host.module.stopSync(new Call().promise);
        host.module.connectionState(MAC, stopped.promise);
        host.module.startSync(new Call().promise);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        // The state broadcast is delivered through the main looper, so the looper must be idled
        // before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        host.module.connectionState(MAC, off.promise);

        assertEquals(77, battery.value);
        assertEquals("connected", connected.value);
        assertEquals("disconnected", stopped.value);
        // Both stopping sync and Bluetooth going off leave the tracker reported as disconnected.
        assertEquals("disconnected", off.value);
        assertEquals("disconnected", state(5));
    }

    @Test
    public void queryFailsForATrackerNotConnectedOrAnUnknownType() {
        host.connectedTracker(MAC);
        Call query = new Call();
        host.module.queryData("AA:BB:CC:DD:EE:09", JavaOnlyArray.of("Step"), query.promise);
        // An unknown address rejects the promise, while an unknown data type name, Steps instead
        // of Step, throws IllegalArgumentException out of the call.
        assertEquals("PUSH_FAIL: DeviceNotConnected", query.rejected);
        assertThrows(IllegalArgumentException.class,
                () -> host.module.queryData(MAC, JavaOnlyArray.of("Steps"), new Call().promise));
    }
}
