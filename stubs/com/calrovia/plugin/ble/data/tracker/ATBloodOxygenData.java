// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

import java.util.List;

public class ATBloodOxygenData extends ATDeviceData {
    private final List<ATBloodOxygenItem> bloodOxygens;

    public ATBloodOxygenData(List<ATBloodOxygenItem> bloodOxygens) { this.bloodOxygens = bloodOxygens; }

    public List<ATBloodOxygenItem> getBloodOxygens() { return bloodOxygens; }
}
