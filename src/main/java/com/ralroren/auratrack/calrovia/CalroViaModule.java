/*
 * Exposes the Bluetooth tracker library to React Native as promise-returning methods and sends
 * library callbacks back to JavaScript as device events through emit. One sync listener and one
 * search listener are built with the module and reused by every sync and scan call, so all sync
 * traffic flows through the same event path. Most device commands build a setting object and hand
 * it to push or pull, which wrap the promise in a BridgePushListener; pairing, firmware upgrade
 * and battery reading use their own inline listeners. init sets up the shared manager singleton
 * with the app context and registers its Bluetooth receiver.
 */
package com.ralroren.auratrack.calrovia;

import com.ralroren.auratrack.util.FileUtils;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.calrovia.plugin.ble.LSBluetoothManager;
import com.calrovia.plugin.ble.OnPairingListener;
import com.calrovia.plugin.ble.OnReadingListener;
import com.calrovia.plugin.ble.OnSearchingListener;
import com.calrovia.plugin.ble.OnSettingListener;
import com.calrovia.plugin.ble.data.LSConnectState;
import com.calrovia.plugin.ble.data.LSDataQueryRequest;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSDevicePairSetting;
import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.LSDeviceType;
import com.calrovia.plugin.ble.data.LSErrorCode;
import com.calrovia.plugin.ble.data.LSPairCommand;
import com.calrovia.plugin.ble.data.LSUpgradeState;
import com.calrovia.plugin.ble.data.tracker.ATBatteryInfo;
import com.calrovia.plugin.ble.data.tracker.ATLoginInfo;
import com.calrovia.plugin.ble.data.tracker.ATPairConfirmInfo;
import com.calrovia.plugin.ble.data.tracker.ATPairConfirmState;
import com.calrovia.plugin.ble.data.tracker.ATPairResultsCode;
import com.calrovia.plugin.ble.data.tracker.setting.ATConfigQueryCmd;
import com.calrovia.plugin.ble.data.tracker.setting.ATConfigQuerySetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATControlState;
import com.calrovia.plugin.ble.data.tracker.setting.ATDataQuerySetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATFileCancelSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATFileSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATStatusControlSetting;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public class CalroViaModule extends ReactContextBaseJavaModule implements ReactEventEmitter {

  private ReactApplicationContext context;
  /**
   * Passed to every startDeviceSync call (startSync, after pairing, and after a failed
   * pairDevice), so sync events always use this one listener.
   */
  private BridgeSyncingListener syncListener;
  private OnSearchingListener searchListener;

  CalroViaModule(ReactApplicationContext context) {
    super(context);
    this.context = context;
    this.syncListener = new BridgeSyncingListener(this);
    this.searchListener = new BridgeSearchingListener(this);
  }

  @Override
  public Map<String, Object> getConstants() {
    // Published to JS as the module's constants, so JS subscribes with the same event names Java
    // emits.
    return Constants.getConstants();
  }

  @ReactMethod
  public void init(Promise promise) {
    LSBluetoothManager.getInstance().initManager(this.context);
    LSBluetoothManager.getInstance().registerBluetoothReceiver(this.context);
    // Resolves with null once both manager calls have returned.
    promise.resolve(null);
  }

  @ReactMethod
  public void bluetoothAvailable(Promise promise) {
    promise.resolve(LSBluetoothManager.getInstance().isBluetoothAvailable());
  }

  @ReactMethod
  public void getManagerStatus(Promise promise) {
    promise.resolve(LSBluetoothManager.getInstance().getManagerStatus().toString());
  }

  @ReactMethod
  public void getVersion(Promise promise) {
    promise.resolve(LSBluetoothManager.getInstance().getVersion());
  }

  @ReactMethod
  public void startSync(Promise promise) {
    promise.resolve(LSBluetoothManager.getInstance().startDeviceSync(syncListener));
  }

  @ReactMethod
  public void stopSync(Promise promise) {
    promise.resolve(LSBluetoothManager.getInstance().stopDeviceSync());
  }

  @ReactMethod
  public void startScan(Promise promise) {
    // The start event is emitted before the search begins, whatever searchDevice then returns;
    // stopScan likewise emits before calling stopSearch.
    emit(Constants.SEARCHING_START_EVENT, null);
    // Only activity trackers are searched for; each result reaches JS through
    // BridgeSearchingListener.
    promise.resolve(LSBluetoothManager.getInstance().searchDevice(Collections.singletonList(LSDeviceType.ActivityTracker), searchListener));
  }

  @ReactMethod
  public void stopScan(Promise promise) {
    emit(Constants.SEARCHING_STOP_EVENT, null);
    promise.resolve(LSBluetoothManager.getInstance().stopSearch());
  }

  @ReactMethod
  public void pair(ReadableMap deviceMap, final Promise promise) {
    LSDeviceInfo device = BridgeMapper.deviceInfo(deviceMap);
    // Any stored record for this MAC is deleted before pairing; the device is added back only on a
    // successful pair in onStateChanged.
    LSBluetoothManager.getInstance().deleteDevice(device.getMacAddress());

    device.setPairMode(5);

    // Sync is stopped for pairing and restarted in every outcome: in onStateChanged, or right away
    // when pairDevice returns false.
    LSBluetoothManager.getInstance().stopDeviceSync();
    boolean paired = LSBluetoothManager.getInstance().pairDevice(device, new OnPairingListener() {
      @Override
      public void onMessageUpdate(final String mac, final LSDevicePairSetting setting) {
        // On a pair request, the device's login info decides both the early answer to JS and the
        // reply pushed back.
        if (setting.getPairCmd() == LSPairCommand.PairRequest) {
          ATLoginInfo loginInfo = (ATLoginInfo) setting.getObj();
          // bond state 3: the device is already bound
          if (loginInfo.getStateOfBond() == 3) {
            // Resolving here does not end the exchange; the reply is still pushed below.
            promise.resolve("bound");
          }

          // The reply is true when the bond state is not 3 and false when it is, e.g. bond state 3
          // sends false.
          setting.setObj(loginInfo.getStateOfBond() != 3);
          LSBluetoothManager.getInstance().pushPairSetting(mac, setting);
        } else if (setting.getPairCmd() == LSPairCommand.PairConfirm) {
          // Each pair confirm is answered with success without reading what the device sent.
          setting.setObj(new ATPairConfirmInfo(ATPairConfirmState.Success));
          LSBluetoothManager.getInstance().pushPairSetting(mac, setting);
        }
      }

      @Override
      public void onStateChanged(LSDeviceInfo deviceInfo, int pairCode) {
        // Only a successful pair (code 0) that comes with device info is added to the manager's
        // device list.
        if (deviceInfo != null && pairCode == 0) {
          LSBluetoothManager.getInstance().addDevice(deviceInfo);
        }

        LSBluetoothManager.getInstance().startDeviceSync(syncListener);

        if (pairCode == 0) {
          promise.resolve(true);
          return;
        }

        // Non-zero codes resolve rather than reject: with the library's name for the code, or with
        // the raw number when the lookup gives an empty string, e.g. if getValue(7) returns "", JS
        // receives 7.
        Object code = ATPairResultsCode.getValue(pairCode);
        promise.resolve("".equals(code) ? pairCode : code);
      }
    });

    // When pairDevice returns false, sync is restarted here and JS receives false.
    if (!paired) {
      LSBluetoothManager.getInstance().startDeviceSync(syncListener);
      promise.resolve(false);
    }
  }

  @ReactMethod
  public void unpair(String mac, Promise promise) {
    // unpair, reset, shutDown and restart differ only in the control state sent through pushState.
    pushState(mac, ATControlState.Unbind, promise);
  }

  @ReactMethod
  public void reset(final String mac, final Promise promise) {
    pushState(mac, ATControlState.Reset, promise);

  }

  @ReactMethod
  public void shutDown(String mac, Promise promise) {
    pushState(mac, ATControlState.Shutdown, promise);
  }

  @ReactMethod
  public void restart(String mac, Promise promise) {
    pushState(mac, ATControlState.Restart, promise);
  }

  @ReactMethod
  public void upgradeFirmware(final String mac,
                              final String fileName, final Promise promise) throws IOException {
    // The firmware file is looked up under firmware/ in the app assets via FileUtils; an
    // IOException leaves the method before anything is pushed.
    File file = FileUtils.assetToFile(getReactApplicationContext(), "firmware/" + fileName);
    ATFileSetting setting = new ATFileSetting();
    setting.setFile(file);

    LSBluetoothManager.getInstance().pushSyncSetting(mac, setting, new OnSettingListener() {
      @Override
      public void onProgressUpdate(String mac, int progress) {
        // Progress is divided by 100 before emitting, e.g. 45 becomes 0.45.
        emit(Constants.PROGRESS_FIRMWARE_UPGRADE_UPDATE_EVENT, progress / 100f);
      }

      @Override
      public void onStateChanged(String mac, int state, int reason) {
        // Any state other than UpgradeSuccess rejects, with the reason code's enum name as the
        // message.
        if (state == LSUpgradeState.UpgradeSuccess.getValue()) {
          promise.resolve(mac);
        } else {
          promise.reject("FIRMWARE", LSErrorCode.toErrorCode(reason).name());
        }
      }
    });
  }

  @ReactMethod
  public void cancelUpgrade(String mac, Promise promise) {
    // Goes through push, so it resolves with the MAC or rejects with PUSH_FAIL like any other
    // setting.
    push(mac, new ATFileCancelSetting(), promise);
  }

  private void pushState(String mac, ATControlState state, Promise promise) {
    // The control state's numeric value becomes the status control setting sent to the device.
    push(mac, new ATStatusControlSetting(state.getState()), promise);
  }

  @ReactMethod
  public void addDevice(ReadableMap map, Promise promise) {
    LSDeviceInfo info = BridgeMapper.deviceInfo(map);
    // Resolves with addDevice's return value; unlike pair, nothing is deleted and sync is not
    // touched.
    promise.resolve(LSBluetoothManager.getInstance().addDevice(info));
  }

  @ReactMethod
  public void removeDevice(String mac, Promise promise) {
    promise.resolve(LSBluetoothManager.getInstance().deleteDevice(mac));
  }

  @ReactMethod
  public void queryData(String mac, ReadableArray array, Promise promise) {
    ATDataQuerySetting querySetting = new ATDataQuerySetting();
    querySetting.setQueryItems(BridgeMapper.queryTypes(array));
    pull(mac, querySetting, promise);
  }

  @ReactMethod
  public void querySettings(String mac, String settingName, Promise promise) {
    // valueOf throws IllegalArgumentException for a name that matches no ATConfigQueryCmd
    // constant, before any query is sent.
    pull(mac, new ATConfigQuerySetting(ATConfigQueryCmd.valueOf(settingName)), promise);
  }

  @ReactMethod
  public void battery(String mac, final Promise promise) {
    LSBluetoothManager.getInstance().readDeviceBattery(mac, new OnReadingListener() {
      @Override
      public void onDeviceBatteryInfoUpdate(String mac, ATBatteryInfo batteryInfo) {
        // The promise resolves with the battery value from the library callback.
        promise.resolve(batteryInfo.getBattery());
      }
    });
  }

  @ReactMethod
  public void connectionState(String mac, Promise promise) {
    LSConnectState state = LSBluetoothManager.getInstance().checkConnectState(mac);
    // The state is mapped by the same BridgeMapper call that syncing state events use, so both
    // give JS the same strings.
    promise.resolve(BridgeMapper.connectState(state));
  }

  @ReactMethod
  public void pushSettings(String mac, ReadableMap map, Promise promise) {
    // Each setter below maps its JS input to a library setting with BridgeMapper and sends it
    // through push.
    push(mac, BridgeMapper.settings(map), promise);
  }

  @ReactMethod
  public void setMonitorHeartRate(String mac, boolean state, Promise promise) {
    push(mac, BridgeMapper.monitorHeartRateSetting(state), promise);
  }

  @ReactMethod
  public void setUserInfo(String mac, ReadableMap map, Promise promise) {
    push(mac, BridgeMapper.userInfoSetting(map), promise);
  }

  @ReactMethod
  public void setTimeFormat(String mac, String format, Promise promise) {
    push(mac, BridgeMapper.timeFormatSetting(format), promise);
  }

  @ReactMethod
  public void setUom(String mac, String uom, Promise promise) {
    push(mac, BridgeMapper.uomSetting(uom), promise);
  }

  @ReactMethod
  public void setNightMode(String mac, ReadableMap map, Promise promise) {
    push(mac, BridgeMapper.nightModeSetting(map), promise);
  }

  @ReactMethod
  public void setBedtime(String mac, String bedtime, Promise promise) {
    push(mac, BridgeMapper.bedtimeSetting(bedtime), promise);
  }

  @ReactMethod
  public void setWakeup(String mac, String wakeup, Promise promise) {
    push(mac, BridgeMapper.wakeupSetting(wakeup), promise);
  }

  @ReactMethod
  public void setMenuPages(String mac, ReadableArray array, Promise promise) {
    push(mac, BridgeMapper.menuSetting(array), promise);
  }



  private void pull(String mac, LSDataQueryRequest querySetting, Promise promise) {
    // Queries share BridgePushListener with pushes, so both resolve with the MAC on success and
    // reject with PUSH_FAIL on failure.
    LSBluetoothManager.getInstance().queryDeviceData(mac, querySetting, new BridgePushListener(this, promise));
  }

  private void push(String mac, LSDeviceSyncSetting setting, Promise promise) {
    LSBluetoothManager.getInstance().pushSyncSetting(mac, setting, new BridgePushListener(this, promise));
  }

  /**
   * Present so React Native's NativeEventEmitter can call them; they keep no state, because emit
   * sends every event whether or not JS subscribed.
   */
  @ReactMethod
  public void addListener(String eventName) {
  }

  @ReactMethod
  public void removeListeners(Integer count) {
  }

  @Override
  public String getName() {
    // JS finds the module under this name in NativeModules.
    return "CalroViaModule";
  }

  @Override
  public void emit(String event, Object data) {
    // Sends through the device event emitter JS module; data may be null, as for the scan start
    // and stop events.
    context
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, data);
  }
}
