// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble;

import com.calrovia.plugin.ble.data.LSDeviceInfo;

public abstract class OnSearchingListener {
    public void onSearchResults(LSDeviceInfo device) { }

    /** A tracker that the system has connected already, so it does not advertise. */
    public void onSystemConnectedDevice(String name, String mac) { }
}
