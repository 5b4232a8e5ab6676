// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

import java.io.File;

/** A firmware file to send to the tracker. */
public class ATFileSetting extends LSDeviceSyncSetting {
    private File file;

    public File getFile() { return file; }
    public void setFile(File file) { this.file = file; }
}
