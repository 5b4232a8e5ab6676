// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.config;

/** Base of the items a tracker's config holds, one item per class. */
public abstract class ATConfigItem {
}
