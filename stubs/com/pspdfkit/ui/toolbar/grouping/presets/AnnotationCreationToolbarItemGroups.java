// Stand-in for the PDF SDK's annotation creation toolbar groups
// (com.pspdfkit.ui.toolbar.grouping.presets.AnnotationCreationToolbarItemGroups): each group is its group id; the
// tools each holds are the toolbar's (not rebuilt), the picker, eraser, undo and redo items are named.
package com.pspdfkit.ui.toolbar.grouping.presets;

import com.pspdfkit.R;

public final class AnnotationCreationToolbarItemGroups {
    private AnnotationCreationToolbarItemGroups() {
    }

    public static final MenuItem MARKUP_GROUP = new MenuItem(R.id.pspdf__annotation_creation_toolbar_group_markup);
    public static final MenuItem MARKUP_GROUP_EXTRA = new MenuItem(R.id.pspdf__annotation_creation_toolbar_group_markup,
            new int[] {R.id.pspdf__annotation_creation_toolbar_group_writing, R.id.pspdf__annotation_creation_toolbar_group_multimedia});
    public static final MenuItem WRITING_GROUP = new MenuItem(R.id.pspdf__annotation_creation_toolbar_group_writing);
    public static final MenuItem MULTIMEDIA_GROUP = new MenuItem(R.id.pspdf__annotation_creation_toolbar_group_multimedia);
    public static final MenuItem WRITING_AND_MULTIMEDIA_GROUP = new MenuItem(R.id.pspdf__annotation_creation_toolbar_group_writing,
            new int[] {R.id.pspdf__annotation_creation_toolbar_group_multimedia});
    public static final MenuItem DRAWING_GROUP = new MenuItem(R.id.pspdf__annotation_creation_toolbar_group_drawing,
            new int[] {R.id.pspdf__annotation_creation_toolbar_item_eraser});
    public static final MenuItem DRAWING_GROUP_NO_ERASER = new MenuItem(R.id.pspdf__annotation_creation_toolbar_group_drawing);
    public static final MenuItem DRAWING_GROUP_PLUS_MEASUREMENTS = new MenuItem(R.id.pspdf__annotation_creation_toolbar_group_drawing,
            new int[] {R.id.pspdf__annotation_creation_toolbar_item_eraser, R.id.pspdf__annotation_creation_toolbar_group_measurement});
    public static final MenuItem MEASUREMENTS_GROUP = new MenuItem(R.id.pspdf__annotation_creation_toolbar_group_measurement);
    public static final MenuItem UNDO_REDO_GROUP = new MenuItem(R.id.pspdf__annotation_creation_toolbar_group_undo_redo,
            new int[] {R.id.pspdf__annotation_creation_toolbar_item_undo, R.id.pspdf__annotation_creation_toolbar_item_redo});
}
