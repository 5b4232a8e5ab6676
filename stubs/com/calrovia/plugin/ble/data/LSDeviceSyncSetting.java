// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data;

/** Base of every setting pushed to a tracker. */
public abstract class LSDeviceSyncSetting {
}
