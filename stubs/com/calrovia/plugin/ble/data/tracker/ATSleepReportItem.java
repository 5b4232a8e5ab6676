// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

/** One sleep stage; state 1 awake, 2 light, 3 deep, 4 rem. */
public class ATSleepReportItem {
    private final long startTime;
    private final long endTime;
    private final int duration;
    private final int state;

    public ATSleepReportItem(long startTime, long endTime, int duration, int state) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.state = state;
    }

    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public int getDuration() { return duration; }
    public int getState() { return state; }
}
