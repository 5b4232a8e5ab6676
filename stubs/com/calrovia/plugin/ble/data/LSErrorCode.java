// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data;

public enum LSErrorCode {
    Unknown(-1), InvalidParameter(1), DeviceNotConnected(2), UpgradeCancelled(3);

    private final int code;

    LSErrorCode(int code) { this.code = code; }

    public int getCode() { return code; }

    public static LSErrorCode toErrorCode(int code) {
        for (LSErrorCode error : values()) {
            if (error.code == code) return error;
        }
        return Unknown;
    }
}
