// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.config;

import com.calrovia.plugin.ble.data.tracker.setting.ATEncourageType;

public class ATTargetItem {
    private final ATEncourageType type;
    private final int value;

    public ATTargetItem(ATEncourageType type, int value) {
        this.type = type;
        this.value = value;
    }
}
