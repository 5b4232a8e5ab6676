// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

public class ATStatusControlSetting extends LSDeviceSyncSetting {
    private final int state;

    public ATStatusControlSetting(int state) { this.state = state; }

    public int getState() { return state; }
}
