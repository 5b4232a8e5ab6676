// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.config;

public class ATBloodOxygenMonitor extends ATConfigItem {
    private final boolean enable;

    public ATBloodOxygenMonitor(boolean enable) { this.enable = enable; }

    public boolean isEnable() { return enable; }
}
