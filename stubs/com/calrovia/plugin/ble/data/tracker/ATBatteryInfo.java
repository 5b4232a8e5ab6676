// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

public class ATBatteryInfo {
    private final int battery;

    public ATBatteryInfo(int battery) { this.battery = battery; }

    public int getBattery() { return battery; }
}
