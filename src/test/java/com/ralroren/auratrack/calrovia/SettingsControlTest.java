package com.ralroren.auratrack.calrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calrovia.plugin.ble.StandInTracker;
import com.calrovia.plugin.ble.data.tracker.config.ATBrightness;
import com.calrovia.plugin.ble.data.tracker.config.ATDisturbMode;
import com.calrovia.plugin.ble.data.tracker.config.ATHeartRateAlert;
import com.calrovia.plugin.ble.data.tracker.setting.ATSedentaryItem;
import com.calrovia.plugin.ble.data.tracker.setting.ATWeekDay;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.ralroren.auratrack.calrovia.ReactHost.Call;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Settings and device control. */
@RunWith(RobolectricTestRunner.class)
public class SettingsControlTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    private final ReactHost host = new ReactHost();
    /**
     * Holds the Calls from promise() in creation order; it starts empty for each test, since JUnit
     * makes a new instance per test.
     */
    private final List<Call> calls = new ArrayList<>();

    @After
    public void close() {
        host.close();
    }

    private Promise promise() {
        Call call = new Call();
        calls.add(call);
        return call.promise;
    }

    /** The setting event of a querySettings call. */
    private JavaOnlyMap query(String name) {
        host.module.querySettings(MAC, name, promise());
        List<Object> settings = host.events(Constants.SYNCING_ACTIVITY_TRACKER_SETTING_EVENT);
        // The last event is taken because each query adds one more event to the log and earlier
        // ones stay there.
        return (JavaOnlyMap) settings.get(settings.size() - 1);
    }

    @Test
    public void pushedSettingsReadBack() {
        StandInTracker tracker = host.connectedTracker(MAC);
        // Entries added straight to the tracker's config, bypassing the module, must still appear
        // in the ConfigItems read back below.
        tracker.config.add(new ATDisturbMode(true, false, "23:00", "06:00"));
        tracker.config.add(new ATHeartRateAlert(false, true, 40, 170));
        tracker.config.add(new ATSedentaryItem(true, "09:00", "18:00", 60, Collections.singletonList(ATWeekDay.Monday)));
        host.module.pushSettings(MAC, JavaOnlyMap.of("brightness", 3, "vibration", 2, "monitorOxygen", true,
                "hotkey", "HeartRate", "stepGoal", 9000), promise());
        host.module.setMonitorHeartRate(MAC, true, promise());
        host.module.setUserInfo(MAC, JavaOnlyMap.of("age", 30, "gender", "female", "weight", 60.5, "height", 170.0), promise());
        host.module.setTimeFormat(MAC, "24", promise());
        host.module.setUom(MAC, "imperial", promise());
        host.module.setNightMode(MAC, JavaOnlyMap.of("enabled", true, "scheduled", true, "start", "22:00", "end", "07:00"), promise());
        host.module.setBedtime(MAC, "22:30", promise());
        host.module.setWakeup(MAC, "06:45", promise());
        host.module.setMenuPages(MAC, JavaOnlyArray.of("Time", "Sleep"), promise());
        // Each push resolves with the tracker's address, not with true.
        for (Call call : calls) assertEquals(MAC, call.value);

        JavaOnlyMap config = query("ConfigItems");
        assertEquals("ConfigItems", config.getString("type"));
        assertEquals(3, config.getInt("brightness"));
        assertEquals(2, config.getInt("vibration"));
        assertTrue(config.getBoolean("monitorOxygen"));
        assertEquals("HeartRate", config.getString("hotkey"));
        assertTrue(config.getBoolean("monitorHeartRate"));
        assertEquals("female", config.getMap("user").getString("gender"));
        // Compared with a tolerance because weight comes back as a double.
        assertEquals(60.5, config.getMap("user").getDouble("weight"), 0.01);
        assertEquals("imperial", config.getString("uom"));
        assertEquals("22:00", config.getMap("nightMode").getString("start"));
        assertEquals(JavaOnlyArray.of("Time", "Sleep"), config.getArray("pages"));
        assertTrue(config.getMap("disturbMode").getBoolean("enabled"));
        assertEquals(170, config.getMap("heartRateAlert").getInt("max"));
        assertEquals(JavaOnlyArray.of("Monday"), config.getMap("sedentaryAlert").getArray("days"));
        JavaOnlyMap clocks = query("EventClocks");
        assertEquals("22:30", clocks.getString("bedtime"));
        assertEquals("06:45", clocks.getString("wakeup"));

        // Passing null clears only the wakeup clock; bedtime stays set.
        host.module.setWakeup(MAC, null, promise());
        clocks = query("EventClocks");
        assertEquals("22:30", clocks.getString("bedtime"));
        assertFalse(clocks.hasKey("wakeup"));
    }

    @Test
    public void badOrUndeliverablePushesReject() {
        host.connectedTracker(MAC);
        Call format = new Call(), absent = new Call();
        // An unsupported format rejects with InvalidParameter, and an address that is not
        // connected rejects with DeviceNotConnected.
        host.module.setTimeFormat(MAC, "25", format.promise);
        host.module.setUom("AA:BB:CC:DD:EE:09", "metric", absent.promise);
        assertEquals("PUSH_FAIL: InvalidParameter", format.rejected);
        assertEquals("PUSH_FAIL: DeviceNotConnected", absent.rejected);

        host.module.setUserInfo(MAC, JavaOnlyMap.of("age", 30, "weight", 70.0), promise());
        // User info sent without a gender reads back as male.
        assertEquals("male", query("ConfigItems").getMap("user").getString("gender"));
        host.module.setUserInfo(MAC, JavaOnlyMap.of("gender", "female"), promise());
        // An unrecognised gender does not overwrite the stored one, so female remains.
        host.module.setUserInfo(MAC, JavaOnlyMap.of("gender", "other"), promise());
        assertEquals("female", query("ConfigItems").getMap("user").getString("gender"));
    }

    @Test
    public void controlDisconnectsTheTracker() {
        StandInTracker unpaired = host.connectedTracker(MAC);
        // Four trackers are connected so that each control command acts on its own one.
        StandInTracker reset = host.connectedTracker("AA:BB:CC:DD:EE:02");
        StandInTracker shutDown = host.connectedTracker("AA:BB:CC:DD:EE:03");
        StandInTracker restarted = host.connectedTracker("AA:BB:CC:DD:EE:04");
        reset.config.add(new ATBrightness(3));
        Call unpair = new Call();
        host.module.unpair(MAC, unpair.promise);
        List<Object> states = host.events(Constants.SYNCING_STATE_CHANGE_EVENT);
        assertEquals(MAC, unpair.value);
        assertFalse(unpaired.bound);
        // unpair clears the bond, and the last state change for the address is disconnected.
        assertEquals(JavaOnlyMap.of("mac", MAC, "state", "disconnected"), states.get(states.size() - 1));

        host.module.reset(reset.mac, promise());
        assertFalse(reset.bound);
        // reset both unbinds the tracker and empties the config entry added to it above.
        assertTrue(reset.config.isEmpty());

        host.module.shutDown(shutDown.mac, promise());
        host.module.restart(restarted.mac, promise());
        assertTrue(restarted.connected);
        // Restarting sync shows the difference: the restarted tracker connects again and the
        // shut-down one stays disconnected.
        host.module.stopSync(promise());
        host.module.startSync(promise());
        assertFalse(shutDown.connected);
        assertTrue(restarted.connected);
    }
}
