// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.config;

public class ATDisturbMode extends ATConfigItem {
    private final boolean status;
    private final boolean autoState;
    private final String startTime;
    private final String endTime;

    public ATDisturbMode(boolean status, boolean autoState, String startTime, String endTime) {
        this.status = status;
        this.autoState = autoState;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean isStatus() { return status; }
    public boolean isAutoState() { return autoState; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
}
