// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

import com.calrovia.plugin.ble.data.tracker.setting.ATDataQueryCmd;

/** Sent after the last record of a queried type. */
public class ATUploadDoneNotify extends ATDeviceData {
    private final ATDataQueryCmd dataType;

    public ATUploadDoneNotify(ATDataQueryCmd dataType) { this.dataType = dataType; }

    public ATDataQueryCmd getDataType() { return dataType; }
}
