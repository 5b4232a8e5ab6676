// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

public class ATDistanceFormatSetting extends LSDeviceSyncSetting {
    private final int type;

    public ATDistanceFormatSetting(int type) { this.type = type; }

    public int getType() { return type; }
}
