package app.comparison

import android.content.Context
import android.graphics.Matrix
import android.net.Uri
import com.pspdfkit.annotations.BlendMode
import com.pspdfkit.document.DocumentSource
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.processor.ComparisonDocument
import com.pspdfkit.document.processor.PagePdf
import com.pspdfkit.document.processor.PdfProcessor
import com.pspdfkit.document.processor.PdfProcessorTask
import java.io.File
import java.io.IOException

/**
 * Both helpers load and process on the calling thread and return a file Uri inside
 * context.filesDir.
 */
abstract class ComparisonProcessor
{
    companion object
    {

        /**
         * Creates a document with different stroke colors.
         *
         * @param context the context.
         * @param comparisonDocument the document and settings.
         * @param outputFileName the name of the new document.
         * @return the URI of the document file with the highlighted colors.
         */
        @Throws(IOException::class)
        fun createStrokeColorDocument(
            context: Context,
            comparisonDocument: ComparisonDocument,
            outputFileName: String
        ): Uri {
            // The output path is filesDir plus "<outputFileName>.pdf", so reusing a name targets
            // the same file.
            val outputFile: File = File(context.filesDir, "$outputFileName.pdf")
            val documentSource: DocumentSource = comparisonDocument.documentSource
            // The document loads synchronously here; load or processing failures surface to the
            // caller as the declared IOException.
            val document = PdfDocumentLoader.openDocument(context, documentSource)

            document.let {

                // The stroke color is changed only on comparisonDocument.pageIndex, and it is set
                // to comparisonDocument.lineColor.
                val pdfProcessorTask = PdfProcessorTask.fromDocument(it)
                    .changeStrokeColorOnPage(comparisonDocument.pageIndex, comparisonDocument.lineColor)
                // This returns once the output file is written, so the Uri below points at a
                // finished file.
                PdfProcessor.processDocument(pdfProcessorTask, outputFile)
                return Uri.fromFile(outputFile)
            }

        }


        /**
         * Merges two pages from different URI into a single document.
         *
         * @param context the context.
         * @param oldDocumentUri the left URI.
         * @param leftPageIndex the left page index.
         * @param newDocumentUri the right URI.
         * @param rightPageIndex the right page index.
         * @param outputFileName the name of the new document.
         * @return the URI of the merged document.
         */
        @Throws(IOException::class)
        fun mergePageIntoDocument(
            context: Context,
            oldDocumentUri: Uri,
            leftPageIndex: Int,
            newDocumentUri: Uri,
            rightPageIndex: Int,
            outputFileName: String,
            transformationMatrix: Matrix,
            blendMode: BlendMode
        ): Uri {
            val outputFile = File(context.filesDir, "$outputFileName.pdf")
            // The old document is the base, and its page at leftPageIndex receives the overlay.
            val document = PdfDocumentLoader.openDocument(context, oldDocumentUri)

            document.let {
                // The page at rightPageIndex of the new document is placed using
                // transformationMatrix, for example to align it with the old page.
                val page = PagePdf(context, newDocumentUri, rightPageIndex, transformationMatrix)

                // Merge the page onto a background document and create a file from it
                val outsideTransformation = PdfProcessorTask.fromDocument(it).mergePage(page, leftPageIndex, blendMode)
                PdfProcessor.processDocument(outsideTransformation, outputFile)
                return Uri.fromFile(outputFile)
            }
        }
    }
}
