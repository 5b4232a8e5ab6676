// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

/** Stops the file transfer running to the tracker. */
public class ATFileCancelSetting extends LSDeviceSyncSetting {
}
