// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

public enum ATControlState {
    Unbind(1), Reset(2), Shutdown(3), Restart(4);

    private final int state;

    ATControlState(int state) { this.state = state; }

    public int getState() { return state; }
}
