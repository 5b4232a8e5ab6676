// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

import java.util.List;

/** Step items by hour (dataType 0) or by day (dataType 1, which carries resting heart rates). */
public class ATStepSummary extends ATDeviceData {
    private final int dataType;
    private final List<ATStepItem> steps;

    public ATStepSummary(int dataType, List<ATStepItem> steps) {
        this.dataType = dataType;
        this.steps = steps;
    }

    public int getDataType() { return dataType; }
    public List<ATStepItem> getSteps() { return steps; }
}
