package app.comparison

import android.net.Uri
import com.pspdfkit.R
import com.pspdfkit.ui.PdfFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * After the comparison document has been processed and saved, this class loads and displays the document in the comparator.
 */
internal class ComparisonFragmentLoader(private val dialog: ComparisonController) : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(o: Any) {
        // The upstream must emit the Uri of the processed file. Anything else throws
        // ClassCastException.
        val documentUri = o as Uri


        val pdfFragment =
            PdfFragment.newInstance(
                documentUri,
                dialog.configuration.configuration
            )
        // The fragment is stored before the transaction, so dialog.pdfFragment is the same
        // instance handed to replace.
        dialog.pdfFragment = pdfFragment
        // replace swaps out any earlier comparison fragment in the frame. commit applies the
        // change asynchronously.
        dialog.childFragmentManager
            .beginTransaction()
            .replace(
                R.id.pspdf__comparison_fragment_frame,
                dialog.pdfFragment,
                "com.pspdfkit.ui.PdfFragment"
            )
            .commit()
    }
}
