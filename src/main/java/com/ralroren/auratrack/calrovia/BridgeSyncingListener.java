/*
 * Turns sync callbacks from the Bluetooth library into React Native events. Connection state
 * changes go out as a map of mac and state. Tracker data records are logged, then routed by type:
 * an upload-done notice gets its own event and stops there, while config items and device info
 * each add a specific event before the generic data event that every other record also gets.
 */
package com.ralroren.auratrack.calrovia;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.calrovia.plugin.ble.OnSyncingListener;
import com.calrovia.plugin.ble.data.LSConnectState;
import com.calrovia.plugin.ble.data.tracker.ATConfigItemData;
import com.calrovia.plugin.ble.data.tracker.ATDeviceData;
import com.calrovia.plugin.ble.data.tracker.ATDeviceInfo;
import com.calrovia.plugin.ble.data.tracker.ATUploadDoneNotify;

public class BridgeSyncingListener extends OnSyncingListener {
    private final ReactEventEmitter emitter;

    public BridgeSyncingListener(ReactEventEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onStateChanged(String mac, LSConnectState connectState) {
        WritableMap map = Arguments.createMap();
        map.putString("mac", BridgeMapper.mac(mac));
        map.putString("state", BridgeMapper.connectState(connectState));
        emitter.emit(Constants.SYNCING_STATE_CHANGE_EVENT, map);
    }

    @Override
    public void onActivityTrackerDataUpdate(String mac, int broadcastId, ATDeviceData data) {
        // A null record produces no log line and no event.
        if (data == null) return;
        Log.i("AuraTrack ACTIVITY", data.toString());
        if (data instanceof ATUploadDoneNotify) {
            // The event carries only the mapped data type of the finished upload.
            emitter.emit(Constants.SYNCING_UPLOAD_NOTIFY, BridgeMapper.queryType(((ATUploadDoneNotify) data).getDataType()));
            return;
        }

        if (data instanceof ATConfigItemData) {
            emitter.emit(Constants.SYNCING_ACTIVITY_TRACKER_SETTING_EVENT, BridgeMapper.settings(mac, (ATConfigItemData) data));
        }

        if (data instanceof ATDeviceInfo)  {
            emitter.emit(Constants.SYNCING_DEVICE_INFORMATION_EVENT, BridgeMapper.atDeviceInfo((ATDeviceInfo) data));
        }

        // Config and device-info records reach this line too, so each of them emits two events.
        emitter.emit(Constants.SYNCING_ACTIVITY_TRACKER_DATA_EVENT, BridgeMapper.deviceData(mac, data));
    }
}
