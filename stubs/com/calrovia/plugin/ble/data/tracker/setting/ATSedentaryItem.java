// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.tracker.config.ATConfigItem;

import java.util.List;

/** The tracker's alert after sedentaryTime minutes without moving, between start and end. */
public class ATSedentaryItem extends ATConfigItem {
    private final boolean enable;
    private final String startTime;
    private final String endTime;
    private final int sedentaryTime;
    private final List<ATWeekDay> repeatDay;

    public ATSedentaryItem(boolean enable, String startTime, String endTime, int sedentaryTime, List<ATWeekDay> repeatDay) {
        this.enable = enable;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sedentaryTime = sedentaryTime;
        this.repeatDay = repeatDay;
    }

    public boolean isEnable() { return enable; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public int getSedentaryTime() { return sedentaryTime; }
    public List<ATWeekDay> getRepeatDay() { return repeatDay; }
}
