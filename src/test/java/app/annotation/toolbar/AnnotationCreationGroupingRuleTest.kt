/*
 * Checks which toolbar group preset AnnotationCreationGroupingRule returns for each amount of
 * room, passed as the first argument of getGroupPreset with the second fixed at 20. With
 * measurement tools enabled, 4 gives a compact preset, 7 gives six groups and 8 puts the eraser at
 * index 5. Both 3 and 12 give the extended preset. A rule with an empty rule set is rejected.
 */
package app.annotation.toolbar

import androidx.test.core.app.ApplicationProvider
import app.annotation.creation.AnnotationCreationRule
import com.pspdfkit.R
import com.pspdfkit.ui.toolbar.grouping.presets.AnnotationCreationToolbarItemGroups
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
class AnnotationCreationGroupingRuleTest {
    @Test
    fun theToolbarRoomPicksThePreset() {
        val rule = AnnotationCreationGroupingRule(ApplicationProvider.getApplicationContext(), EnumSet.of(AnnotationCreationRule.MEASUREMENT_TOOLS))
        val compact = rule.getGroupPreset(4, 20)
        // With MEASUREMENT_TOOLS in the set, the second group is the drawing group plus
        // measurements, and the third is the picker.
        assertEquals(AnnotationCreationToolbarItemGroups.DRAWING_GROUP_PLUS_MEASUREMENTS, compact[1])
        assertEquals(R.id.pspdf__annotation_creation_toolbar_item_picker, compact[2].id)
        assertEquals(6, rule.getGroupPreset(7, 20).size)
        assertEquals(rule.getGroupPreset(8, 20).map { it.id }.indexOf(R.id.pspdf__annotation_creation_toolbar_item_eraser), 5)
        // Too little or a lot of room both get the extended preset, with undo and redo apart.
        assertEquals(rule.extendedPreset, rule.getGroupPreset(3, 20))
        assertEquals(R.id.pspdf__annotation_creation_toolbar_item_redo, rule.getGroupPreset(12, 20).last().id)
        assertTrue(rule.areGeneratedGroupItemsSelectable())

        // A rule set with no entries fails at construction.
        assertThrows(IllegalArgumentException::class.java) {
            AnnotationCreationGroupingRule(ApplicationProvider.getApplicationContext(), EnumSet.noneOf(AnnotationCreationRule::class.java))
        }
    }
}
