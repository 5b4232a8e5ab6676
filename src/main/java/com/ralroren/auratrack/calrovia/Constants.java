/*
 * Holds the event names the bridge emits and publishes them to JavaScript through getConstants, so
 * both sides use the same strings. The static block copies each field's value into a map keyed by
 * the field's own name, then wraps it as unmodifiable once, when the class loads.
 */
package com.ralroren.auratrack.calrovia;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Constants {
    /**
     * Every name starts with the calrovia: prefix followed by a category segment such as
     * searching, pairing, reading or syncing.
     */
    public static String SEARCHING_START_EVENT = "calrovia:searching:start";
    public static String SEARCHING_RESULT_EVENT = "calrovia:searching:result";
    public static String SEARCHING_STOP_EVENT = "calrovia:searching:stop";
    public static String SEARCHING_CONNECTED_DEVICE_EVENT = "calrovia:searching:connected-device";
    public static String SEARCHING_BOND_DEVICE_EVENT = "calrovia:searching:bond-device";

    public static String PAIRING_STATE_CHANGE_EVENT = "calrovia:pairing:state-change";
    public static String PAIRING_MESSAGE_UPDATE_EVENT = "calrovia:pairing:message-update";
    public static String READING_BATTERY_UPDATE_EVENT = "calrovia:reading:battery-update";
    public static String PROGRESS_UPDATE_EVENT = "calrovia:progress-update";

    public static String SYNCING_STATE_CHANGE_EVENT = "calrovia:syncing:state-change";
    public static String SYNCING_DEVICE_INFORMATION_EVENT = "calrovia:syncing:device-information";
    /**
     * The catch-all sync data event; BridgeSyncingListener sends it for every record except
     * upload-done notices.
     */
    public static String SYNCING_ACTIVITY_TRACKER_DATA_EVENT = "calrovia:syncing:activity-tracker:data";
    public static String SYNCING_ACTIVITY_TRACKER_SETTING_EVENT = "calrovia:syncing:activity-tracker:setting";
    /**
     * Unlike its neighbours this name has no _EVENT suffix, and its key in the map keeps exactly
     * that name.
     */
    public static String SYNCING_UPLOAD_NOTIFY = "calrovia:syncing:upload-notify";
    public static String PROGRESS_FIRMWARE_UPGRADE_UPDATE_EVENT = "calrovia:firmware-upgrade:progress-update";

    /**
     * Built once in the static block; every caller gets this same map.
     */
    private static final Map<String, Object> constants;

    static {
        // Keys are the field names, so JS reads, for example, SYNCING_UPLOAD_NOTIFY to get
        // "calrovia:syncing:upload-notify".
        Map<String, Object> map = new HashMap<>();
        map.put("SEARCHING_START_EVENT", SEARCHING_START_EVENT);
        map.put("SEARCHING_RESULT_EVENT", SEARCHING_RESULT_EVENT);
        map.put("SEARCHING_STOP_EVENT", SEARCHING_STOP_EVENT);
        map.put("SEARCHING_CONNECTED_DEVICE_EVENT", SEARCHING_CONNECTED_DEVICE_EVENT);
        map.put("SEARCHING_BOND_DEVICE_EVENT", SEARCHING_BOND_DEVICE_EVENT);

        map.put("PAIRING_STATE_CHANGE_EVENT", PAIRING_STATE_CHANGE_EVENT);
        map.put("PAIRING_MESSAGE_UPDATE_EVENT", PAIRING_MESSAGE_UPDATE_EVENT);
        map.put("READING_BATTERY_UPDATE_EVENT", READING_BATTERY_UPDATE_EVENT);
        map.put("PROGRESS_UPDATE_EVENT", PROGRESS_UPDATE_EVENT);

        map.put("SYNCING_STATE_CHANGE_EVENT", SYNCING_STATE_CHANGE_EVENT);
        map.put("SYNCING_DEVICE_INFORMATION_EVENT", SYNCING_DEVICE_INFORMATION_EVENT);
        map.put("SYNCING_ACTIVITY_TRACKER_DATA_EVENT", SYNCING_ACTIVITY_TRACKER_DATA_EVENT);
        map.put("SYNCING_ACTIVITY_TRACKER_SETTING_EVENT", SYNCING_ACTIVITY_TRACKER_SETTING_EVENT);
        map.put("SYNCING_UPLOAD_NOTIFY", SYNCING_UPLOAD_NOTIFY);
        map.put("PROGRESS_FIRMWARE_UPGRADE_UPDATE_EVENT", PROGRESS_FIRMWARE_UPGRADE_UPDATE_EVENT);
        // Wrapping makes the returned map read-only: a put on it throws
        // UnsupportedOperationException, so no caller can change what JS receives.
        constants = Collections.unmodifiableMap(map);
    }
    /**
     * Called by CalroViaModule.getConstants, which React Native reads when it loads the module.
     */
    public static Map<String, Object> getConstants() {
        return constants;
    }
}
