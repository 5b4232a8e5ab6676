// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble;

public abstract class OnSettingListener {
    public void onSuccess(String mac) { }

    /** errorCode is an LSErrorCode's code. */
    public void onFailure(int errorCode) { }

    /** Firmware transfer progress, 0 to 100. */
    public void onProgressUpdate(String mac, int progress) { }

    /** Firmware transfer end: an LSUpgradeState value and, on failure, an LSErrorCode's code. */
    public void onStateChanged(String mac, int state, int reason) { }
}
