/*
 * Holds a fixed pair of document and annotation listeners to satisfy DocumentManager, and adds no
 * behaviour.
 */
package app.document.connection

import com.pspdfkit.jetpack.compose.AnnotationListener
import com.pspdfkit.jetpack.compose.DocumentListener
import com.pspdfkit.jetpack.compose.DocumentManager

class DocumentManagerImpl(
    override val documentListener: DocumentListener,
    override val annotationListener: AnnotationListener
): DocumentManager
