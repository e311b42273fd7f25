/*
 * Robolectric tests that build a forms provider over the two-page PDF from FormPdfs. They check
 * field and element lookup, tab-order links, value actions, saving back to the file, refused
 * values and script errors, input filters and keyboards, and colour palettes. Each test writes its
 * own form.pdf into a fresh TemporaryFolder, so edits made in one test never reach another. Saved
 * results are read back with PDFBox, independently of the SDK.
 */
package app.forms

import android.text.InputType
import android.text.SpannableString
import annotations.actions.JavaScriptResultChecker
import app.forms.FormElementUtils.setValueAsync
import app.forms.support.ColorPaletteGenerator
import com.pspdfkit.annotations.actions.AnnotationTriggerEvent
import com.pspdfkit.annotations.actions.JavaScriptAction
import com.pspdfkit.forms.CheckBoxFormElement
import com.pspdfkit.forms.ComboBoxFormElement
import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.FormProviderFactory
import com.pspdfkit.forms.TextFormElement
import com.pspdfkit.forms.TextFormField
import com.pspdfkit.forms.TextInputFormat
import com.pspdfkit.internal.jni.NativeJSError
import com.pspdfkit.internal.jni.NativeJSResult
import document.PdfDocument2
import forms.format.ComboBoxInputFilter
import forms.format.InputTypes
import forms.format.TextFieldInputFilter
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox
import org.apache.pdfbox.pdmodel.interactive.form.PDComboBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FormJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The provider wraps the internal document; its formCache is what the tests inspect.
     */
    private fun formsOf(document: PdfDocument2) = FormProviderFactory.createFromInternalDocument(document)

    @Test
    fun fieldsAndElementsAreMadeFromTheDocumentAndLinkedInTabOrder() {
        val host = formsOf(FormPdfs.form(folder.root))
        val manager = host.formCache

        // FormFieldLookup takes the host, page 0 and a field name. It returns the field, or null
        // for a name the form lacks, as the last assertion shows.
        val pilot = FormFieldLookup(host, 0, "pilot").invoke() as TextFormField
        assertEquals("Ann", (pilot.formElements.single() as TextFormElement).text)
        // The element at index 1 of page 0's elements is the runway combo box.
        val runwayWidget = manager.elementsByPage[0].valueAt(1)
        assertTrue(runwayWidget is ComboBoxFormElement)
        // Looking up the combo box by its annotation's object number returns the very same element
        // instance.
        assertSame(runwayWidget, FormElementLookup(host, 0, runwayWidget.annotation.objectNumber).invoke())
        // Widgets follow each other page by page: pilot, runway, then the check box on page 2.
        val pilotElement = pilot.formElements.single()
        assertNull(pilotElement.previousElement)
        assertSame(runwayWidget, pilotElement.nextElement)
        // The chain crosses pages: after runway comes the check box on page index 1, and that box
        // points back to runway.
        val checked = runwayWidget.nextElement as CheckBoxFormElement
        assertEquals(1, checked.annotation.pageIndex)
        assertSame(runwayWidget, checked.previousElement)
        assertNull(FormFieldLookup(host, 0, "missing").invoke())
    }

    @Test
    fun valueActionsChangeTheElementsAndChoiceTextSelectsAnOption() {
        val host = formsOf(FormPdfs.form(folder.root))
        val elements = host.formCache.fieldsByPage[0].values.flatMap { it.formElements }
        val text = elements.filterIsInstance<TextFormElement>().single()
        val combo = elements.filterIsInstance<ComboBoxFormElement>().single()
        val box = elements.filterIsInstance<CheckBoxFormElement>().single()

        // Each action is applied to the element it was built for and returns true when it took
        // effect.
        assertTrue(TextSetAction(text, "Bob").invoke(text))
        assertEquals("Bob", text.text)
        assertTrue(CheckBoxToggleAction(box).invoke(box))
        assertTrue(box.isSelected)

        // A label of an option selects it; other text stays as custom text and keeps the selection.
        assertTrue(ComboBoxTextAction(combo, "27").invoke(combo))
        assertEquals(listOf(1), combo.selectedIndexes)
        assertNull(combo.customText)
        // "18" matches no label, so it is kept as custom text and index 1 stays selected.
        assertTrue(ComboBoxTextAction(combo, "18").invoke(combo))
        assertEquals("18", combo.customText)
        assertEquals(listOf(1), combo.selectedIndexes)
        // ChoiceSelectAction sets the selected indexes directly, moving from [1] to [0].
        ChoiceSelectAction(combo, listOf(0)).invoke(combo)
        assertEquals(listOf(0), combo.selectedIndexes)
    }

    @Test
    fun savingWritesTheFilledInValuesToTheFile() {
        val document = FormPdfs.form(folder.root)
        val elements = formsOf(document).formCache.fieldsByPage[0].values.flatMap { it.formElements }
        // Before any edit, saveIfModified returns false.
        assertFalse(document.saveIfModified())
        val text = elements.filterIsInstance<TextFormElement>().single()
        assertTrue(TextSetAction(text, "Cessna 4821Q").invoke(text))
        val box = elements.filterIsInstance<CheckBoxFormElement>().single()
        assertTrue(CheckBoxToggleAction(box).invoke(box))
        val combo = elements.filterIsInstance<ComboBoxFormElement>().single()
        // Index 1 is option "27", which is the value PDFBox reads back after saving.
        ChoiceSelectAction(combo, listOf(1)).invoke(combo)

        assertTrue(document.saveIfModified())
        // The saved file is reopened with PDFBox by its fixed name, so these values come from
        // disk, not from the SDK's memory.
        Loader.loadPDF(File(folder.root, "form.pdf")).use { pdf ->
            val form = pdf.documentCatalog.acroForm
            assertEquals("Cessna 4821Q", form.getField("pilot").valueAsString)
            assertTrue((form.getField("checked") as PDCheckBox).isChecked)
            assertEquals(listOf("27"), (form.getField("runway") as PDComboBox).value)
        }
    }

    @Test
    fun valuesOfDetachedElementsAreRefusedAndScriptErrorsReported() {
        val document = FormPdfs.form(folder.root)
        val text = formsOf(document).formCache.fieldsByPage[0]["pilot"]!!.formElements.single() as TextFormElement
        // Clearing the annotation's internal document detaches the element. Setting a value then
        // fails with IllegalStateException, and the text keeps "Ann".
        text.annotation.internal.setInternalDocument(null)
        assertThrows(IllegalStateException::class.java) { TextSetAction(text, "x").setValueAsync(text).blockingGet() }
        assertEquals("Ann", text.text)

        // A script result that carries a NativeJSError counts as failed, while one without an
        // error passes.
        assertFalse(JavaScriptResultChecker.checkScriptResult { NativeJSResult(null, null, NativeJSError("bad")) })
        assertTrue(JavaScriptResultChecker.checkScriptResult { NativeJSResult(null, null, null) })
    }

    @Test
    fun inputFiltersAcceptTypedTextAndNumberFieldsGetANumberKeyboard() {
        val document = FormPdfs.form(folder.root)
        val fields = formsOf(document).formCache.fieldsByPage[0]
        val text = fields["pilot"]!!.formElements.single() as TextFormElement
        val combo = fields["runway"]!!.formElements.single() as ComboBoxFormElement

        // A null return from an Android InputFilter keeps the typed text as it is. Here "n" typed
        // at the end of "An" is accepted with JavaScript off.
        assertNull(TextFieldInputFilter(text).filter("n", 0, 1, SpannableString("An"), 2, 2))
        document.state.javaScriptEnabled = true
        // With JavaScript enabled, replacing the character at 1..2 of "Ann" with "x" is still
        // accepted.
        assertNull(TextFieldInputFilter(text).filter("x", 0, 1, SpannableString("Ann"), 1, 2))
        assertNull(ComboBoxInputFilter(combo).filter("9", 0, 1, SpannableString("0"), 1, 1))

        assertEquals(TextInputFormat.NORMAL, FormElementUtils.getTextInputFormat(text))
        // Attaching an AFNumber_Keystroke script to FORM_CHANGED turns the format from NORMAL to
        // NUMBER.
        text.annotation.internal.setAdditionalAction(AnnotationTriggerEvent.FORM_CHANGED, JavaScriptAction("AFNumber_Keystroke(2, 0, 0, 0, \"\", true);"))
        val format = FormElementUtils.getTextInputFormat(text as FormElement)
        assertEquals(TextInputFormat.NUMBER, format)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // NUMBER maps to a number keyboard with the decimal flag, while DATE falls back to the
        // plain text class.
        assertEquals(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, InputTypes.getInputType(format, resolver))
        assertEquals(InputType.TYPE_CLASS_TEXT, InputTypes.getInputType(TextInputFormat.DATE, resolver))
    }

    @Test
    fun paletteVariesLightnessAndHueOrGivesGreys() {
        // A grey with no hue gives 9 colours starting with black. Pure red gives 18 colours, with
        // the input itself at index 4.
        val greys = ColorPaletteGenerator.generatePalette(0xFF808080.toInt())
        assertEquals(9, greys.size)
        assertEquals(0xFF000000.toInt(), greys[0])
        val palette = ColorPaletteGenerator.generatePalette(0xFFFF0000.toInt())
        assertEquals(18, palette.size)
        assertEquals(0xFFFF0000.toInt(), palette[4])
    }
}
