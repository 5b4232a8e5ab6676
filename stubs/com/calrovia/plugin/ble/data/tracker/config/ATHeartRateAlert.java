// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.config;

public class ATHeartRateAlert extends ATConfigItem {
    private final boolean enableMinAlert;
    private final boolean enableMaxAlert;
    private final int minHeartRate;
    private final int maxHeartRate;

    public ATHeartRateAlert(boolean enableMinAlert, boolean enableMaxAlert, int minHeartRate, int maxHeartRate) {
        this.enableMinAlert = enableMinAlert;
        this.enableMaxAlert = enableMaxAlert;
        this.minHeartRate = minHeartRate;
        this.maxHeartRate = maxHeartRate;
    }

    public boolean isEnableMinAlert() { return enableMinAlert; }
    public boolean isEnableMaxAlert() { return enableMaxAlert; }
    public int getMinHeartRate() { return minHeartRate; }
    public int getMaxHeartRate() { return maxHeartRate; }
}
