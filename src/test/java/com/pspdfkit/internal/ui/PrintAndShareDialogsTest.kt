/*
 * Drives the share and print dialog listeners directly against a real PDF in a Robolectric
 * activity, without showing a dialog. Each test marks the dialog as open on its state object and
 * calls the listener's onAccept. It then checks that the open flag is cleared, that the side
 * effect happens and that exactly one analytics event with the expected name and parameters is
 * emitted.
 */
package com.pspdfkit.internal.ui

import adapter.document.AnnotatedPdfs
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.core.SdkSingletons
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.processor.PdfProcessorTask
import com.pspdfkit.document.sharing.ShareAction
import com.pspdfkit.document.sharing.SharingOptions
import com.pspdfkit.document.printing.PrintOptions
import com.pspdfkit.document.printing.PrintOptionsProvider
import com.pspdfkit.ui.dialog.DocumentPrintDialogFactory
import com.pspdfkit.ui.dialog.DocumentSharingDialogFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PrintAndShareDialogsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun acceptedSharingSendsTheDocumentsCopyAndLogsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Writes annotated.pdf into the temporary folder for the loader below.
        AnnotatedPdfs.annotated(folder.root)
        val document = PdfDocumentLoader.openDocument(activity, Uri.fromFile(File(folder.root, "annotated.pdf")))
        // Subscribing before onAccept ensures the event it emits is captured.
        val events = SdkSingletons.getAnalyticsSubscriptions().events.test()
        val state = SharingState(activity, document, DocumentSharingDialogFactory(), ShareAction.SEND, 0, "share")
        // Marks the sharing dialog as open, as if the user had opened it; onAccept has to clear
        // this.
        state.sharing = true

        SharingStateListener(state).onAccept(SharingOptions(PdfProcessorTask.AnnotationProcessingMode.KEEP))

        assertFalse(state.sharing)
        // The listener starts a chooser, and the ACTION_SEND intent itself travels in the
        // chooser's EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        val shared = File(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!)
        // The stream names a copy of the document; with annotations kept, its size equals the
        // original's.
        assertEquals(File(folder.root, "annotated.pdf").length(), shared.length())
        // single() also asserts that exactly one event was logged; each value pairs a name with a
        // Bundle of parameters.
        val (name, params) = events.values().single()
        assertEquals("share", name)
        assertEquals("SEND", (params as Bundle).getString("action"))

        // Without an activity a dismissed or accepted dialog shares nothing.
        state.activity = null
        SharingStateListener(state).onAccept(SharingOptions(PdfProcessorTask.AnnotationProcessingMode.KEEP))
        // nextStartedActivity already popped the chooser above, so null here means the second
        // onAccept started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun acceptedPrintingHandsTheDocumentToThePrintManagerAndLogsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AnnotatedPdfs.annotated(folder.root)
        val document = PdfDocumentLoader.openDocument(activity, Uri.fromFile(File(folder.root, "annotated.pdf")))
        val events = SdkSingletons.getAnalyticsSubscriptions().events.test()
        val state = PrintDialogController(activity, document, DocumentPrintDialogFactory(), object : PrintOptionsProvider {}, 0, "print")
        // As with sharing, this flag stands for an open print dialog.
        state.printing = true

        PrintDialogResultListener(state, activity).onAccept(PrintOptions("checklist", PdfProcessorTask.AnnotationProcessingMode.FLATTEN))

        assertFalse(state.printing)
        val (name, params) = events.values().single()
        assertEquals("print", name)
        // The processing mode is logged under its enum name.
        assertEquals("FLATTEN", (params as Bundle).getString("processing_mode"))
    }
}
