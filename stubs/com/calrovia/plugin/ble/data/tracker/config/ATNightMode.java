// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.config;

public class ATNightMode extends ATConfigItem {
    private final boolean enable;
    private final boolean autoState;
    private final String startTime;
    private final String endTime;

    public ATNightMode(boolean enable, boolean autoState, String startTime, String endTime) {
        this.enable = enable;
        this.autoState = autoState;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean isEnable() { return enable; }
    public boolean isAutoState() { return autoState; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
}
