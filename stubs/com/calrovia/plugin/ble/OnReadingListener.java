// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble;

import com.calrovia.plugin.ble.data.tracker.ATBatteryInfo;

public abstract class OnReadingListener {
    public void onDeviceBatteryInfoUpdate(String mac, ATBatteryInfo batteryInfo) { }
}
