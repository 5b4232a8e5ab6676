// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

public class ATPairConfirmInfo {
    private final ATPairConfirmState state;

    public ATPairConfirmInfo(ATPairConfirmState state) { this.state = state; }

    public ATPairConfirmState getState() { return state; }
}
