// Stand-in for the PDF SDK's toolbar grouping rule (com.pspdfkit.ui.toolbar.grouping.presets.PresetMenuItemGroupingRule):
// the toolbar (not rebuilt) asks it for the groups to show for the room it has.
package com.pspdfkit.ui.toolbar.grouping.presets;

import android.content.Context;

import java.util.List;

public abstract class PresetMenuItemGroupingRule {
    protected final Context context;

    public PresetMenuItemGroupingRule(Context context) {
        this.context = context;
    }

    /** The groups and items to show when the toolbar has room for numberOfTopLevelGroups of its numberOfTotalItems. */
    public abstract List<MenuItem> getGroupPreset(int numberOfTopLevelGroups, int numberOfTotalItems);

    public abstract boolean areGeneratedGroupItemsSelectable();
}
