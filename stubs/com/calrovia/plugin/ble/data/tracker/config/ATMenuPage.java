// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.config;

import java.util.List;

public class ATMenuPage extends ATConfigItem {
    private final List<Integer> pages;

    public ATMenuPage(List<Integer> pages) { this.pages = pages; }

    public List<Integer> getPages() { return pages; }
}
