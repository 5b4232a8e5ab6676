// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

import java.util.List;

public class ATEventClockSetting extends LSDeviceSyncSetting {
    private List<ATEventClockItem> clocks;

    public List<ATEventClockItem> getClocks() { return clocks; }
    public void setClocks(List<ATEventClockItem> clocks) { this.clocks = clocks; }
}
