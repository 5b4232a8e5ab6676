// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

public class ATTimeFormatSetting extends LSDeviceSyncSetting {
    private final int format;

    public ATTimeFormatSetting(int format) { this.format = format; }

    public int getFormat() { return format; }
}
