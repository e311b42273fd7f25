/*
 * Robolectric tests for the JavaScript action bridges. PdfFragmentJsActions runs against a
 * PdfFragment hosted in a bare FragmentActivity, WidgetIconImporter sets a picked image on a push
 * button, and PdfUiJavaScriptBridge forwards print events to an h0_2 implementation. Results are
 * read back through Robolectric shadows: the activity's started intents and the latest alert
 * dialog. The icon test swaps the RxJava IO scheduler and relies on resetSchedulers running after
 * it.
 */
package app.javascript

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import annotations.actions.JsDialogResult
import annotations.actions.JsMailParams
import annotations.actions.JsPrintParams
import app.forms.FormPdfs
import com.pspdfkit.datastructures.Range
import com.pspdfkit.document.printing.PrintOptions
import com.pspdfkit.document.processor.PdfProcessorTask.AnnotationProcessingMode
import com.pspdfkit.forms.FormProviderFactory
import com.pspdfkit.forms.PushButtonFormElement
import com.pspdfkit.internal.ui.h0_2
import com.pspdfkit.ui.PdfFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JavaScriptBridgeTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Clears any scheduler hook a test installed, so the synchronous IO scheduler from the icon
     * test does not carry over into later tests in the same JVM.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun hostedFragment(): Pair<FragmentActivity, PdfFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PdfFragment()
        // commitNow attaches the fragment synchronously, so it already has its activity when this
        // returns and the actions can start intents through it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "pdf").commitNow()
        return activity to fragment
    }

    @Test
    fun fragmentActionsPageOpenAlertAndMailTheDocument() {
        val (activity, fragment) = hostedFragment()
        val actions = PdfFragmentJsActions(fragment)

        assertTrue(actions.isPageLoaded(3))
        assertEquals(3, actions.getCount())
        // This call opens the given URL: the next started activity carries it as its data Uri.
        assertTrue(actions.isScriptEnabled("https://example.org/wx"))
        assertEquals(Uri.parse("https://example.org/wx"), shadowOf(activity).nextStartedActivity.data)

        assertEquals(JsDialogResult.OK, actions.lookupField("Fuel", "Check the fuel"))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Check the fuel", shadowOf(dialog).message)

        val mail = JsMailParams(listOf("ops@example.org"), emptyList(), emptyList(), "Form", "Filled in")
        // Without a document nothing is mailed.
        assertFalse(actions.runAction(mail))
        fragment.document = FormPdfs.form(folder.root)
        assertTrue(actions.runAction(mail))
        // The mail goes out wrapped in another intent. The recipients and the attached copy are
        // read from the intent stored under EXTRA_INTENT, and that copy must be a non-empty file.
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf("ops@example.org"), sent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val copy = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(File(copy.path!!).length() > 0)
        // The icon import stays behind the forms licence check: the stand-in licence grants nothing.
        assertFalse(actions.isPointInside(1, 1))
    }

    @Test
    fun pickedIconIsSetOnThePushButton() {
        // Trampoline runs IO work on the calling thread, so the icon import finishes inside
        // start() and before the assertions.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val (activity, fragment) = hostedFragment()
        val actions = PdfFragmentJsActions(fragment)
        // The button is looked up through the form cache of a separately opened form document, as
        // the single element of the field named icon on page 0.
        val button = FormProviderFactory.createFromInternalDocument(FormPdfs.form(folder.root)).formCache
            .fieldsByPage[0]["icon"]!!.formElements.single() as PushButtonFormElement

        WidgetIconImporter(actions, activity).accept(button.annotation)
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivity.action)
        val image = folder.newFile("icon.png")
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Hands the picked PNG, a 4 by 4 bitmap written to a temporary file, to the request
        // created when the importer was accepted. Idling the main looper then runs the work posted
        // back to it.
        actions.iconRequest!!.start(Uri.fromFile(image))
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(button.bitmap)
        assertEquals(listOf(button.annotation), fragment.changedAnnotations)
    }

    @Test
    fun uiBridgeForwardsOnlyPrinting() {
        val printed = mutableListOf<Any>()
        // Records each print-dialog call as the string dialog and each direct print as its
        // PrintOptions, in call order.
        val ui = object : h0_2 {
            override fun showPrintDialog() { printed.add("dialog") }
            override fun performPrint(options: PrintOptions) { printed.add(options) }
        }
        val bridge = PdfUiJavaScriptBridge(ui)

        assertTrue(bridge.runEvent(JsPrintParams(true, AnnotationProcessingMode.FLATTEN, Range(0, 2))))
        assertTrue(bridge.runEvent(JsPrintParams(false, AnnotationProcessingMode.KEEP, Range(1, 2))))
        assertEquals("dialog", printed[0])
        val options = printed[1] as PrintOptions
        assertEquals(AnnotationProcessingMode.KEEP, options.annotationProcessingMode)
        // Range(1, 2) starts at 1 with length 2, so its end position is 3.
        assertEquals(3, options.printPages!!.single().endPosition)
        assertFalse(bridge.isScriptEnabled("app.alert(1)"))
    }
}
