@file:JvmName("DocumentStateKt")

package com.pspdfkit.jetpack.compose

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.pspdfkit.configuration.activity.PdfActivityConfiguration

/**
 * Create a [DocumentState] state object which controls what is shown to the user. See
 * [DocumentState.saver] for saving implementation.
 *
 * @param documentUri A URI to PDF file which will be shown to the user.
 * @param configuration Fragment's customization. See [PdfActivityConfiguration.Builder]. You can
 * instantiate [PdfActivityConfiguration] with value from the method [LocalContext] which consumes as default.
 */
@Composable
fun rememberDocumentState(
    documentUri: Uri,
    configuration: PdfActivityConfiguration = PdfActivityConfiguration.Builder(LocalContext.current).build()
): DocumentState = rememberSaveable(documentUri, configuration, saver = DocumentState.saver) {
    // The URI and configuration are also remember keys. Passing a different value for either
    // discards this state and builds a new one, along with a new connection.
    DocumentState(
        documentUri,
        configuration
    )
}
