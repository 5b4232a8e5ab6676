// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.tracker.config.ATConfigItem;

import java.util.List;

public class ATConfigItemSetting extends LSDeviceSyncSetting {
    private final List<ATConfigItem> items;

    public ATConfigItemSetting(List<ATConfigItem> items) { this.items = items; }

    public List<ATConfigItem> getItems() { return items; }
}
