// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.config;

public class ATVibrationIntensity extends ATConfigItem {
    private final int level;

    public ATVibrationIntensity(int level) { this.level = level; }

    public int getLevel() { return level; }
}
