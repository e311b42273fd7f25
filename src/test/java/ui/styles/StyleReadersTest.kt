/*
 * Reads form, link highlighter and inspector styles under a light AppCompat theme expected to set
 * none of their attributes, so each value must equal its resource default, and checks a
 * state-tinted oval drawable and a fixed-size color drawable.
 */
package ui.styles

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.shapes.OvalShape
import android.content.res.ColorStateList
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import app.drawable.FixedSizeColorDrawable
import com.pspdfkit.R
import drawable.TintedOvalDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import u4.InspectorStyle

@RunWith(RobolectricTestRunner::class)
class StyleReadersTest {
    private val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    /**
     * Resolves a color resource against the themed context, for comparison with the style values.
     */
    private fun color(res: Int) = ContextCompat.getColor(context, res)

    @Test
    fun stylesFallBackToTheirResourceDefaultsWhenTheThemeSetsNone() {
        val form = FormSelectionStyle(context)
        assertEquals(color(R.color.pspdf__form_highlight_color), form.highlightColor)
        assertEquals(color(R.color.pspdf__required_text_form_element_border_color), form.requiredTextBorderColor)
        val link = LinkAnnotationHighlighterStyle(context)
        assertEquals(0.1f, link.cornerRadiusRatio)
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.pspdf__highlighted_border_width), link.highlightedBorderWidth)
        val inspector = InspectorStyle.from(context)
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.pspdf__inspector_item_height), inspector.itemHeight)
        assertEquals(-7829368, inspector.textColor)
    }

    @Test
    fun tintedOvalFollowsItsStateAndFixedColorKeepsItsSize() {
        val tint = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(Color.RED, Color.GRAY))
        val oval = TintedOvalDrawable(OvalShape(), tint)
        // With the empty state only the catch-all second entry of the tint matches, so the paint
        // starts gray; the pressed state then selects red.
        assertEquals(Color.GRAY, oval.paint.color)
        oval.state = intArrayOf(android.R.attr.state_pressed)
        assertEquals(Color.RED, oval.paint.color)
        // Intrinsic size is the width and height passed, 10 and 20, not the -1 a plain
        // ColorDrawable reports.
        val fixed = FixedSizeColorDrawable(Color.BLUE, 10, 20)
        assertEquals(10, fixed.intrinsicWidth)
        assertEquals(20, fixed.intrinsicHeight)
    }
}
