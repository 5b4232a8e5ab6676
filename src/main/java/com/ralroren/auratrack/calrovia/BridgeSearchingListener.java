/*
 * Forwards each scan result to JavaScript as a SEARCHING_RESULT_EVENT, mapped through
 * BridgeMapper. A device the system reports as already connected is wrapped into a built
 * LSDeviceInfo and sent down the same path.
 */
package com.ralroren.auratrack.calrovia;

import com.calrovia.plugin.ble.OnSearchingListener;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSDeviceType;
import com.calrovia.plugin.ble.data.LSProtocolType;

public class BridgeSearchingListener extends OnSearchingListener {
    private final ReactEventEmitter emitter;

    public BridgeSearchingListener(ReactEventEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSearchResults(LSDeviceInfo device) {
        emitter.emit(Constants.SEARCHING_RESULT_EVENT, BridgeMapper.deviceInfo(device));
    }

    @Override
    public void onSystemConnectedDevice(String name, String mac) {
        LSDeviceInfo device = new LSDeviceInfo();
        // The system callback gives only name and MAC, so type and protocol are fixed to
        // ActivityTracker and A5.
        device.setDeviceType(LSDeviceType.ActivityTracker.getValue());
        device.setMacAddress(mac);
        if(mac != null) {
            // The broadcast ID is the MAC without colons, e.g. AA:BB:CC:DD:EE:FF becomes
            // AABBCCDDEEFF; it stays unset when mac is null.
            device.setBroadcastID(mac.replace(":", ""));
        }
        device.setProtocolType(LSProtocolType.A5.toString());
        device.setDeviceName(name);
        onSearchResults(device);
    }
}
