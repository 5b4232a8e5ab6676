// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

/** The pages a tracker can show, each with its command. */
public enum ATWatchPage {
    Time(1), Step(2), HeartRate(3), Sleep(4), BloodOxygen(5);

    private final int command;

    ATWatchPage(int command) { this.command = command; }

    public int getCommand() { return command; }

    /** The page with this command, or the first page for an unknown command. */
    public static ATWatchPage getPage(int command) {
        for (ATWatchPage page : values()) {
            if (page.command == command) return page;
        }
        return Time;
    }
}
