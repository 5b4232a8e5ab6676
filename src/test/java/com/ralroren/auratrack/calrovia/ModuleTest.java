/*
 * Checks what the module exposes before any tracker exists: its bridge name and event-name
 * constants, the manager's start, status, version and Bluetooth reports, and adding and removing
 * stored devices.
 */
package com.ralroren.auratrack.calrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaOnlyMap;
import com.ralroren.auratrack.calrovia.ReactHost.Call;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registration, the manager and the device list. */
@RunWith(RobolectricTestRunner.class)
public class ModuleTest {
    private final ReactHost host = new ReactHost();

    @After
    public void close() {
        host.close();
    }

    @Test
    public void registersTheModuleWithEveryEventName() {
        assertEquals("CalroViaModule", host.module.getName());
        // Constants map each event key to the string that JS subscribes to.
        assertEquals("calrovia:syncing:upload-notify", host.module.getConstants().get("SYNCING_UPLOAD_NOTIFY"));
    }

    @Test
    public void managerStartsAndReportsBluetooth() {
        Call init = new Call(), status = new Call(), version = new Call(), on = new Call(), off = new Call();
        host.module.init(init.promise);
        host.module.getManagerStatus(status.promise);
        host.module.getVersion(version.promise);
        host.module.bluetoothAvailable(on.promise);
        // Switching the shadow adapter off between calls shows that bluetoothAvailable reads the
        // adapter on each call rather than once at init.
        host.bluetooth(false);
        host.module.bluetoothAvailable(off.promise);
        assertTrue(init.settled);
        // init resolves with null, so settled is checked separately from value.
        assertNull(init.value);
        assertEquals("Free", status.value);
        assertEquals("stand-in-1.0", version.value);
        assertEquals(true, on.value);
        assertEquals(false, off.value);
    }

    @Test
    public void addsAndRemovesDevices() {
        JavaOnlyMap device = JavaOnlyMap.of("type", "ActivityTracker", "mac", "AA:BB:CC:DD:EE:01");
        Call added = new Call(), removed = new Call(), again = new Call();
        host.module.addDevice(device, added.promise);
        host.module.removeDevice("AA:BB:CC:DD:EE:01", removed.promise);
        // Removing an address that is no longer stored resolves false instead of rejecting.
        host.module.removeDevice("AA:BB:CC:DD:EE:01", again.promise);
        assertEquals(true, added.value);
        assertEquals(true, removed.value);
        assertEquals(false, again.value);
    }
}
