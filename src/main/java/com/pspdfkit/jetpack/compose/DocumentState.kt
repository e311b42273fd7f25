package com.pspdfkit.jetpack.compose

import android.net.Uri
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import app.document.connection.DocumentConnectionImpl

/**
 * Controls and observes state of the [DocumentView].
 */
class DocumentState(

    /**
     * A URI to PDF file which will be shown to the user.
     */
    val documentUri: Uri,

    /**
     * Fragment's customization. See [PdfActivityConfiguration.Builder].
     */
    val configuration: PdfActivityConfiguration

) {

    /**
     * Returns fragment connection. This method shouldn't be used as
     * [DocumentConnection] cannot instantiate it's internal fragment. Please check
     * [saver] docs for more details.
     *
     * @return An instance of the connection.
     */
    var documentConnection: DocumentConnection = DocumentConnectionImpl()
        /**
         * Only DocumentView assigns this, after its fragment is built. A state restored through
         * saver starts again with a fresh DocumentConnectionImpl.
         */
        internal set

    /**
     * Entries are read back by position: index 0 is the URI string and index 1 the configuration.
     * The save and restore lists must keep that order, and both values must be savable by the
     * saved-state registry.
     */
    companion object {

        /**
         * As we can't save [DocumentConnection] state we recreate it with the whole state object if
         * our Composable is recreated. Only the document URI and the configuration are saved.
         */
        val saver = listSaver<DocumentState, Any>(
            save = { listOf(it.documentUri.toString(), it.configuration) },
            restore = { DocumentState(Uri.parse(it[0] as String), it[1] as PdfActivityConfiguration) }
        )
    }
}
