// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.config;

public class ATHeartRateSwitch extends ATConfigItem {
    private final int state;

    public ATHeartRateSwitch(int state) { this.state = state; }

    public int getState() { return state; }
}
