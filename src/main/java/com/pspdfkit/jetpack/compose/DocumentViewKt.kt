@file:JvmName("DocumentViewKt")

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
import com.pspdfkit.R
import com.pspdfkit.ui.PdfUiFragmentBuilder
import app.document.connection.ComposePdfFragment

/**
 * Shows the PDF document.
 *
 * @param documentUri The URI of the document that is displayed.
 * @param modifier Modifier used to adjust the layout algorithm or drawing content.
 * @param manager The implementation of `DocumentManager` interface which controls the listeners.
 */
@Composable
@Suppress("unused")
fun DocumentView(
    documentUri: Uri,
    modifier: Modifier = Modifier,
    manager: DocumentManager = getDefaultDocumentManager()
) = DocumentView(rememberDocumentState(documentUri), modifier, manager)

/**
 * Shows the PDF document.
 *
 * @param documentState The state of the `DocumentView`.
 * @param modifier Modifier used to adjust the layout algorithm or drawing content.
 * @param manager The implementation of `DocumentManager` interface which controls the listeners.
 */
@Composable
fun DocumentView(
    documentState: DocumentState,
    modifier: Modifier = Modifier,
    manager: DocumentManager = getDefaultDocumentManager()
) {
    val context = LocalContext.current
    // Fragments are hosted through the activity's fragment manager, so any other context type is
    // rejected here.
    val activity = context as? FragmentActivity ?: throw NonFragmentActivityException()

    val documentUri = documentState.documentUri
    val configuration = documentState.configuration

    /**
     * A new [fragment] instance is built whenever the document URI or the configuration changes.
     */
    val fragment = remember(documentUri, configuration) {
        PdfUiFragmentBuilder.fromUri(
            activity,
            documentUri
        ).apply {
            fragmentClass(ComposePdfFragment::class.java)
            configuration(configuration)
        }.build()
    }

    // Container view that the fragment is placed into below.
    AndroidView(
        factory = { viewContext ->
            FragmentContainerView(viewContext).apply {
                // The transaction below finds the container by this id, so it must be set in the
                // factory.
                id = R.id.pspdf__compose_fragment_container
            }
        },
        modifier = modifier
    )

    /**
     * The side-effect handler if anything changes - like our fragment. We have to
     * store fragment instance as documentState.documentConnection. This is done
     * whenever the fragment instance changes, in the lambda expression [LaunchedEffect.block].
     */
    LaunchedEffect(fragment) {

        /** [DocumentState.documentConnection] No way to instantiate [ComposePdfFragment] beforehand. */
        runCatching {
            // A failed cast is swallowed by runCatching. The listeners stay unset and
            // documentConnection keeps its old value, but the fragment is still committed.
            with(fragment as ComposePdfFragment) {
                documentListener = manager.documentListener
                annotationListener = manager.annotationListener
                documentState.documentConnection = this
            }
        }

        with(activity.supportFragmentManager.beginTransaction()) {
            // replace removes the fragment previously in this container, so a rebuilt fragment
            // takes its place instead of stacking on top.
            replace(R.id.pspdf__compose_fragment_container, fragment)
            // commit only schedules the transaction; it runs later on the main thread.
            commit()
        }
    }
}
