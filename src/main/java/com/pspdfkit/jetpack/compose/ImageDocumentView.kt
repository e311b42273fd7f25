package com.pspdfkit.jetpack.compose

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import app.document.connection.ComposePdfFragment
import com.pspdfkit.R
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.ImageDocumentLoader
import com.pspdfkit.ui.PdfUiFragmentBuilder

/**
 * A Jetpack Compose wrapper for PSPDFKit UI's ImageDocumentView.
 *
 *
 * This composable allows displaying an image document inside a Jetpack Compose UI layout.
 *
 * Note: This function can only be used in activities that are inheriting [androidx.fragment.app.FragmentActivity].
 *
 * @param imageUri The [android.net.Uri] of the document that should be displayed.
 * @param modifier An optional modifier for the ImageDocumentView.
 * @param manager An invisible wrapper for everything document (or annotation) related.
 */
@Composable
fun ImageDocumentView(
    imageUri: Uri,
    modifier: Modifier = Modifier,
    manager: DocumentManager = getDefaultDocumentManager()
) {
    val context = LocalContext.current
    // A default configuration is built from the context, then turned into the image-specific
    // configuration before it is put into state.
    val baseConfig = PdfActivityConfiguration.Builder(context).build()
    val composeConfig = ImageDocumentLoader.getDefaultImageDocumentActivityConfiguration(baseConfig)
    val state = rememberDocumentState(imageUri, composeConfig)
    ImageDocumentView(state, modifier, manager)
}

/**
 * A Jetpack Compose wrapper for PSPDFKit UI's ImageDocumentView.
 *
 *
 * This composable allows displaying an image document inside a Jetpack Compose UI layout.
 *
 * Note: This function can only be used in activities that are inheriting [androidx.fragment.app.FragmentActivity].
 *
 * @param documentState The [DocumentState] of the document that stores the [android.net.Uri] and configuration.
 * You can create a [DocumentState] holder by using [rememberDocumentState] function.
 * @param modifier An optional modifier for the ImageDocumentView.
 * @param manager An invisible wrapper for everything document (or annotation) related.
 */
@Composable
fun ImageDocumentView(
    documentState: DocumentState,
    modifier: Modifier = Modifier,
    manager: DocumentManager = getDefaultDocumentManager()
) {
    val context = LocalContext.current
    // The fragment transaction below needs the activity's supportFragmentManager, so any other
    // context fails here with NonFragmentActivityException.
    val activity = context as? FragmentActivity ?: throw NonFragmentActivityException()

    // In case the configuration or document states change, a new fragment will be instantiated.
    val fragment = remember(documentState.documentUri, documentState.configuration) {
        PdfUiFragmentBuilder.fromImageUri(activity, documentState.documentUri)
            .fragmentClass(ComposePdfFragment::class.java)
            .configuration(documentState.configuration)
            .build()
    }

    AndroidView(
        factory = {
            FragmentContainerView(it)
                .apply {
                    // This id must match the one passed to replace() below, otherwise the
                    // transaction has no container to place the fragment into.
                    id = R.id.pspdf__compose_fragment_container
                }
        },
        modifier = modifier
    )

    // Keyed on the fragment, so listeners are re-attached and the transaction re-run only when a
    // new fragment is remembered.
    LaunchedEffect(fragment) {
        // The cast may fail, so errors while connecting the fragment are caught and ignored.
        runCatching {
            // Manually cast the PdfFragment that is handling document events.
            val pdfFragment = fragment as ComposePdfFragment
            // Listeners are set before the transaction is committed, so they are in place before
            // the fragment is attached.
            pdfFragment.documentListener = manager.documentListener
            pdfFragment.annotationListener = manager.annotationListener

            // Mutate the state, pass the PSPDFKit PdfFragment to be stored
            documentState.documentConnection = fragment
        }
        // This runs even when the connection step failed, so the document is still shown, just
        // without listeners or a connection in the state.
        activity.supportFragmentManager.beginTransaction().replace(R.id.pspdf__compose_fragment_container, fragment).commit()
    }
}
