// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

public class ATDeviceInfo extends ATDeviceData {
    private final String deviceMac;
    private final String model;
    private final String firmwareVersion;
    private final String hardwareVersion;
    private final int timezone;

    public ATDeviceInfo(String deviceMac, String model, String firmwareVersion, String hardwareVersion, int timezone) {
        this.deviceMac = deviceMac;
        this.model = model;
        this.firmwareVersion = firmwareVersion;
        this.hardwareVersion = hardwareVersion;
        this.timezone = timezone;
    }

    public String getDeviceMac() { return deviceMac; }
    public String getModel() { return model; }
    public String getFirmwareVersion() { return firmwareVersion; }
    public String getHardwareVersion() { return hardwareVersion; }
    public int getTimezone() { return timezone; }
}
