/*
 * Tests when DocumentSaveOptionsMapper must build security options. A one-page PDF 1.6 file is
 * made with PDFBox and opened through the SDK. Saving with the document's own options needs none,
 * even with a null document. Setting a new password demands a licence feature that is not granted,
 * so it throws.
 */
package app.comparison

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.document.DocumentSaveOptions
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.PdfVersion
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import document.InternalPdfDocument
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentSaveOptionsMapperTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun document(): InternalPdfDocument {
        val file = File(context.cacheDir, "plain.pdf")
        // Version 1.6 is set so the opened document reports PDF_1_6, which the first assertion
        // relies on.
        PDDocument().use { it.addPage(PDPage()); it.version = 1.6f; it.save(file) }
        return PdfDocumentLoader.openDocument(context, Uri.fromFile(file)) as InternalPdfDocument
    }

    @Test
    fun savingWithTheDocumentsOwnPasswordVersionAndPermissionsNeedsNoSecurityOptions() {
        val document = document()
        assertEquals(PdfVersion.PDF_1_6, document.pdfVersion)
        // The options come from the document itself, so nothing differs and the result is null.
        assertNull(DocumentSaveOptionsMapper.createSecurityOptions(document, document.getSaveOptions(false)))
        assertNull(DocumentSaveOptionsMapper.createSecurityOptions(null, document.getSaveOptions(false)))
    }

    @Test(expected = InvalidPSPDFKitLicenseException::class)
    fun aNewPasswordNeedsTheDocumentEditingFeatureWhichTheLicenceLacks() {
        val document = document()
        // Only the password differs from the document's own options, and that alone triggers the
        // licence check.
        DocumentSaveOptionsMapper.createSecurityOptions(document, DocumentSaveOptions("new secret", document.permissions, false, document.pdfVersion))
    }
}
