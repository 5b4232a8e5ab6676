// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

public class ATNightModeSetting extends LSDeviceSyncSetting {
    private final boolean autoState;
    private final String startTime;
    private final String endTime;
    private boolean enable;

    public ATNightModeSetting(boolean autoState, String startTime, String endTime) {
        this.autoState = autoState;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean isAutoState() { return autoState; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
}
