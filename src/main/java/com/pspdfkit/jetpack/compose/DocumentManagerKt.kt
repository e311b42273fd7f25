@file:JvmName("DocumentManagerKt")

package com.pspdfkit.jetpack.compose

import androidx.compose.runtime.Composable
import app.document.connection.DocumentManagerImpl

/**
 * Get default `DocumentManager` if there is a need for using the defaults for
 * listener definitions or for starting a new instance the initialization parameters
 * aren't meant to be changed.
 */
@Composable
fun getDefaultDocumentManager(
    documentListener: DocumentListener = DefaultListeners.documentListeners(),
    annotationListener: AnnotationListener = DefaultListeners.annotationListeners()
): DocumentManager = DocumentManagerImpl(documentListener, annotationListener)
