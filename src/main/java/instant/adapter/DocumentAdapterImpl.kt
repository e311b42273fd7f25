package instant.adapter

import adapter.document.DocumentAnnotationManager
import adapter.document.PdfAnnotationWriter
import app.instant.AssetStore
import com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer
import document.PdfDocument2

/**
 * The annotation manager of an Instant document: the document's annotations as any document keeps them, with the
 * server document layer they sync through and the store of their assets.
 */
class DocumentAdapterImpl(
    document: PdfDocument2,
    val serverDocument: NativeServerDocumentLayer,
    val assetStore: AssetStore
) : DocumentAnnotationManager(document), PdfAnnotationWriter
