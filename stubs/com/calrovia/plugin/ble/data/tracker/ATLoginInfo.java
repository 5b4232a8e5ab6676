// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

/** Sent with a pair request; stateOfBond 3 means the tracker is bound already. */
public class ATLoginInfo {
    private final int stateOfBond;

    public ATLoginInfo(int stateOfBond) { this.stateOfBond = stateOfBond; }

    public int getStateOfBond() { return stateOfBond; }
}
