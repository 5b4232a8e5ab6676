// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.config;

import com.calrovia.plugin.ble.data.tracker.setting.ATEncourageType;

import java.util.List;

/** The tracker's goals: a main goal and a target per kind. */
public class ATTarget extends ATConfigItem {
    private ATEncourageType mainGoal;
    private List<ATTargetItem> items;

    public void setMainGoal(ATEncourageType mainGoal) { this.mainGoal = mainGoal; }
    public void setItems(List<ATTargetItem> items) { this.items = items; }
}
