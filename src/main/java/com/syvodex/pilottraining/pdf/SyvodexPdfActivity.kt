package com.syvodex.pilottraining.pdf

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.pspdfkit.PSPDFKit
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.page.PageFitMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.preferences.PSPDFKitPreferences
import com.pspdfkit.ui.PdfActivityIntentBuilder

import java.io.File

/**
 * Reads the extras set by buildIntent, configures the viewer, and then hands off to PdfActivity.
 */
class SyvodexPdfActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent
        // Both string extras are required. A missing one throws, but buildIntent always sets them.
        val rawUrl = extras.getStringExtra(URL)!!
        val pdfUrl = Uri.parse(rawUrl)
        val isCertificate = extras.getBooleanExtra(IS_CERTIFICATE, false)
        val certificateTitle = extras.getStringExtra(CERTIFICATE_TITLE)!!

        // The extra is 1-based; 0, the default, means no starting page is set.
        showPdfDocument(pdfUrl, applicationContext, isCertificate, certificateTitle, extras.getIntExtra(INITIAL_PAGE, 0))
    }

    private fun showPdfDocument(
        uri: Uri,
        context: Context,
        isCertificate: Boolean,
        title: String,
        initialPage: Int
    ) {
        // Certificates get a locked-down viewer. A later title() call replaces this empty title.
        val pdfConfiguration = PdfActivityConfiguration.Builder(context)
            // Empty title unless a certificate title is set below.
            .title("")
            .scrollDirection(PageScrollDirection.HORIZONTAL) // documents left to right
            .showPageNumberOverlay() // show page number overlays and controls
            .showThumbnailGrid() // show a grid of page thumbnails
            .fitMode(PageFitMode.FIT_TO_WIDTH) // Fit pages to the screen width
            .enableReaderView(false) // Disable reader view
        if (isCertificate) {
            pdfConfiguration
                // Annotation and document modification settings
                .disableAnnotationEditing()
                .disableAnnotationList()
                .disableDocumentEditor()
                // Bookmarking settings
                .disableBookmarkEditing()
                .disableBookmarkList()
                // Forms settings
                .disableFormEditing()
                // Searching and copying settings
                .disableCopyPaste()
                .disableSearch()
                // Other settings
                .hideSettingsMenu() // Hide settings menu
                .title(title)
        }
        // The builder takes a 0-based index. For example, initialPage 3 opens index 2, the third
        // page.
        if (initialPage > 0) {
            pdfConfiguration.page(initialPage - 1)
        }
        val configuration = pdfConfiguration.build()
        // Set the author name PSPDFKit Annotations
        PSPDFKitPreferences.get(context).setAnnotationCreator("Guest Pilot")
        if (PSPDFKit.isOpenableUri(context, uri)) {
            // Build intent to launch PdfActivity with the configuration
            val intent = PdfActivityIntentBuilder.fromUri(context, uri)
                .configuration(configuration) // set the configuration
                .build() // Build the intent
            startActivity(intent) // Launch the intent
            // Finishes only after launching, so Back returns past this activity to its caller.
            finish()
        } else {
            finish()
        }
    }

    companion object {
        private const val URL = "URL"
        private const val PROD = "PROD"
        private const val IS_CERTIFICATE = "IS_CERTIFICATE"
        private const val CERTIFICATE_TITLE = "CERTIFICATE_TITLE"
        /**
         * Unlike the other keys, this one is lowercase. It must match in both reader and writer.
         */
        private const val INITIAL_PAGE = "initial_page"

        fun buildIntent(
            context: Context,
            file: File,
            title: String,
            isProd: Boolean,
            isCertificate: Boolean = false,
            initialPage: Int = 0
        ): Intent {

            // The file path is passed as a URI string and parsed again in onCreate.
            val uri = Uri.fromFile(file)
            val intent = Intent(context, SyvodexPdfActivity::class.java)
            intent.putExtra(URL, uri.toString())
            intent.putExtra(PROD, isProd)
            intent.putExtra(IS_CERTIFICATE, isCertificate)
            intent.putExtra(CERTIFICATE_TITLE, title)
            intent.putExtra(INITIAL_PAGE, initialPage)
            return intent
        }
    }
}
