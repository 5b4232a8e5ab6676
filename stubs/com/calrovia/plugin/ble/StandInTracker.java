// Stand-in for a CalroVia tracker, a device: what it holds, for LSBluetoothManager to work on.
package com.calrovia.plugin.ble;

import com.calrovia.plugin.ble.data.tracker.ATDeviceData;
import com.calrovia.plugin.ble.data.tracker.config.ATConfigItem;
import com.calrovia.plugin.ble.data.tracker.setting.ATDataQueryCmd;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A tracker in Bluetooth range from its creation until it shuts down or the manager is reset. */
public class StandInTracker {
    static final Map<String, StandInTracker> inRange = new LinkedHashMap<>();

    public final String mac;
    public final String name;
    public int rssi = -60;
    public int battery = 100;
    public String model = "AT-1";
    public String firmwareVersion = "1.0";
    public String hardwareVersion = "A";
    public int timezone;
    public int timeFormat;
    public boolean bound;
    public boolean systemConnected;
    public boolean connected;
    public final List<ATConfigItem> config = new ArrayList<>();
    public final List<ATEventClockItem> clocks = new ArrayList<>();
    public final Map<ATDataQueryCmd, List<ATDeviceData>> records = new EnumMap<>(ATDataQueryCmd.class);

    public StandInTracker(String mac, String name) {
        this.mac = mac;
        this.name = name;
        inRange.put(mac, this);
    }
}
