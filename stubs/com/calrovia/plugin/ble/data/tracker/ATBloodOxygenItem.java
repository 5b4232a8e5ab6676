// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

public class ATBloodOxygenItem {
    private final long utc;
    private final int bloodOxygen;

    public ATBloodOxygenItem(long utc, int bloodOxygen) {
        this.utc = utc;
        this.bloodOxygen = bloodOxygen;
    }

    public long getUtc() { return utc; }
    public int getBloodOxygen() { return bloodOxygen; }
}
