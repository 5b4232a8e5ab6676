// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble;

import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSDevicePairSetting;

public abstract class OnPairingListener {
    /** A pair request or confirm, to be answered with LSBluetoothManager.pushPairSetting. */
    public void onMessageUpdate(String mac, LSDevicePairSetting setting) { }

    /** The end of pairing: code 0 with the paired device, else an ATPairResultsCode. */
    public void onStateChanged(LSDeviceInfo deviceInfo, int pairCode) { }
}
