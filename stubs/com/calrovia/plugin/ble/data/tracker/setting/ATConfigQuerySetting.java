// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDataQueryRequest;

public class ATConfigQuerySetting extends LSDataQueryRequest {
    private final ATConfigQueryCmd cmd;

    public ATConfigQuerySetting(ATConfigQueryCmd cmd) { this.cmd = cmd; }

    public ATConfigQueryCmd getCmd() { return cmd; }
}
