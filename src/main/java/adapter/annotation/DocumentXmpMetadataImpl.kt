package adapter.annotation

import com.pspdfkit.document.PdfValue
import com.pspdfkit.document.metadata.DocumentXmpMetadata
import com.pspdfkit.internal.jni.NativeXMPMetadataRecord
import document.PdfDocument2

class DocumentXmpMetadataImpl(document: PdfDocument2, isWritable: Boolean) : DocumentMetadataBase(document, isWritable), DocumentXmpMetadata {
    /**
     * Retrieves a 'complex' entry value from the given key.
     *
     * @param key          an xml path to a key
     * @param xmlNamespace an xml namespace
     */
    override fun get(key: String, xmlNamespace: String): PdfValue? {
        // A missing record gives null; otherwise singleValue takes precedence over multipleValues.
        val nativeValue: NativeXMPMetadataRecord = nativeMetadata.getFromXMP(key, xmlNamespace, 0) ?: return null
        if (nativeValue.singleValue != null) {
            return PdfValue(nativeValue.singleValue)
        } else if (nativeValue.multipleValues != null) {
            val nativeMultipleValues = nativeValue.multipleValues
            val internalMultipleValues: MutableList<PdfValue> = ArrayList()
            // Each entry is a string map turned into a dictionary value, so the result is a list
            // of dictionaries.
            for (value in nativeMultipleValues) {
                val internalValue: MutableMap<String, PdfValue> = HashMap()
                for ((key1, value1) in value) {
                    internalValue[key1] = PdfValue(value1)
                }
                internalMultipleValues.add(PdfValue(internalValue))
            }
            return PdfValue(internalMultipleValues)
        }
        // A record with neither value also gives null.
        return null
    }

    /**
     * Sets a 'complex' entry with the specified key and prefix.
     *
     * @param key             an xml path to a key
     * @param value           the value to set
     * @param namespace       a namespace
     * @param namespacePrefix a corresponding namespace prefix
     */
    override fun set(key: String, value: String?, namespace: String, namespacePrefix: String) {
        if (!isWritable) {
            throw UnsupportedOperationException("Document metadata are read-only!")
        }
        synchronized(this) {
            // Only singleValue is set. This write does not touch metadataMap, so the PDF typed
            // getters do not see it.
            nativeMetadata.setInXMP(key, NativeXMPMetadataRecord(value, null, false), namespace, namespacePrefix, 0)
            unsavedChanges = true
        }
    }

}
