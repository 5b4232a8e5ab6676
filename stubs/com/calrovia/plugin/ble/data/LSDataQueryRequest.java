// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data;

/** Base of the settings that ask a tracker for data; pushed like any other setting. */
public abstract class LSDataQueryRequest extends LSDeviceSyncSetting {
}
