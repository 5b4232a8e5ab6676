// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data;

public enum LSUpgradeState {
    UpgradeSuccess(0), UpgradeFailure(1);

    private final int value;

    LSUpgradeState(int value) { this.value = value; }

    public int getValue() { return value; }
}
