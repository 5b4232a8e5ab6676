// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble;

import com.calrovia.plugin.ble.data.LSConnectState;
import com.calrovia.plugin.ble.data.tracker.ATDeviceData;

/** Callbacks of a running sync; mac is in the bare form AABBCCDDEEFF. */
public abstract class OnSyncingListener {
    public void onStateChanged(String mac, LSConnectState connectState) { }

    public void onActivityTrackerDataUpdate(String mac, int broadcastId, ATDeviceData data) { }
}
