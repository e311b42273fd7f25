// Stand-in for the PDF SDK's toolbar grouping item (com.pspdfkit.ui.toolbar.grouping.presets.MenuItem): a toolbar
// item id, or a group id with the ids of the items it holds.
package com.pspdfkit.ui.toolbar.grouping.presets;

public class MenuItem {
    public final int id;
    public final int[] items;

    public MenuItem(int id) {
        this(id, null);
    }

    public MenuItem(int id, int[] items) {
        this.id = id;
        this.items = items;
    }
}
