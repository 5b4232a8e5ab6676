package com.ralroren.auratrack.calrovia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calrovia.plugin.ble.StandInTracker;
import com.calrovia.plugin.ble.data.tracker.ATBloodOxygenData;
import com.calrovia.plugin.ble.data.tracker.ATBloodOxygenItem;
import com.calrovia.plugin.ble.data.tracker.ATHeartRateData;
import com.calrovia.plugin.ble.data.tracker.ATSleepReportData;
import com.calrovia.plugin.ble.data.tracker.ATSleepReportItem;
import com.calrovia.plugin.ble.data.tracker.ATStepItem;
import com.calrovia.plugin.ble.data.tracker.ATStepSummary;
import com.calrovia.plugin.ble.data.tracker.setting.ATDataQueryCmd;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.ralroren.auratrack.calrovia.ReactHost.Call;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;

/**
 * Gets the module through its package and calls it as the app's JS side would, printing each
 * promise result and event. Run with: mvn test -Dtest=CalroViaExample
 */
@RunWith(RobolectricTestRunner.class)
public class CalroViaExample {
    private final ReactHost host = new ReactHost();
    /**
     * Index of the first event in host.events not yet printed; it only grows, so each event is
     * printed once, under the call that emitted it.
     */
    private int printed;

    private void call(String method, Consumer<Promise> body) {
        Call call = new Call();
        body.accept(call.promise);
        printEvents();
        // Rejection is checked first. A promise that neither resolved nor rejected during the
        // body, such as one waiting on work left on a looper, prints as pending.
        System.out.println(method + " -> " + (call.rejected != null ? "rejected " + call.rejected
                : call.settled ? "resolved " + call.value : "pending"));
    }

    private void printEvents() {
        for (; printed < host.events.size(); printed++) {
            Object[] event = host.events.get(printed);
            System.out.println("  event " + event[0] + " " + event[1]);
        }
    }

    @Test
    public void run() {
        CalroViaModule module = host.module;
        String band = "AA:BB:CC:DD:EE:01";
        StandInTracker tracker = new StandInTracker(band, "AuraBand");
        // Records are keyed by query command; the queryData call below is made for this tracker's
        // address.
        tracker.records.put(ATDataQueryCmd.StepOfHour, Collections.singletonList(new ATStepSummary(0,
                Arrays.asList(new ATStepItem(1765958400, 420, 310, 18.5, 0), new ATStepItem(1765962000, 980, 720, 41, 0)))));
        tracker.records.put(ATDataQueryCmd.StepOfDay, Collections.singletonList(new ATStepSummary(1,
                Collections.singletonList(new ATStepItem(1765929600, 8400, 6100, 320, 58)))));
        tracker.records.put(ATDataQueryCmd.HeartRate, Collections.singletonList(
                new ATHeartRateData(1765958400, 300, Arrays.asList(64, 71, 69))));
        tracker.records.put(ATDataQueryCmd.SleepReport, Collections.singletonList(new ATSleepReportData(1765920600,
                1765947600, 80, 240, 95, 35, 0, Collections.singletonList(new ATSleepReportItem(1765920600, 1765926000, 90, 2)))));
        tracker.records.put(ATDataQueryCmd.BloodOxygen, Collections.singletonList(new ATBloodOxygenData(
                Collections.singletonList(new ATBloodOxygenItem(1765958400, 97)))));
        new StandInTracker("AA:BB:CC:DD:EE:02", "AuraBand worn").systemConnected = true;

        System.out.println("constants -> " + module.getConstants());
        call("init", module::init);
        call("bluetoothAvailable", module::bluetoothAvailable);
        call("getManagerStatus", module::getManagerStatus);
        call("getVersion", module::getVersion);
        ReadableMap stored = JavaOnlyMap.of("type", "ActivityTracker", "mac", "AA:BB:CC:DD:EE:03");
        call("addDevice", promise -> module.addDevice(stored, promise));
        call("removeDevice", promise -> module.removeDevice("AA:BB:CC:DD:EE:03", promise));

        call("startScan", module::startScan);
        call("stopScan", module::stopScan);
        // Pair gets the same map the scan emitted, just as JS would pass it back.
        ReadableMap found = (ReadableMap) host.events(Constants.SEARCHING_RESULT_EVENT).get(0);
        call("pair", promise -> module.pair(found, promise));

        call("queryData", promise -> module.queryData(band, JavaOnlyArray.of(
                "Step", "RestingHeartRate", "HistoricalHeartRate", "Sleep", "BloodOxygen"), promise));
        call("battery", promise -> module.battery(band, promise));
        call("connectionState", promise -> module.connectionState(band, promise));

        call("pushSettings", promise -> module.pushSettings(band, JavaOnlyMap.of("brightness", 4, "vibration", 2,
                "monitorOxygen", true, "hotkey", "HeartRate", "stepGoal", 10000), promise));
        call("setUom", promise -> module.setUom(band, "imperial", promise));
        call("setBedtime", promise -> module.setBedtime(band, "22:30", promise));
        call("setWakeup", promise -> module.setWakeup(band, "06:45", promise));
        call("querySettings ConfigItems", promise -> module.querySettings(band, "ConfigItems", promise));
        call("querySettings EventClocks", promise -> module.querySettings(band, "EventClocks", promise));

        // The Consumer body cannot throw a checked exception, so a missing firmware file surfaces
        // as IllegalStateException. Idling the main looper runs the queued upgrade steps, so the
        // result prints as settled rather than pending.
        call("upgradeFirmware", promise -> {
            try {
                module.upgradeFirmware(band, "placeholder-1.1.bin", promise);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        });

        call("stopSync", module::stopSync);
        call("startSync", module::startSync);
        call("unpair", promise -> module.unpair(band, promise));
        // Asked again after unpair so the printed state can be compared with the one before.
        call("connectionState", promise -> module.connectionState(band, promise));
    }

    @After
    public void close() {
        // Releases the static Arguments mock; while it stays open, Mockito refuses a second static
        // mock of Arguments on the same thread, which the next host would need.
        host.close();
    }
}
