// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

public class ATHeartRateDetectSetting extends LSDeviceSyncSetting {
    private final boolean enable;

    public ATHeartRateDetectSetting(boolean enable) { this.enable = enable; }

    public boolean isEnable() { return enable; }
}
