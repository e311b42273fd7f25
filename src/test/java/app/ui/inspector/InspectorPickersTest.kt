/*
 * Checks the inspector's custom colour picker and its font, font-size and font-list adapters, all
 * inflated in a Material Components theme. The colour picker keeps one current colour and shows it
 * in HSL, RGB or hex mode, through three shared sliders or a hex field, reporting changes to its
 * listener. Pasting from the clipboard feeds the same colour. The adapter tests lay each list out
 * at a fixed size so every row is bound, then read check marks, enablement and labels straight
 * from the row views.
 */
package app.ui.inspector

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.fonts.builtin.TimesFont
import com.google.android.material.textfield.TextInputLayout
import com.pspdfkit.R
import com.pspdfkit.internal.ui.views.ValueSliderView
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InspectorPickersTest {
    /**
     * The Material theme is needed because the picker uses Material widgets such as
     * TextInputLayout.
     */
    private val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light)

    /**
     * Measuring and laying out at 400 by 1000 makes the list bind its rows so
     * findViewHolderForAdapterPosition returns them; every list here fits.
     */
    private fun laidOut(adapter: RecyclerView.Adapter<*>, list: RecyclerView): RecyclerView {
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 1000)
        return list
    }

    /**
     * Fails with a null assertion if laidOut did not bind the row.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun colorPickerShowsTheColorInEachModeAndReportsSliderAndHexChanges() {
        val picker = CustomColorPickerView(context)
        val reported = mutableListOf<Int>()
        // Every colour the picker reports is appended, and the tests read the last one.
        picker.listener = ColorPickerListener { reported.add(it) }
        picker.currentColor = Color.rgb(0, 255, 0)
        val sliders = listOf(R.id.pspdf__custom_color_slider_1, R.id.pspdf__custom_color_slider_2, R.id.pspdf__custom_color_slider_3)
            .map { picker.findViewById<ValueSliderView>(it) }
        // HSL: green is hue 120, saturation 100 %, lightness 50 %.
        assertEquals(listOf(120, 100, 50), sliders.map { it.value })

        picker.currentMode = R.id.pspdf__custom_color_picker_rgb
        // In RGB mode the same three sliders show red, green and blue on a 0 to 255 scale.
        assertEquals(listOf(0, 255, 0), sliders.map { it.value })
        sliders[2].a(255, true)
        // With blue, the third slider in RGB mode, at 255, green (0, 255, 0) becomes (0, 255,
        // 255).
        assertEquals(Color.rgb(0, 255, 255), reported.last())

        picker.currentMode = R.id.pspdf__custom_color_picker_hex
        val hex = picker.findViewById<EditText>(R.id.pspdf__hex_entry)
        // "zz12" is not valid hex, so committing it sets an error on the field's container.
        hex.setText("zz12")
        // In hex mode this commit reads the hex field.
        picker.commitColorFromSliders()
        val hexContainer = picker.findViewById<TextInputLayout>(R.id.pspdf__hex_entry_container)
        assertEquals("Invalid color value", hexContainer.error?.toString())
        hex.setText("FF0000")
        picker.commitColorFromSliders()
        assertNull(hexContainer.error)
        assertEquals(Color.RED, picker.currentColor)

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("color", "0000FF"))
        // The paste button parses the clip's text as hex and reports the colour to the listener.
        picker.findViewById<View>(R.id.pspdf__paste_hex_button).performClick()
        assertEquals(Color.BLUE, reported.last())
    }

    @Test
    fun pastingATextClipWithoutTextKeepsTheColor() {
        val picker = CustomColorPickerView(context)
        picker.currentColor = Color.RED
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is declared as plain text, but its only item carries a URI, so there is no text
        // to parse.
        clipboard.setPrimaryClip(ClipData("link", arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN), ClipData.Item(Uri.parse("content://notes/1"))))
        picker.findViewById<View>(R.id.pspdf__paste_hex_button).performClick()
        assertEquals(Color.RED, picker.currentColor)
    }

    @Test
    fun fontPickerMarksMissingFontsAndMovesTheCheckmark() {
        val picked = mutableListOf<Font>()
        val serif = Font("Serif", Typeface.SERIF)
        // A font whose typeface is null counts as missing.
        val missing = Font("Gone", null)
        val list = RecyclerView(context)
        // serif is the selected font, so its row starts with the check mark.
        laidOut(FontPickerAdapter(context, list, serif, listOf(serif, missing, TimesFont.INSTANCE),
            FontPickerInspectorView.FontPickerListener { picked.add(it) }), list)

        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.pspdf__font_checkmark).visibility)
        // The missing font's row is disabled, so it cannot be picked.
        assertEquals(false, row(list, 1).isEnabled)
        // A built-in font shows its icon in place of its name.
        assertEquals(View.VISIBLE, row(list, 2).findViewById<View>(R.id.pspdf__fontname_image).visibility)

        row(list, 2).performClick()
        assertEquals(listOf<Font>(TimesFont.INSTANCE), picked)
        // The check mark leaves the old row and moves to the clicked one, so only one row stays
        // marked.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById<View>(R.id.pspdf__font_checkmark).visibility)
        assertEquals(View.VISIBLE, row(list, 2).findViewById<View>(R.id.pspdf__font_checkmark).visibility)
    }

    @Test
    fun fontListNamesAMissingFontAndSizeListDropsItsDefaultRowOncePicked() {
        val fontList = RecyclerView(context)
        laidOut(FontListAdapter(context, fontList, Font("Serif"), listOf(Font("Gone", null)),
            FontPickerInspectorView.FontPickerListener { }), fontList)
        // The list adapter appends " (missing)" to a font that has no typeface.
        assertEquals("Gone (missing)", row(fontList, 0).findViewById<TextView>(R.id.pspdf__font_view).text.toString())

        val sizes = mutableListOf<Int>()
        val list = RecyclerView(context)
        // With no selected size and a default label, row 0 is the "Auto" row and holds the check
        // mark; sizes 8, 10 and 12 follow at rows 1 to 3.
        val adapter = FontSizeAdapter(context, list, listOf(8, 10, 12), null, "Auto",
            FontPickerInspectorView.FontSizePickerListener { sizes.add(it) })
        laidOut(adapter, list)
        assertEquals("Auto", row(list, 0).findViewById<TextView>(R.id.pspdf__font_view).text.toString())
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.pspdf__font_checkmark).visibility)

        // Row 2 is size 10, one place past the default row.
        row(list, 2).performClick()
        assertEquals(listOf(10), sizes)
        // After a pick the default row is gone, leaving only the three sizes.
        assertEquals(3, adapter.itemCount)
    }

    @Test
    fun sizeListWithADefaultRowChecksOnlyTheSelectedSize() {
        val list = RecyclerView(context)
        // With 10 selected, the rows read Auto, 8, 10, 12, so only row 2 shows the check and the
        // default row stays unmarked.
        laidOut(FontSizeAdapter(context, list, listOf(8, 10, 12), 10, "Auto",
            FontPickerInspectorView.FontSizePickerListener { }), list)
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE),
            (0..3).map { row(list, it).findViewById<View>(R.id.pspdf__font_checkmark).visibility })
    }
}
