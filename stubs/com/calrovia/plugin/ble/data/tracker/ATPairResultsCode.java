// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

public enum ATPairResultsCode {
    BindRefused(1);

    private final int code;

    ATPairResultsCode(int code) { this.code = code; }

    /** The name of the result with this code, or "" for an unknown code. */
    public static String getValue(int code) {
        for (ATPairResultsCode result : values()) {
            if (result.code == code) return result.name();
        }
        return "";
    }
}
