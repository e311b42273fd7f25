/*
 * Holds the state shared by the metadata readers and writers: a native metadata handle and a
 * key-to-string map, both taken from the document at construction.
 */
package adapter.annotation

import com.pspdfkit.internal.jni.NativeDocumentMetadata
import document.PdfDocument2

abstract class DocumentMetadataBase(document: PdfDocument2, // whether the metadata can be modified at all
                                    protected val isWritable: Boolean) {
    protected val nativeMetadata: NativeDocumentMetadata
    protected val metadataMap: HashMap<String, String>
    /**
     * Set by subclass setters under the lock on this object, and read or reset here under that
     * same lock.
     */
    protected var unsavedChanges = false

    init {
        nativeMetadata = NativeDocumentMetadata.create(document.getNativeDocument())
        metadataMap = document.getNativeDocument().getMetadata()
    }

    fun clearUnsavedChanges() {
        synchronized(this) { unsavedChanges = false }
    }

    fun hasUnsavedChanges(): Boolean {
        synchronized(this) { return unsavedChanges }
    }
}
