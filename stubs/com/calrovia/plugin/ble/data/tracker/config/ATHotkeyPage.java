// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.config;

import com.calrovia.plugin.ble.data.tracker.setting.ATWatchPage;

public class ATHotkeyPage extends ATConfigItem {
    private final ATWatchPage page;

    public ATHotkeyPage(ATWatchPage page) { this.page = page; }

    public ATWatchPage getPage() { return page; }
}
