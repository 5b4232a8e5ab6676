// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import java.util.List;

/** A clock on the tracker, by index; state Remove deletes the clock with that index. */
public class ATEventClockItem {
    private int index;
    private String title;
    private String time;
    private List<ATWeekDay> repeatDay;
    private ATEventClockState state;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public void setTitle(String title) { this.title = title; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public void setRepeatDay(List<ATWeekDay> repeatDay) { this.repeatDay = repeatDay; }
    public ATEventClockState getState() { return state; }
    public void setState(ATEventClockState state) { this.state = state; }
}
