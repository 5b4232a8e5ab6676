// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

import java.util.List;

public class ATSleepReportData extends ATDeviceData {
    private final long bedTime;
    private final long getupTime;
    private final int remDuration;
    private final int lightSleepDuration;
    private final int deepSleepDuration;
    private final int awakeTime;
    private final int dataOffset;
    private final List<ATSleepReportItem> reportItems;

    public ATSleepReportData(long bedTime, long getupTime, int remDuration, int lightSleepDuration,
                             int deepSleepDuration, int awakeTime, int dataOffset, List<ATSleepReportItem> reportItems) {
        this.bedTime = bedTime;
        this.getupTime = getupTime;
        this.remDuration = remDuration;
        this.lightSleepDuration = lightSleepDuration;
        this.deepSleepDuration = deepSleepDuration;
        this.awakeTime = awakeTime;
        this.dataOffset = dataOffset;
        this.reportItems = reportItems;
    }

    public long getBedTime() { return bedTime; }
    public long getGetupTime() { return getupTime; }
    public int getRemDuration() { return remDuration; }
    public int getLightSleepDuration() { return lightSleepDuration; }
    public int getDeepSleepDuration() { return deepSleepDuration; }
    public int getAwakeTime() { return awakeTime; }
    public int getDataOffset() { return dataOffset; }
    public List<ATSleepReportItem> getReportItems() { return reportItems; }
}
