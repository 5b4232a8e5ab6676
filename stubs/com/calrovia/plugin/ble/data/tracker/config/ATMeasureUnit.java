// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.config;

public class ATMeasureUnit extends ATConfigItem {
    private final int unit;

    public ATMeasureUnit(int unit) { this.unit = unit; }

    public int getUnit() { return unit; }
}
