// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDataQueryRequest;

import java.util.List;

/** Asks a tracker for its records of each type, in order. */
public class ATDataQuerySetting extends LSDataQueryRequest {
    private List<ATDataQueryCmd> queryItems;

    public List<ATDataQueryCmd> getQueryItems() { return queryItems; }
    public void setQueryItems(List<ATDataQueryCmd> queryItems) { this.queryItems = queryItems; }
}
