/*
 * Tests of the pickers that LorlaTiaInspectorFactory builds for a ContentEditText: font names,
 * font sizes and fill colour. The fragment is added with commitNow, so the controller's
 * getFragment returns an already added fragment. The values passed to each picker are the style of
 * the text block's whole content. The font families come from JSON parsed by
 * LorlaTiaCommandPayload, as the content editor would report them.
 */
package app.inspector

import androidx.fragment.app.FragmentActivity
import app.annotation.layout.AnnotationToolChecker
import app.annotation.layout.AnnotationUtils
import app.fonts.builtin.HelveticaFont
import app.model.ContentBlock
import app.model.ContentBlocks
import app.model.InspectorValues
import app.model.Paragraph
import app.model.TextBlock2
import app.tools.ContentEditText
import app.tools.EditingListener
import com.pspdfkit.internal.jni.NativeContentEditingResult
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.specialMode.handler.ContentEditingSpecialModeHandler
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView
import com.pspdfkit.ui.special_mode.controller.ContentEditingController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import serialization.LorlaTiaCommandPayload

@RunWith(RobolectricTestRunner::class)
class LorlaTiaInspectorFactoryTest {
    /**
     * The listener ignores both callbacks; these tests read changes from the text block itself.
     */
    private val listener = object : EditingListener {
        override fun onSelectionStyleChanged(block: TextBlock2, style: InspectorValues, start: Int, end: Int, styleChanged: Boolean) = Unit
        override fun onTextBlockUpdated(block: TextBlock2, content: ContentBlock, reloadText: Boolean) = Unit
    }

    @Test
    fun pickersShowTheSelectionsStyleAndSetIt() {
        // The checker reports content editing as unusable here, yet the pickers below are still
        // built and work.
        assertFalse(AnnotationToolChecker().canUseFeature(NativeLicenseFeatures.CONTENT_EDITING))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PdfFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "pdf").commitNow()
        val factory = LorlaTiaInspectorFactory(object : ContentEditingController {
            override fun getFragment() = fragment
        })
        val handler = ContentEditingSpecialModeHandler()
        val view = ContentEditText(activity, handler, 2, ContentBlocks.textBlock("1,4"), listener, null, 1f)
        val values = view.textBlock.styleOf(view.textBlock.content)

        // The editor's font families: built-in faces by name, others under their own name, system fonts left out.
        val families = LorlaTiaCommandPayload().parseResult(NativeContentEditingResult(null, """[{"id":"Helvetica","spans":[]},
            {"id":"NotoSans","spans":[]},{"id":"Custom","spans":[{"bold":false,"italic":false,"path":"/fonts/custom.ttf"}]}]"""))
        @Suppress("UNCHECKED_CAST")
        val names = factory.createFontNamesPicker(families as List<Paragraph>, view, values)
        // NotoSans is dropped and Custom keeps its own name. The selected font is the built-in
        // HelveticaFont instance itself.
        assertEquals(listOf("Helvetica", "Custom"), names.fonts.map { it.name })
        assertSame(HelveticaFont.INSTANCE, names.selectedFont)

        val sizes = factory.createFontSizesPicker(view, values)
        // The block's style has a size of 12, which appears as the selected size.
        assertEquals(12, sizes.selectedSize)
        // A size the list doesn't offer is shown as a placeholder.
        val odd = factory.createFontSizesPicker(view, values.copy(sizeInPt = 12.5f))
        assertEquals(listOf(null, "12.5"), listOf(odd.selectedSize, odd.label))
        // Clicking child 6 sets a size of 14 on the styles of the whole document.
        sizes.getChildAt(6).performClick()
        assertEquals(14f, view.textBlock.content.document().styles!!.sizeInPt)

        // The configured colours with the custom picker; a picked swatch colours the selection.
        val colors = factory.createFillColorPicker(view, values) as CustomColorPickerInspectorDetailView
        // The starting selection is the first of AnnotationUtils.defaultFillColors.
        assertEquals(AnnotationUtils.defaultFillColors[0], colors.selectedColor)
        // Clicking child 4 colours the selection with defaultFillColors[3].
        colors.getChildAt(4).performClick()
        // The style fetched from the handler for 1 and 4 carries the picked colour, while the
        // whole content reports a null font colour.
        val selected = handler.b(view.textBlock, 1, 4).a<ContentBlock>()
        assertEquals(AnnotationUtils.defaultFillColors[3], view.textBlock.styleOf(selected).fontColor)
        assertNull(view.textBlock.styleOf(view.textBlock.content).fontColor)
    }

    @Test
    fun fontNamesPickerOpensWhenTheEditorOffersOnlySystemFonts() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PdfFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "pdf").commitNow()
        val factory = LorlaTiaInspectorFactory(object : ContentEditingController {
            override fun getFragment() = fragment
        })
        val view = ContentEditText(activity, ContentEditingSpecialModeHandler(), 2, ContentBlocks.textBlock("1,4"), listener, null, 1f)
        val values = view.textBlock.styleOf(view.textBlock.content)

        // The editor reports only NotoSans, which is a system font.
        val families = LorlaTiaCommandPayload().parseResult(NativeContentEditingResult(null, """[{"id":"NotoSans","spans":[]}]"""))
        @Suppress("UNCHECKED_CAST")
        val names = factory.createFontNamesPicker(families as List<Paragraph>, view, values)
        // The picker still opens, with Helvetica as both its one entry and its selection.
        assertEquals(listOf("Helvetica"), names.fonts.map { it.name })
        assertEquals("Helvetica", names.selectedFont.name)
    }
}
