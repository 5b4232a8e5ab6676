// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

import java.util.List;

public class ATScreenPagesSetting extends LSDeviceSyncSetting {
    private final List<Integer> pages;

    public ATScreenPagesSetting(List<Integer> pages) { this.pages = pages; }

    public List<Integer> getPages() { return pages; }
}
