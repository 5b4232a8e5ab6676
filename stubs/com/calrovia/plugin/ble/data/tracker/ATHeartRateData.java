// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

import java.util.List;

/** Heart-rate samples from utc on, offset seconds apart. */
public class ATHeartRateData extends ATDeviceData {
    private final long utc;
    private final int offset;
    private final List<Integer> heartRates;

    public ATHeartRateData(long utc, int offset, List<Integer> heartRates) {
        this.utc = utc;
        this.offset = offset;
        this.heartRates = heartRates;
    }

    public long getUtc() { return utc; }
    public int getOffset() { return offset; }
    public List<Integer> getHeartRates() { return heartRates; }
}
