// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

/** Base of every packet a tracker sends while it syncs. */
public abstract class ATDeviceData {
}
