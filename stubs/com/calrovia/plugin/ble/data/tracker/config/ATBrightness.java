// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.config;

public class ATBrightness extends ATConfigItem {
    private final int value;

    public ATBrightness(int value) { this.value = value; }

    public int getValue() { return value; }
}
