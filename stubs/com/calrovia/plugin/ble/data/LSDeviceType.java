// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data;

public enum LSDeviceType {
    Unknown("00"), ActivityTracker("04");

    private final String value;

    LSDeviceType(String value) { this.value = value; }

    public String getValue() { return value; }

    public static LSDeviceType getDeviceType(String value) {
        for (LSDeviceType type : values()) {
            if (type.value.equals(value)) return type;
        }
        return Unknown;
    }
}
