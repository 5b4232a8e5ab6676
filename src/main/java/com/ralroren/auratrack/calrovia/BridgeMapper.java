/*
 * Converts data in both directions between React Native bridge maps and arrays and the CalroVia
 * BLE plugin's device, measurement and setting objects, with the string keys forming the contract
 * with JS. Outbound methods such as deviceInfo, deviceData and settings build WritableMaps from
 * plugin objects, and the nested measurement builders turn every timestamp into an ISO-8601 UTC
 * string through utc. Inbound methods read a ReadableMap, ReadableArray or plain string and
 * produce the plugin setting or info object to send to a device. Several pairs are inverses of
 * each other and must change together: queryType in both directions, the page names in settings
 * and menuSetting, and the alarm slot indices used by settings and alarmSetting. The class keeps
 * no mutable state, so its methods can be called in any order.
 */
package com.ralroren.auratrack.calrovia;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.calrovia.plugin.ble.data.LSConnectState;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.LSDeviceType;
import com.calrovia.plugin.ble.data.LSUserGender;
import com.calrovia.plugin.ble.data.tracker.ATBloodOxygenData;
import com.calrovia.plugin.ble.data.tracker.ATBloodOxygenItem;
import com.calrovia.plugin.ble.data.tracker.ATConfigItemData;
import com.calrovia.plugin.ble.data.tracker.ATDeviceData;
import com.calrovia.plugin.ble.data.tracker.ATDeviceInfo;
import com.calrovia.plugin.ble.data.tracker.ATHeartRateData;
import com.calrovia.plugin.ble.data.tracker.ATSleepReportData;
import com.calrovia.plugin.ble.data.tracker.ATSleepReportItem;
import com.calrovia.plugin.ble.data.tracker.ATStepItem;
import com.calrovia.plugin.ble.data.tracker.ATStepSummary;
import com.calrovia.plugin.ble.data.tracker.ATUserInfo;
import com.calrovia.plugin.ble.data.tracker.config.ATBloodOxygenMonitor;
import com.calrovia.plugin.ble.data.tracker.config.ATBrightness;
import com.calrovia.plugin.ble.data.tracker.config.ATConfigItem;
import com.calrovia.plugin.ble.data.tracker.config.ATDisturbMode;
import com.calrovia.plugin.ble.data.tracker.config.ATHeartRateAlert;
import com.calrovia.plugin.ble.data.tracker.config.ATHeartRateSwitch;
import com.calrovia.plugin.ble.data.tracker.config.ATHotkeyPage;
import com.calrovia.plugin.ble.data.tracker.config.ATMeasureUnit;
import com.calrovia.plugin.ble.data.tracker.config.ATMenuPage;
import com.calrovia.plugin.ble.data.tracker.config.ATNightMode;
import com.calrovia.plugin.ble.data.tracker.config.ATTarget;
import com.calrovia.plugin.ble.data.tracker.config.ATTargetItem;
import com.calrovia.plugin.ble.data.tracker.config.ATVibrationIntensity;
import com.calrovia.plugin.ble.data.tracker.setting.ATConfigItemSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATDataQueryCmd;
import com.calrovia.plugin.ble.data.tracker.setting.ATDistanceFormatSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATEncourageType;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockItem;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockState;
import com.calrovia.plugin.ble.data.tracker.setting.ATHeartRateDetectSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATNightModeSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATScreenPagesSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATSedentaryItem;
import com.calrovia.plugin.ble.data.tracker.setting.ATTimeFormatSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATUserInfoSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATWatchPage;
import com.calrovia.plugin.ble.data.tracker.setting.ATWeekDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static converters between React Native bridge maps and CalroVia plugin objects. The string keys
 * are the contract with the JS side, so renaming one breaks that side.
 */
public class BridgeMapper {

    /**
     * Device alarm slot that holds the bedtime clock; alarmSetting writes to it and settings reads
     * it back as the "bedtime" key, so the two values must stay equal.
     */
    private static final int BEDTIME_ALARM_INDEX = 1;
    /**
     * Alarm slot for the wake-up clock, paired with the "wakeup" key in the same way as the
     * bedtime slot.
     */
    private static final int WAKEUP_ALARM_INDEX = 2;

    /**
     * Copies every reported field of a scanned or connected device into a flat JS map.
     */
    public static WritableMap deviceInfo(LSDeviceInfo device) {
        WritableMap ret = Arguments.createMap();
        ret.putString("mac", device.getMacAddress());
        // The numeric plugin type is turned into its LSDeviceType constant name, which is the form
        // deviceInfo(ReadableMap) expects back through valueOf.
        ret.putString("type", LSDeviceType.getDeviceType(device.getDeviceType()).name());
        ret.putString("password", device.getPassword());
        ret.putString("broadcastId", device.getBroadcastID());
        ret.putString("name", device.getDeviceName());
        ret.putString("id", device.getDeviceId());
        ret.putString("sn", device.getDeviceSn());
        ret.putString("model", device.getModelNumber());
        ret.putString("softwareVersion", device.getSoftwareVersion());
        ret.putString("hardwareVersion", device.getHardwareVersion());
        ret.putString("firmwareVersion", device.getFirmwareVersion());
        ret.putString("manufacture", device.getManufactureName());
        ret.putString("systemId", device.getSystemId());
        ret.putInt("userNumber", device.getDeviceUserNumber());
        ret.putInt("maxUserQuantity", device.getMaxUserQuantity());
        ret.putString("protocolType", device.getProtocolType());
        ret.putInt("rssi", device.getRssi());
        // The services key is left out entirely when the device reports no UUID list, so JS sees a
        // missing key rather than null.
        if (device.getServiceUuid() != null) {
            ret.putArray("services", Arguments.fromList(device.getServiceUuid()));
        }
        ret.putInt("registered", device.getRegisterStatus());
        ret.putString("manufactureData", device.getManufactureData());
        ret.putInt("battery", device.getBattery());
        ret.putInt("heartRate", device.getHeartRate());
        ret.putBoolean("delayDisconnect", device.isDelayDisconnect());
        ret.putInt("pairMode", device.getPairMode());
        return ret;
    }

    /**
     * Rebuilds an LSDeviceInfo from a JS map, usually one produced by deviceInfo(LSDeviceInfo) and
     * extended with scan-only keys. The "type" value must be an exact LSDeviceType constant name,
     * or valueOf throws IllegalArgumentException. String keys are read directly, while numeric and
     * boolean keys are read only when present, so an absent key leaves that field unset instead of
     * failing in getInt or getBoolean.
     */
    public static LSDeviceInfo deviceInfo(ReadableMap map) {
        LSDeviceInfo info = new LSDeviceInfo();
        info.setDeviceType(LSDeviceType.valueOf(map.getString("type")).getValue());
        info.setPassword(map.getString("password"));
        info.setBroadcastID(map.getString("broadcastId"));
        info.setDeviceName(map.getString("name"));
        info.setDeviceId(map.getString("id"));
        info.setDeviceSn(map.getString("sn"));
        info.setModelNumber(map.getString("model"));
        info.setSoftwareVersion(map.getString("softwareVersion"));
        info.setHardwareVersion(map.getString("hardwareVersion"));
        info.setFirmwareVersion(map.getString("firmwareVersion"));
        info.setManufactureName(map.getString("manufacture"));
        info.setSystemId(map.getString("systemId"));
        if (map.hasKey("userNumber"))
            info.setDeviceUserNumber(map.getInt("userNumber"));
        if (map.hasKey("pairStatus"))
            info.setPairStatus(map.getInt("pairStatus"));
        if (map.hasKey("maxUserQuantity"))
            info.setMaxUserQuantity(map.getInt("maxUserQuantity"));
        info.setProtocolType(map.getString("protocolType"));
        info.setMacAddress(map.getString("mac"));
        if (map.hasKey("rssi"))
            info.setRssi(map.getInt("rssi"));
        // getArray can return null, so the null check skips setting any service list when the key
        // is absent.
        ReadableArray services = map.getArray("services");
        if (services != null) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < services.size(); i++) {
                list.add(services.getString(i));
            }
            info.setServiceUuid(list);
        }
        if (map.hasKey("registered"))
            info.setRegisterStatus(map.getInt("registered"));
        info.setCompanyID(map.getString("companyId"));
        info.setManufactureId(map.getString("manufactureId"));
        if (map.hasKey("supportedBinding"))
            info.setSupportedBinding(map.getBoolean("supportedBinding"));
        if (map.hasKey("clearUserRecords"))
            info.setClearUserRecords(map.getBoolean("clearUserRecords"));
        info.setDeviceUnit(map.getString("unit"));
        // JS numbers arrive as doubles; the cast to long drops any fractional part, so 1712.9
        // becomes 1712.
        if (map.hasKey("discoveryTime"))
            info.setDiscoveryTime((long) map.getDouble("discoveryTime"));
        info.setManufactureData(map.getString("manufactureData"));
        if (map.hasKey("battery"))
            info.setBattery(map.getInt("battery"));
        if (map.hasKey("heartRate"))
            info.setHeartRate(map.getInt("heartRate"));
        if (map.hasKey("delayDisconnect"))
            info.setDelayDisconnect(map.getBoolean("delayDisconnect"));
        if (map.hasKey("pairMode"))
            info.setPairMode(map.getInt("pairMode"));
        // Scan record bytes travel as an int array; each value is narrowed to a byte, so 200
        // becomes -56 and only the low eight bits survive.
        ReadableArray scanRecord = map.getArray("scanRecord");
        if (scanRecord != null) {
            byte[] bytes = new byte[scanRecord.size()];
            for (int i = 0; i < scanRecord.size(); i++)
                bytes[i] = (byte) scanRecord.getInt(i);
            info.setScanRecord(bytes);
        }
        if (map.hasKey("connectInterval"))
            info.setConnectInterval(map.getInt("connectInterval"));
        return info;
    }

    /**
     * Maps the tracker's own info record; note that the "softwareVersion" key carries the firmware
     * version, matching how JS reads it.
     */
    public static WritableMap atDeviceInfo(ATDeviceInfo info) {
        WritableMap ret = Arguments.createMap();
        ret.putString("mac", info.getDeviceMac());
        ret.putString("model", info.getModel());
        ret.putString("softwareVersion", info.getFirmwareVersion());
        ret.putString("hardwareVersion", info.getHardwareVersion());
        ret.putInt("timezone", info.getTimezone());
        return ret;
    }

    /**
     * Resolves each JS query name in order through queryType; a name with no alias and no matching
     * ATDataQueryCmd constant makes the whole call throw.
     */
    public static List<ATDataQueryCmd> queryTypes(ReadableArray array) {
        List<ATDataQueryCmd> ret = new ArrayList<>();
        for (int i = 0; i < array.size(); i++)
            ret.add(queryType(array.getString(i)));
        return ret;
    }

    /**
     * Turns a JS data name into a plugin query command. Five JS aliases map to specific commands,
     * for example "RestingHeartRate" to StepOfDay, because deviceData reports resting heart rate
     * out of step summaries. Any other string must equal a constant name exactly.
     */
    public static ATDataQueryCmd queryType(String type) {
        switch (type) {
            case "Step":
                return ATDataQueryCmd.StepOfHour;
            case "Sleep":
                return ATDataQueryCmd.SleepReport;
            case "HistoricalHeartRate":
                return ATDataQueryCmd.HeartRate;
            case "RestingHeartRate":
                return ATDataQueryCmd.StepOfDay;
            case "HeartRateToday":
                return ATDataQueryCmd.HeartRateRecord;
            default:
                return ATDataQueryCmd.valueOf(type);
        }
    }

    /**
     * Inverse of queryType(String): the same five commands map back to their JS aliases, and every
     * other command is sent under its constant name, so a round trip returns the original string.
     */
    public static String queryType(ATDataQueryCmd cmd) {
        switch (cmd) {
            case HeartRate:
                return "HistoricalHeartRate";
            case HeartRateRecord:
                return "HeartRateToday";
            case StepOfDay:
                return "RestingHeartRate";
            case StepOfHour:
                return "Step";
            case SleepReport:
                return "Sleep";
            default:
                return cmd.toString();
        }
    }

    /**
     * Collapses the plugin's connection states into three JS states: only ConnectSuccess counts as
     * connected, Connecting and GattConnected both count as connecting, and every other state,
     * including any added later, reads as disconnected.
     */
    public static String connectState(LSConnectState state) {
        switch (state) {
            case ConnectSuccess:
                return "connected";
            case Connecting:
            case GattConnected:
                return "connecting";
            default:
                return "disconnected";
        }
    }

    /**
     * Wraps one measurement push from a device into a map of mac, a JS "type" name and a "data"
     * array, choosing the builder by runtime class. Step summaries carry two kinds of record:
     * dataType 0 becomes "Step" and dataType 1 becomes "RestingHeartRate". For any other dataType
     * or an unrecognised class, only "mac" is set.
     */
    public static WritableMap deviceData(String mac, ATDeviceData data) {
        WritableMap map = Arguments.createMap();
        map.putString("mac", mac);
        if (data instanceof ATBloodOxygenData) {
            ATBloodOxygenData d = (ATBloodOxygenData) data;
            map.putString("type", "BloodOxygen");
            map.putArray("data", bloodOxygen(d));
        } else if (data instanceof ATHeartRateData) {
            ATHeartRateData d = (ATHeartRateData) data;
            map.putString("type", "HeartRate");
            map.putArray("data", heartRate(d));
        } else if (data instanceof ATStepSummary) {
            ATStepSummary d = (ATStepSummary) data;
            if (d.getDataType() == 0) {
                map.putString("type", "Step");
                map.putArray("data", steps(d));
            } else if (d.getDataType() == 1) {
                map.putString("type", "RestingHeartRate");
                map.putArray("data", restingHeartRate(d));
            }
        } else if (data instanceof ATSleepReportData) {
            ATSleepReportData d = (ATSleepReportData) data;
            map.putString("type", "Sleep");
            map.putArray("data", sleep(d));
        }
        return map;
    }

    /**
     * One entry per stored reading, each with its own timestamp converted through utc.
     */
    private static WritableArray bloodOxygen(ATBloodOxygenData data) {
        WritableArray array = Arguments.createArray();
        for (ATBloodOxygenItem item : data.getBloodOxygens()) {
            WritableMap map = Arguments.createMap();
            map.putString("date", utc(item.getUtc()));
            map.putInt("oxygen", item.getBloodOxygen());
            array.pushMap(map);
        }
        return array;
    }

    /**
     * Heart-rate samples carry only a base time and a fixed spacing, so each sample's time is
     * derived from its position: with utc 1000 and offset 60, sample 2 is dated 1000 + 60 * 2 =
     * 1120 seconds.
     */
    private static WritableArray heartRate(ATHeartRateData data) {
        WritableArray array = Arguments.createArray();
        for (int i = 0; i < data.getHeartRates().size(); i++) {
            WritableMap map = Arguments.createMap();
            map.putString("date", utc(data.getUtc() + (data.getOffset() * i)));
            map.putInt("rate", data.getHeartRates().get(i));
            array.pushMap(map);
        }
        return array;
    }

    /**
     * Reads the resting rate out of the step summary items and skips items whose rate is 0, so the
     * array holds only real readings and may be empty.
     */
    private static WritableArray restingHeartRate(ATStepSummary data) {
        WritableArray array = Arguments.createArray();
        for (ATStepItem item : data.getSteps()) {
            if (item.getRestingHeartRate() == 0)
                continue;
            WritableMap map = Arguments.createMap();
            map.putString("date", utc(item.getUtc()));
            map.putInt("rate", item.getRestingHeartRate());
            array.pushMap(map);
        }
        return array;
    }

    /**
     * Calories are passed as a double so fractional values survive the trip to JS.
     */
    private static WritableArray steps(ATStepSummary data) {
        WritableArray array = Arguments.createArray();
        for (ATStepItem item : data.getSteps()) {
            WritableMap map = Arguments.createMap();
            map.putString("date", utc(item.getUtc()));
            map.putInt("steps", item.getStep());
            map.putInt("distance", item.getDistance());
            map.putDouble("calories", item.getCalories());
            array.pushMap(map);
        }
        return array;
    }

    /**
     * Flattens one sleep report into a single-element array, keeping the same "data is an array"
     * shape as the other types. The entry is dated by the get-up time, so a night is filed under
     * the morning it ends.
     */
    private static WritableArray sleep(ATSleepReportData data) {
        WritableMap intern = Arguments.createMap();
        intern.putString("date", utc(data.getGetupTime()));
        intern.putString("bedtime", utc(data.getBedTime()));
        intern.putString("wakeup", utc(data.getGetupTime()));
        intern.putInt("rem", data.getRemDuration());
        intern.putInt("light", data.getLightSleepDuration());
        intern.putInt("deep", data.getDeepSleepDuration());
        intern.putInt("awake", data.getAwakeTime());
        // Total sleep counts REM, light and deep time but not awake time: 30 + 200 + 90 gives 320
        // even with 15 minutes awake.
        int total = data.getRemDuration() + data.getLightSleepDuration() + data.getDeepSleepDuration();
        intern.putInt("total", total);
        intern.putInt("index", data.getDataOffset());
        WritableArray items = Arguments.createArray();
        for (ATSleepReportItem item : data.getReportItems()) {
            WritableMap mapItem = Arguments.createMap();
            mapItem.putString("start", utc(item.getStartTime()));
            mapItem.putString("end", utc(item.getEndTime()));
            mapItem.putInt("duration", item.getDuration());
            // Stage codes 1 to 4 become awake, light, deep and rem; any other code keeps the
            // default "unknown".
            String stage = "unknown";
            switch (item.getState()) {
                case 1:
                    stage = "awake";
                    break;
                case 2:
                    stage = "light";
                    break;
                case 3:
                    stage = "deep";
                    break;
                case 4:
                    stage = "rem";
                    break;
            }
            mapItem.putString("stage", stage);
            items.pushMap(mapItem);
        }
        intern.putArray("items", items);
        WritableArray ret = Arguments.createArray();
        ret.pushMap(intern);
        return ret;
    }

    /**
     * Converts a settings reply into a JS map whose keys depend on which setting objects it
     * carries. For a config item list, each recognised item writes its own key, and a later item
     * of the same class overwrites an earlier one. For an event clock reply, only the bedtime and
     * wake-up slots are reported and other alarms are ignored.
     */
    public static WritableMap settings(String mac, ATConfigItemData data) {
        WritableMap map = Arguments.createMap();
        map.putString("mac", mac);
        map.putString("type", data.getItem().name());
        if (data.getSetting() instanceof ATConfigItemSetting) {
            ATConfigItemSetting setting = (ATConfigItemSetting) data.getSetting();
            for (ATConfigItem item : setting.getItems()) {
                if (item instanceof ATBrightness) {
                    ATBrightness i = (ATBrightness) item;
                    map.putInt("brightness", i.getValue());
                } else if (item instanceof ATVibrationIntensity) {
                    ATVibrationIntensity i = (ATVibrationIntensity) item;
                    map.putInt("vibration", i.getLevel());
                } else if (item instanceof ATNightMode) {
                    ATNightMode i = (ATNightMode) item;
                    WritableMap internal = Arguments.createMap();
                    internal.putBoolean("enabled", i.isEnable());
                    internal.putBoolean("scheduled", i.isAutoState());
                    internal.putString("start", i.getStartTime());
                    internal.putString("end", i.getEndTime());
                    map.putMap("nightMode", internal);
                } else if (item instanceof ATDisturbMode) {
                    ATDisturbMode i = (ATDisturbMode) item;
                    WritableMap internal = Arguments.createMap();
                    internal.putBoolean("enabled", i.isStatus());
                    internal.putBoolean("scheduled", i.isAutoState());
                    internal.putString("start", i.getStartTime());
                    internal.putString("end", i.getEndTime());
                    map.putMap("disturbMode", internal);
                } else if (item instanceof ATBloodOxygenMonitor) {
                    ATBloodOxygenMonitor i = (ATBloodOxygenMonitor) item;
                    map.putBoolean("monitorOxygen", i.isEnable());
                } else if (item instanceof ATHeartRateSwitch) {
                    ATHeartRateSwitch i = (ATHeartRateSwitch) item;
                    // The switch state is an int, and only 1 counts as monitoring on.
                    map.putBoolean("monitorHeartRate", i.getState() == 1);
                } else if (item instanceof ATHeartRateAlert) {
                    ATHeartRateAlert i = (ATHeartRateAlert) item;
                    WritableMap internal = Arguments.createMap();
                    internal.putBoolean("minEnabled", i.isEnableMinAlert());
                    internal.putBoolean("maxEnabled", i.isEnableMaxAlert());
                    internal.putInt("min", i.getMinHeartRate());
                    internal.putInt("max", i.getMaxHeartRate());
                    map.putMap("heartRateAlert", internal);
                } else if (item instanceof ATSedentaryItem) {
                    ATSedentaryItem i = (ATSedentaryItem) item;
                    WritableMap internal = Arguments.createMap();
                    internal.putBoolean("enabled", i.isEnable());
                    internal.putString("start", i.getStartTime());
                    internal.putString("end", i.getEndTime());
                    internal.putInt("delay", i.getSedentaryTime());
                    WritableArray days = Arguments.createArray();
                    for (ATWeekDay day : i.getRepeatDay()) {
                        days.pushString(day.name());
                    }
                    internal.putArray("days", days);
                    map.putMap("sedentaryAlert", internal);
                } else if (item instanceof ATMeasureUnit) {
                    ATMeasureUnit i = (ATMeasureUnit) item;
                    // Unit 0 means metric and any other value imperial, the same encoding
                    // uomSetting produces.
                    map.putString("uom", i.getUnit() == 0 ? "metric" : "imperial");
                } else if (item instanceof ATUserInfo) {
                    ATUserInfo i = (ATUserInfo) item;
                    WritableMap internal = Arguments.createMap();
                    internal.putDouble("weight", i.getWeight());
                    internal.putDouble("height", i.getHeight());
                    internal.putInt("age", i.getAge());
                    // Gender constant names are lower-cased with a fixed locale so the text does
                    // not vary with the device language, giving "female" or "male" as
                    // userInfoSetting expects.
                    internal.putString("gender", i.getUserGender().name().toLowerCase(Locale.ROOT));
                    map.putMap("user", internal);
                } else if (item instanceof ATMenuPage) {
                    ATMenuPage i = (ATMenuPage) item;
                    WritableArray pages = Arguments.createArray();
                    // Each raw page code is looked up and kept only if the page returned has
                    // exactly that command, so codes that ATWatchPage.getPage does not resolve to
                    // a matching page are dropped instead of being reported as another page.
                    for (int page : i.getPages()) {
                        ATWatchPage p = ATWatchPage.getPage(page);
                        if (p.getCommand() == page) {
                            pages.pushString(p.name());
                        }
                    }
                    map.putArray("pages", pages);
                } else if (item instanceof ATHotkeyPage) {
                    ATHotkeyPage i = (ATHotkeyPage) item;
                    map.putString("hotkey", i.getPage().name());
                }
            }
        } else if (data.getSetting() instanceof ATEventClockSetting) {
            ATEventClockSetting setting = (ATEventClockSetting) data.getSetting();
            for (ATEventClockItem item : setting.getClocks()) {
                if (item.getIndex() == BEDTIME_ALARM_INDEX) {
                    map.putString("bedtime", item.getTime());
                } else if (item.getIndex() == WAKEUP_ALARM_INDEX) {
                    map.putString("wakeup", item.getTime());
                }
            }
        }
        return map;
    }

    /**
     * Builds a config item setting from the optional JS keys, adding one item per key present; an
     * empty JS map gives a setting with no items.
     */
    public static LSDeviceSyncSetting settings(ReadableMap map) {
        List<ATConfigItem> items = new ArrayList<>();
        ATConfigItemSetting setting = new ATConfigItemSetting(items);
        if (map.hasKey("brightness"))
            items.add(new ATBrightness(map.getInt("brightness")));
        if (map.hasKey("vibration"))
            items.add(new ATVibrationIntensity(map.getInt("vibration")));
        if (map.hasKey("monitorOxygen"))
            items.add(new ATBloodOxygenMonitor(map.getBoolean("monitorOxygen")));
        if (map.hasKey("hotkey"))
            items.add(new ATHotkeyPage(ATWatchPage.valueOf(map.getString("hotkey"))));
        // A step goal is sent as a target whose main goal and only item are both the step type,
        // with the JS value as the amount.
        if (map.hasKey("stepGoal")) {
            List<ATTargetItem> targets = new ArrayList<>();
            ATTarget target = new ATTarget();
            target.setMainGoal(ATEncourageType.Step);
            targets.add(new ATTargetItem(ATEncourageType.Step, map.getInt("stepGoal")));
            target.setItems(targets);
            items.add(target);
        }
        return setting;
    }

    public static ATHeartRateDetectSetting monitorHeartRateSetting(boolean enabled) {
        return new ATHeartRateDetectSetting(enabled);
    }

    /**
     * Any string other than "imperial" selects type 0, metric, including unexpected values.
     */
    public static ATDistanceFormatSetting uomSetting(String uom) {
        int type = uom.equals("imperial") ? 1 : 0;
        return new ATDistanceFormatSetting(type);
    }

    /**
     * Builds a user profile setting from whichever keys are present. A gender other than exactly
     * "female" or "male" leaves the gender unset. Weight and height are narrowed from double to
     * float.
     */
    public static ATUserInfoSetting userInfoSetting(ReadableMap params) {
        ATUserInfoSetting setting = new ATUserInfoSetting();
        if (params.hasKey("age"))
            setting.setAge(params.getInt("age"));
        if (params.hasKey("gender")) {
            String gender = params.getString("gender");
            if ("female".equals(gender)) {
                setting.setUserGender(LSUserGender.Female);
            } else if ("male".equals(gender)) {
                setting.setUserGender(LSUserGender.Male);
            }
        }
        if (params.hasKey("weight"))
            setting.setWeight((float) params.getDouble("weight"));
        if (params.hasKey("height"))
            setting.setHeight((float) params.getDouble("height"));
        // A "goal" sets a step-count target on the profile in addition to the body data.
        if (params.hasKey("goal")) {
            setting.setTargetState(ATEncourageType.Step);
            setting.setTargetValue(params.getInt("goal"));
        }
        // The product model is fixed for every profile sent from here.
        setting.setProductModel("M5");
        return setting;
    }

    /**
     * "12" selects format 1 and "24" selects format 0; any other string returns null, so callers
     * must check before sending.
     */
    public static ATTimeFormatSetting timeFormatSetting(String format) {
        if ("12".equals(format)) {
            return new ATTimeFormatSetting(1);
        } else if ("24".equals(format)) {
            return new ATTimeFormatSetting(0);
        }
        return null;
    }

    /**
     * All four keys are read without hasKey, so the JS side must always send enabled, scheduled,
     * start and end. The enabled flag is applied after construction because the constructor takes
     * only the schedule.
     */
    public static ATNightModeSetting nightModeSetting(ReadableMap params) {
        boolean enabled = params.getBoolean("enabled");
        boolean scheduled = params.getBoolean("scheduled");
        String start = params.getString("start");
        String end = params.getString("end");
        ATNightModeSetting setting = new ATNightModeSetting(scheduled, start, end);
        setting.setEnable(enabled);
        return setting;
    }

    /**
     * Inverse of the pages output of settings: each page name becomes its command code, in the
     * order JS gives, which sets the on-screen order.
     */
    public static ATScreenPagesSetting menuSetting(ReadableArray params) {
        List<Integer> pages = new ArrayList<>();
        for (int i = 0; i < params.size(); i++)
            pages.add(ATWatchPage.valueOf(params.getString(i)).getCommand());
        return new ATScreenPagesSetting(pages);
    }

    /**
     * Writes the bedtime clock to its fixed slot; passing null removes it.
     */
    public static ATEventClockSetting bedtimeSetting(String time) {
        return alarmSetting(BEDTIME_ALARM_INDEX, "Bedtime", time, true);
    }

    public static ATEventClockSetting wakeupSetting(String time) {
        return alarmSetting(WAKEUP_ALARM_INDEX, "Alarm", time, true);
    }

    /**
     * Builds a one-clock event setting for a fixed slot. The title only labels the clock on the
     * device, and allDays repeats it on every ATWeekDay constant. With a null time, no time is set
     * and the clock is marked Remove.
     */
    private static ATEventClockSetting alarmSetting(int index, String title, String time, boolean allDays) {
        ATEventClockItem item = new ATEventClockItem();
        item.setIndex(index);
        item.setTitle(title);
        if (allDays)
            item.setRepeatDay(new ArrayList<>(EnumSet.allOf(ATWeekDay.class)));
        // a null time removes the alarm from the device
        if (time == null) {
            item.setState(ATEventClockState.Remove);
        } else {
            item.setTime(time);
        }
        List<ATEventClockItem> list = new ArrayList<>();
        list.add(item);
        ATEventClockSetting setting = new ATEventClockSetting();
        setting.setClocks(list);
        return setting;
    }

    /**
     * Normalises a MAC to upper case with colons between byte pairs; upper-casing comes first so
     * the regex, which matches only upper-case hex, also handles lower-case input. The lookahead
     * skips the last pair, so "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6" with no trailing colon.
     */
    public static String mac(String mac) {
        return mac.toUpperCase().replaceAll("([0-9A-F]{2})(?!$)", "$1:");
    }

    /**
     * Device times are whole seconds since the epoch, so they are scaled to milliseconds and the
     * millisecond field always prints .000; 0 gives "1970-01-01T00:00:00.000Z". A new formatter is
     * built for each call, so no formatter instance is shared between callers, and it is pinned to
     * UTC so the literal Z suffix is correct.
     */
    private static String utc(long seconds) {
        Date date = new Date(seconds * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }
}
