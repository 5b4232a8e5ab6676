// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATConfigQueryCmd;

/** A tracker's answer to a config query: what was asked and the setting it holds. */
public class ATConfigItemData extends ATDeviceData {
    private final ATConfigQueryCmd item;
    private final LSDeviceSyncSetting setting;

    public ATConfigItemData(ATConfigQueryCmd item, LSDeviceSyncSetting setting) {
        this.item = item;
        this.setting = setting;
    }

    public ATConfigQueryCmd getItem() { return item; }
    public LSDeviceSyncSetting getSetting() { return setting; }
}
