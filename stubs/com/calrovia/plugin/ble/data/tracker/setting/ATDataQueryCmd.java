// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

public enum ATDataQueryCmd {
    StepOfHour, StepOfDay, HeartRate, HeartRateRecord, SleepReport, BloodOxygen
}
