// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls. It works on
// the StandInTrackers in range instead of a Bluetooth radio.
package com.calrovia.plugin.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.calrovia.plugin.ble.data.LSConnectState;
import com.calrovia.plugin.ble.data.LSDataQueryRequest;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSDevicePairSetting;
import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.LSDeviceType;
import com.calrovia.plugin.ble.data.LSErrorCode;
import com.calrovia.plugin.ble.data.LSManagerStatus;
import com.calrovia.plugin.ble.data.LSPairCommand;
import com.calrovia.plugin.ble.data.LSProtocolType;
import com.calrovia.plugin.ble.data.LSUpgradeState;
import com.calrovia.plugin.ble.data.LSUserGender;
import com.calrovia.plugin.ble.data.tracker.ATBatteryInfo;
import com.calrovia.plugin.ble.data.tracker.ATConfigItemData;
import com.calrovia.plugin.ble.data.tracker.ATDeviceData;
import com.calrovia.plugin.ble.data.tracker.ATDeviceInfo;
import com.calrovia.plugin.ble.data.tracker.ATLoginInfo;
import com.calrovia.plugin.ble.data.tracker.ATPairConfirmInfo;
import com.calrovia.plugin.ble.data.tracker.ATPairConfirmState;
import com.calrovia.plugin.ble.data.tracker.ATUploadDoneNotify;
import com.calrovia.plugin.ble.data.tracker.ATUserInfo;
import com.calrovia.plugin.ble.data.tracker.config.ATConfigItem;
import com.calrovia.plugin.ble.data.tracker.config.ATHeartRateSwitch;
import com.calrovia.plugin.ble.data.tracker.config.ATMeasureUnit;
import com.calrovia.plugin.ble.data.tracker.config.ATMenuPage;
import com.calrovia.plugin.ble.data.tracker.config.ATNightMode;
import com.calrovia.plugin.ble.data.tracker.setting.ATConfigItemSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATConfigQueryCmd;
import com.calrovia.plugin.ble.data.tracker.setting.ATConfigQuerySetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATControlState;
import com.calrovia.plugin.ble.data.tracker.setting.ATDataQueryCmd;
import com.calrovia.plugin.ble.data.tracker.setting.ATDataQuerySetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATDistanceFormatSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockItem;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockState;
import com.calrovia.plugin.ble.data.tracker.setting.ATFileCancelSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATFileSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATHeartRateDetectSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATNightModeSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATScreenPagesSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATStatusControlSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATTimeFormatSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATUserInfoSetting;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LSBluetoothManager {
    private static final int CHUNK = 128;
    private static LSBluetoothManager instance = new LSBluetoothManager();

    private Context context;
    private LSManagerStatus status = LSManagerStatus.Uninitialized;
    private final Map<String, LSDeviceInfo> devices = new LinkedHashMap<>();
    private final Map<String, OnSettingListener> transfers = new HashMap<>();
    private OnPairingListener pairingListener;
    private OnSyncingListener syncListener;

    public static LSBluetoothManager getInstance() {
        return instance;
    }

    /** Stand-in only: a fresh manager, and no tracker in range. */
    public static void reset() {
        instance = new LSBluetoothManager();
        StandInTracker.inRange.clear();
    }

    public void initManager(Context context) {
        this.context = context;
        if (status == LSManagerStatus.Uninitialized) status = LSManagerStatus.Free;
    }

    public LSManagerStatus getManagerStatus() {
        return status;
    }

    public String getVersion() {
        // A fixed string in this stub, where the SDK reports its own version.
        return "stand-in-1.0";
    }

    public boolean isBluetoothAvailable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** When Bluetooth turns off, every connected tracker disconnects. */
    public void registerBluetoothReceiver(Context context) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF) {
                    disconnectAll();
                }
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public boolean searchDevice(List<LSDeviceType> types, OnSearchingListener listener) {
        if (!ready()) return false;
        status = LSManagerStatus.Scanning;
        if (!types.contains(LSDeviceType.ActivityTracker)) return true;
        // Every result is delivered synchronously, before searchDevice returns, and the scan never
        // ends on its own; a scan over a real Bluetooth radio reports devices over time as their
        // advertisements arrive.
        for (StandInTracker tracker : new ArrayList<>(StandInTracker.inRange.values())) {
            if (tracker.systemConnected) {
                listener.onSystemConnectedDevice(tracker.name, tracker.mac);
            } else if (!tracker.connected) {
                LSDeviceInfo info = new LSDeviceInfo();
                info.setMacAddress(tracker.mac);
                info.setDeviceName(tracker.name);
                info.setDeviceType(LSDeviceType.ActivityTracker.getValue());
                info.setBroadcastID(bare(tracker.mac));
                info.setRssi(tracker.rssi);
                info.setProtocolType(LSProtocolType.A5.toString());
                listener.onSearchResults(info);
            }
        }
        return true;
    }

    public boolean stopSearch() {
        if (status != LSManagerStatus.Scanning) return false;
        status = LSManagerStatus.Free;
        return true;
    }

    public boolean addDevice(LSDeviceInfo info) {
        devices.put(info.getMacAddress(), info);
        return true;
    }

    public boolean deleteDevice(String mac) {
        return devices.remove(mac) != null;
    }

    public boolean pairDevice(LSDeviceInfo info, OnPairingListener listener) {
        StandInTracker tracker = StandInTracker.inRange.get(info.getMacAddress());
        if (!ready() || tracker == null) return false;
        status = LSManagerStatus.Pairing;
        pairingListener = listener;
        LSDevicePairSetting setting = new LSDevicePairSetting(tracker.mac);
        setting.setDevice(info);
        setting.setPairCmd(LSPairCommand.PairRequest);
        setting.setObj(new ATLoginInfo(tracker.bound ? 3 : 0));
        listener.onMessageUpdate(tracker.mac, setting);
        return true;
    }

    /** Answers a pair request (true to go on) or a pair confirm. */
    public void pushPairSetting(String mac, LSDevicePairSetting setting) {
        StandInTracker tracker = StandInTracker.inRange.get(mac);
        if (setting.getPairCmd() == LSPairCommand.PairRequest) {
            if (Boolean.TRUE.equals(setting.getObj())) {
                setting.setPairCmd(LSPairCommand.PairConfirm);
                pairingListener.onMessageUpdate(mac, setting);
            } else {
                status = LSManagerStatus.Free;
                pairingListener.onStateChanged(null, 1);
            }
        } else if (setting.getPairCmd() == LSPairCommand.PairConfirm
                && ((ATPairConfirmInfo) setting.getObj()).getState() == ATPairConfirmState.Success) {
            tracker.bound = true;
            status = LSManagerStatus.Free;
            LSDeviceInfo info = setting.getDevice();
            info.setModelNumber(tracker.model);
            info.setFirmwareVersion(tracker.firmwareVersion);
            info.setHardwareVersion(tracker.hardwareVersion);
            pairingListener.onStateChanged(info, 0);
        }
    }

    /** Connects each stored device whose tracker is in range and bound. */
    public boolean startDeviceSync(OnSyncingListener listener) {
        if (!ready()) return false;
        status = LSManagerStatus.Syncing;
        syncListener = listener;
        for (String mac : new ArrayList<>(devices.keySet())) {
            StandInTracker tracker = StandInTracker.inRange.get(mac);
            if (tracker != null && tracker.bound && !tracker.connected) connect(tracker);
        }
        return true;
    }

    public boolean stopDeviceSync() {
        if (status != LSManagerStatus.Syncing) return false;
        disconnectAll();
        status = LSManagerStatus.Free;
        return true;
    }

    public LSConnectState checkConnectState(String mac) {
        StandInTracker tracker = StandInTracker.inRange.get(mac);
        return tracker != null && tracker.connected ? LSConnectState.ConnectSuccess : LSConnectState.Disconnect;
    }

    /** Only a connected tracker answers. */
    public void readDeviceBattery(String mac, OnReadingListener listener) {
        StandInTracker tracker = StandInTracker.inRange.get(mac);
        if (tracker != null && tracker.connected) {
            listener.onDeviceBatteryInfoUpdate(mac, new ATBatteryInfo(tracker.battery));
        }
    }

    public void queryDeviceData(String mac, LSDataQueryRequest request, OnSettingListener listener) {
        pushSyncSetting(mac, request, listener);
    }

    public void pushSyncSetting(String mac, LSDeviceSyncSetting setting, OnSettingListener listener) {
        StandInTracker tracker = StandInTracker.inRange.get(mac);
        if (setting == null) {
            listener.onFailure(LSErrorCode.InvalidParameter.getCode());
            return;
        }
        if (tracker == null || !tracker.connected) {
            if (setting instanceof ATFileSetting) {
                listener.onStateChanged(mac, LSUpgradeState.UpgradeFailure.getValue(), LSErrorCode.DeviceNotConnected.getCode());
            } else {
                listener.onFailure(LSErrorCode.DeviceNotConnected.getCode());
            }
            return;
        }
        if (setting instanceof ATFileCancelSetting) {
            OnSettingListener upgrade = transfers.remove(mac);
            if (upgrade == null) {
                listener.onFailure(LSErrorCode.InvalidParameter.getCode());
                return;
            }
            upgrade.onStateChanged(mac, LSUpgradeState.UpgradeFailure.getValue(), LSErrorCode.UpgradeCancelled.getCode());
        } else if (setting instanceof ATFileSetting) {
            upgrade(tracker, ((ATFileSetting) setting).getFile(), listener);
        } else if (setting instanceof ATDataQuerySetting) {
            for (ATDataQueryCmd type : ((ATDataQuerySetting) setting).getQueryItems()) {
                for (ATDeviceData record : tracker.records.getOrDefault(type, Collections.emptyList())) {
                    send(tracker, record);
                }
                send(tracker, new ATUploadDoneNotify(type));
            }
        } else if (setting instanceof ATConfigQuerySetting) {
            ATConfigQueryCmd cmd = ((ATConfigQuerySetting) setting).getCmd();
            LSDeviceSyncSetting held;
            if (cmd == ATConfigQueryCmd.ConfigItems) {
                held = new ATConfigItemSetting(new ArrayList<>(tracker.config));
            } else {
                ATEventClockSetting clocks = new ATEventClockSetting();
                clocks.setClocks(new ArrayList<>(tracker.clocks));
                held = clocks;
            }
            send(tracker, new ATConfigItemData(cmd, held));
        } else if (setting instanceof ATStatusControlSetting) {
            control(tracker, ((ATStatusControlSetting) setting).getState());
        } else {
            store(tracker, setting);
        }
        listener.onSuccess(mac);
    }

    private void store(StandInTracker tracker, LSDeviceSyncSetting setting) {
        List<ATConfigItem> items = new ArrayList<>();
        if (setting instanceof ATConfigItemSetting) {
            items.addAll(((ATConfigItemSetting) setting).getItems());
        } else if (setting instanceof ATHeartRateDetectSetting) {
            items.add(new ATHeartRateSwitch(((ATHeartRateDetectSetting) setting).isEnable() ? 1 : 0));
        } else if (setting instanceof ATUserInfoSetting) {
            ATUserInfoSetting user = (ATUserInfoSetting) setting;
            LSUserGender gender = user.getUserGender();
            if (gender == null) {
                gender = LSUserGender.Male;
                for (ATConfigItem held : tracker.config) {
                    if (held instanceof ATUserInfo) gender = ((ATUserInfo) held).getUserGender();
                }
            }
            items.add(new ATUserInfo(user.getWeight(), user.getHeight(), user.getAge(), gender));
        } else if (setting instanceof ATDistanceFormatSetting) {
            items.add(new ATMeasureUnit(((ATDistanceFormatSetting) setting).getType()));
        } else if (setting instanceof ATNightModeSetting) {
            ATNightModeSetting night = (ATNightModeSetting) setting;
            items.add(new ATNightMode(night.isEnable(), night.isAutoState(), night.getStartTime(), night.getEndTime()));
        } else if (setting instanceof ATScreenPagesSetting) {
            items.add(new ATMenuPage(((ATScreenPagesSetting) setting).getPages()));
        } else if (setting instanceof ATTimeFormatSetting) {
            tracker.timeFormat = ((ATTimeFormatSetting) setting).getFormat();
        } else if (setting instanceof ATEventClockSetting) {
            for (ATEventClockItem clock : ((ATEventClockSetting) setting).getClocks()) {
                tracker.clocks.removeIf(held -> held.getIndex() == clock.getIndex());
                if (clock.getState() != ATEventClockState.Remove) tracker.clocks.add(clock);
            }
        }
        for (ATConfigItem item : items) {
            tracker.config.removeIf(held -> held.getClass() == item.getClass());
            tracker.config.add(item);
        }
    }

    private void control(StandInTracker tracker, int state) {
        disconnect(tracker);
        if (state == ATControlState.Unbind.getState() || state == ATControlState.Reset.getState()) {
            tracker.bound = false;
        }
        if (state == ATControlState.Reset.getState()) {
            tracker.config.clear();
            tracker.clocks.clear();
            tracker.records.clear();
        } else if (state == ATControlState.Shutdown.getState()) {
            StandInTracker.inRange.remove(tracker.mac);
        } else if (state == ATControlState.Restart.getState() && status == LSManagerStatus.Syncing) {
            connect(tracker);
        }
    }

    /** Sends the file in chunks, one per task on the main looper, until it is sent or cancelled. */
    private void upgrade(StandInTracker tracker, File file, OnSettingListener listener) {
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            data = new byte[0];
        }
        if (data.length == 0) {
            listener.onStateChanged(tracker.mac, LSUpgradeState.UpgradeFailure.getValue(), LSErrorCode.InvalidParameter.getCode());
            return;
        }
        transfers.put(tracker.mac, listener);
        sendChunk(tracker, file.getName(), data, 0, listener);
    }

    private void sendChunk(StandInTracker tracker, String name, byte[] data, int sent, OnSettingListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (transfers.get(tracker.mac) != listener) return;
            int now = Math.min(sent + CHUNK, data.length);
            listener.onProgressUpdate(tracker.mac, now * 100 / data.length);
            if (now < data.length) {
                sendChunk(tracker, name, data, now, listener);
                return;
            }
            transfers.remove(tracker.mac);
            tracker.firmwareVersion = name;
            listener.onStateChanged(tracker.mac, LSUpgradeState.UpgradeSuccess.getValue(), 0);
        });
    }

    private boolean ready() {
        return context != null && isBluetoothAvailable();
    }

    private void connect(StandInTracker tracker) {
        // The connection finishes within this one call, with no delay and no failure, so the
        // caller sees Connecting and then ConnectSuccess back to back; a real Bluetooth link
        // cannot promise either of those.
        syncListener.onStateChanged(bare(tracker.mac), LSConnectState.Connecting);
        tracker.connected = true;
        syncListener.onStateChanged(bare(tracker.mac), LSConnectState.ConnectSuccess);
        send(tracker, new ATDeviceInfo(tracker.mac, tracker.model, tracker.firmwareVersion, tracker.hardwareVersion, tracker.timezone));
    }

    private void disconnect(StandInTracker tracker) {
        tracker.connected = false;
        if (syncListener != null) syncListener.onStateChanged(bare(tracker.mac), LSConnectState.Disconnect);
    }

    private void disconnectAll() {
        for (StandInTracker tracker : new ArrayList<>(StandInTracker.inRange.values())) {
            if (tracker.connected) disconnect(tracker);
        }
    }

    private void send(StandInTracker tracker, ATDeviceData data) {
        syncListener.onActivityTrackerDataUpdate(bare(tracker.mac), 0, data);
    }

    private static String bare(String mac) {
        return mac.replace(":", "");
    }
}
