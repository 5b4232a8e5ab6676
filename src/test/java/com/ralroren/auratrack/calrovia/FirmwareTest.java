package com.ralroren.auratrack.calrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calrovia.plugin.ble.StandInTracker;
import com.ralroren.auratrack.calrovia.ReactHost.Call;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** Firmware upgrade and cancel. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    private final ReactHost host = new ReactHost();

    @After
    public void close() {
        host.close();
    }

    @Test
    public void upgradeSendsTheFileInChunks() throws IOException {
        StandInTracker tracker = host.connectedTracker(MAC);
        Call upgrade = new Call();
        host.module.upgradeFirmware(MAC, "placeholder-1.1.bin", upgrade.promise);
        shadowOf(Looper.getMainLooper()).idle();

        List<Object> progress = host.events(Constants.PROGRESS_FIRMWARE_UPGRADE_UPDATE_EVENT);
        assertEquals(Arrays.asList(0.21f, 0.42f, 0.63f, 0.84f, 1.0f), progress);
        assertEquals(MAC, upgrade.value);
        assertEquals("placeholder-1.1.bin", tracker.firmwareVersion);
    }

    @Test
    public void cancelStopsARunningUpgrade() throws IOException {
        host.connectedTracker(MAC);
        Call upgrade = new Call(), cancel = new Call(), none = new Call();
        host.module.upgradeFirmware(MAC, "placeholder-1.1.bin", upgrade.promise);
        // Runs a single queued task, so exactly one progress event is out before cancel; the size
        // check of 1 below depends on this.
        shadowOf(Looper.getMainLooper()).runOneTask();
        host.module.cancelUpgrade(MAC, cancel.promise);
        shadowOf(Looper.getMainLooper()).idle();
        // With no upgrade left running, a second cancel rejects instead of resolving.
        host.module.cancelUpgrade(MAC, none.promise);

        assertEquals(1, host.events(Constants.PROGRESS_FIRMWARE_UPGRADE_UPDATE_EVENT).size());
        assertEquals(MAC, cancel.value);
        assertEquals("FIRMWARE: UpgradeCancelled", upgrade.rejected);
        assertEquals("PUSH_FAIL: InvalidParameter", none.rejected);
    }

    @Test
    public void upgradeThatCannotStartFails() throws IOException {
        host.connectedTracker(MAC);
        // A missing firmware file throws synchronously instead of rejecting the promise, while an
        // unknown address rejects with DeviceNotConnected.
        assertThrows(IOException.class, () -> host.module.upgradeFirmware(MAC, "absent.bin", new Call().promise));
        Call absent = new Call();
        host.module.upgradeFirmware("AA:BB:CC:DD:EE:09", "placeholder-1.1.bin", absent.promise);
        assertEquals("FIRMWARE: DeviceNotConnected", absent.rejected);
    }
}
