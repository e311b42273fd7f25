package app.annotation.toolbar

import android.content.Context
import app.annotation.creation.AnnotationCreationRule
import com.pspdfkit.R
import com.pspdfkit.ui.toolbar.grouping.presets.AnnotationCreationToolbarItemGroups
import com.pspdfkit.ui.toolbar.grouping.presets.MenuItem
import com.pspdfkit.ui.toolbar.grouping.presets.PresetMenuItemGroupingRule
import java.util.EnumSet

/**
 * A [PresetMenuItemGroupingRule] that generates groups using presets. The preset is picked by the number of
 * top-level groups available.
 *
 *
 * This generates groups using the following presets:
 *
 *  * 4 Items: Markup Group «extra», Drawing Group "plus measurements" , Item Picker, Undo Redo Group
 *  * 5 Items: Markup Group «extra», Drawing Group , Measurements Group, Item Picker, Undo Redo Group
 *  * 6-7 Items: Markup Group, Writing and Multimedia Group, Drawing Group, Measurements Group, Item Picker, Undo Redo Group
 *  * 8 Items: Markup Group, Writing Group, Drawing Group "no eraser", Measurements Group, Multimedia Group, Eraser Tool, Item Picker, Undo Redo Group
 *  * Any other number of Items: Markup Group, Writing Group, Drawing Group "no eraser", Measurements Group, Multimedia Group, Eraser Tool, Item Picker, Undo, Redo.
 *
 */
class AnnotationCreationGroupingRule(
        context: Context,
        groupingRules: EnumSet<AnnotationCreationRule>
) : PresetMenuItemGroupingRule(context) {
    /**
     * Each preset's entry count matches the top-level group count it serves: 4, 5, 6, 8 and 9.
     * mediumPreset serves both 6 and 7 but holds 6 entries. The ArrayList sizes are initial
     * capacities only.
     */
    val compactPreset: ArrayList<MenuItem> = ArrayList(4)
    val smallPreset: ArrayList<MenuItem> = ArrayList(5)
    val mediumPreset: ArrayList<MenuItem> = ArrayList(6)
    val largePreset: ArrayList<MenuItem> = ArrayList(8)
    val extendedPreset: ArrayList<MenuItem> = ArrayList(9)

    init {
        // An empty set fails construction with IllegalArgumentException before any preset is
        // filled, so a rule set can never be empty.
        if (groupingRules.isEmpty()) {
            throw IllegalArgumentException("Grouping rules may not be empty.")
        }

        // The presets are only filled when the MEASUREMENT_TOOLS rule is there.
        if (groupingRules.contains(AnnotationCreationRule.MEASUREMENT_TOOLS)) {
            // Insertion order is the order of the list returned by getGroupPreset.
            compactPreset.add(AnnotationCreationToolbarItemGroups.MARKUP_GROUP_EXTRA)
            // The compact preset has no separate measurements group, so the drawing group variant
            // with measurements takes its place and the preset stays at 4 entries.
            compactPreset.add(AnnotationCreationToolbarItemGroups.DRAWING_GROUP_PLUS_MEASUREMENTS)
            compactPreset.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_picker))
            compactPreset.add(AnnotationCreationToolbarItemGroups.UNDO_REDO_GROUP)

            smallPreset.add(AnnotationCreationToolbarItemGroups.MARKUP_GROUP_EXTRA)
            smallPreset.add(AnnotationCreationToolbarItemGroups.DRAWING_GROUP)
            smallPreset.add(AnnotationCreationToolbarItemGroups.MEASUREMENTS_GROUP)
            smallPreset.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_picker))
            smallPreset.add(AnnotationCreationToolbarItemGroups.UNDO_REDO_GROUP)

            mediumPreset.add(AnnotationCreationToolbarItemGroups.MARKUP_GROUP)
            mediumPreset.add(AnnotationCreationToolbarItemGroups.WRITING_AND_MULTIMEDIA_GROUP)
            mediumPreset.add(AnnotationCreationToolbarItemGroups.DRAWING_GROUP)
            mediumPreset.add(AnnotationCreationToolbarItemGroups.MEASUREMENTS_GROUP)
            mediumPreset.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_picker))
            mediumPreset.add(AnnotationCreationToolbarItemGroups.UNDO_REDO_GROUP)

            largePreset.add(AnnotationCreationToolbarItemGroups.MARKUP_GROUP)
            largePreset.add(AnnotationCreationToolbarItemGroups.WRITING_GROUP)
            largePreset.add(AnnotationCreationToolbarItemGroups.DRAWING_GROUP_NO_ERASER)
            largePreset.add(AnnotationCreationToolbarItemGroups.MEASUREMENTS_GROUP)
            largePreset.add(AnnotationCreationToolbarItemGroups.MULTIMEDIA_GROUP)
            // The eraser gets its own slot here, next to the drawing group variant named
            // NO_ERASER.
            largePreset.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_eraser))
            largePreset.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_picker))
            largePreset.add(AnnotationCreationToolbarItemGroups.UNDO_REDO_GROUP)

            // This is also used if we get more than 9 items.
            extendedPreset.add(AnnotationCreationToolbarItemGroups.MARKUP_GROUP)
            extendedPreset.add(AnnotationCreationToolbarItemGroups.WRITING_GROUP)
            extendedPreset.add(AnnotationCreationToolbarItemGroups.DRAWING_GROUP_NO_ERASER)
            extendedPreset.add(AnnotationCreationToolbarItemGroups.MEASUREMENTS_GROUP)
            extendedPreset.add(AnnotationCreationToolbarItemGroups.MULTIMEDIA_GROUP)
            extendedPreset.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_eraser))
            extendedPreset.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_picker))
            // Only the extended preset lists undo and redo as separate items instead of
            // UNDO_REDO_GROUP, which gives it its ninth entry.
            extendedPreset.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_undo))
            extendedPreset.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_redo))
        }
    }

    override fun getGroupPreset(numberOfTopLevelGroups: Int, numberOfTotalItems: Int): List<MenuItem> {
        // Only numberOfTopLevelGroups picks the preset, and numberOfTotalItems never changes the
        // result. Any count outside 4..8, whether below 4 or 9 and up, gets extendedPreset.
        return when (numberOfTopLevelGroups) {
            4 -> compactPreset
            5 -> smallPreset
            6, 7 -> mediumPreset
            8 -> largePreset
            else -> if (numberOfTopLevelGroups >= 9 && numberOfTopLevelGroups < numberOfTotalItems) extendedPreset else extendedPreset
        }
    }

    /**
     * Items inside generated groups are reported as selectable for every preset.
     */
    override fun areGeneratedGroupItemsSelectable(): Boolean {
        return true
    }
}
