/*
 * Exposes PDF document-info metadata. The standard getters read the cached string map, while get
 * and getMetadata read through the native handle. Every setter funnels into set, which writes to
 * the native handle, mirrors known keys into the cache and marks unsaved changes under the
 * object's lock. Dates pass through the native date utilities, and keywords are kept as one
 * comma-joined string.
 */
package adapter.annotation

import android.text.TextUtils
import com.pspdfkit.document.PdfValue
import com.pspdfkit.document.metadata.DocumentPdfMetadata
import com.pspdfkit.internal.jni.NativeDateUtilities
import conversion.fromNative
import conversion.toNative
import document.PdfDocument2
import java.util.Date

class DocumentPdfMetadataImpl(document: PdfDocument2, isWritable: Boolean) : DocumentMetadataBase(document, isWritable), DocumentPdfMetadata {
    override fun get(key: String): PdfValue? {
        // Reads through the native handle, not the cached map, so keys outside KNOWN_KEYS are
        // found too.
        return fromNative(nativeMetadata.getFromPDF(key, 0))
    }

    override fun getAuthor(): String? {
        return metadataMap["Author"]
    }

    override fun getCreationDate(): Date? {
        // A missing entry returns null without calling the parser; otherwise the stored PDF date
        // string is parsed by the native utility.
        return if (metadataMap["CreationDate"] == null) {
            null
        } else {
            NativeDateUtilities.stringToPdfDate(metadataMap["CreationDate"])
        }
    }

    override fun getCreator(): String? {
        return metadataMap["Creator"]
    }

    override fun getKeywords(): List<String>? {
        return if (metadataMap["Keywords"] == null) {
            null
        } else {
            val keywordsList = ArrayList<String>()
            val keywordString = metadataMap["Keywords"]

            // Try to extract all keywords, filtered by comma.
            for (keyword in keywordString!!.split(Companion.KEYWORD_SEPARATOR_REGEX.toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()) {
                // Pieces left empty by adjacent commas, as in "a,,b", are skipped here, so only
                // "a" and "b" are kept.
                if (!TextUtils.isEmpty(keyword)) {
                    keywordsList.add(keyword)
                }
            }
            // An empty stored string gives null, but a string of only commas such as ",," still
            // gives an empty list, since every piece is dropped.
            if (keywordString.isEmpty()) null else keywordsList
        }
    }

    /**
     * Retrieves currently defined metadata entries.
     *
     * @return a map containing defined metadata
     */
    override fun getMetadata(): Map<String, PdfValue> {
        // A fresh map is built on each call, so later calls to set don't alter a map already
        // returned.
        val result: MutableMap<String, PdfValue> = HashMap()
        synchronized(this) {
            // Keys whose value converts to null are left out of the result.
            for (key in nativeMetadata.getTopLevelKeysFromPDF(0)) {
                val pdfValue = fromNative(nativeMetadata.getFromPDF(key, 0))
                if (pdfValue != null) {
                    result[key] = pdfValue
                }
            }
        }
        return result
    }

    override fun getModificationDate(): Date? {
        return if (metadataMap["ModDate"] == null) {
            null
        } else {
            NativeDateUtilities.stringToPdfDate(metadataMap["ModDate"])
        }
    }

    override fun getProducer(): String? {
        return metadataMap["Producer"]
    }

    override fun getSubject(): String? {
        return metadataMap["Subject"]
    }

    override fun getTitle(): String? {
        return metadataMap["Title"]
    }

    /**
     * Sets a value for a key.
     *
     * @param key   the key to set
     * @param value the corresponding value
     */
    override fun set(key: String, value: PdfValue?) {
        // Checked before taking the lock, so a read-only instance throws without touching native
        // or cached state.
        if (!isWritable) {
            throw UnsupportedOperationException("Document metadata are read-only!")
        }
        synchronized(this) {
            // The cache mirrors only KNOWN_KEYS, so the getters like getTitle stay in step after a
            // set, while other keys live only on the native side.
            nativeMetadata.setInPDF(key, toNative(value), 0)
            if (KNOWN_KEYS.contains(key)) {
                if (value == null) {
                    metadataMap.remove(key)
                } else {
                    metadataMap[key] = value.getString()
                }
            }
            // Set on every call, even when the value written equals the old one.
            unsavedChanges = true
        }
    }

    override fun setAuthor(author: String?) {
        set("Author", if (author == null) null else PdfValue(author))
    }

    override fun setCreationDate(creationDate: Date?) {
        // A null date clears the entry; otherwise the date is stored as the native utility's PDF
        // date string.
        if (creationDate == null) {
            set("CreationDate", null)
        } else {
            set("CreationDate", PdfValue(NativeDateUtilities.pdfDateToString(creationDate)))
        }
    }

    override fun setCreator(creator: String?) {
        set("Creator", if (creator == null) null else PdfValue(creator))
    }

    override fun setKeywords(keywords: List<String?>?) {
        if (keywords == null || keywords.isEmpty()) {
            set("Keywords", null)
        } else {
            val buffer = StringBuilder()

            for (i in keywords.indices) {
                // Null or empty items are left out, so ["a", null, "b"] becomes "a,b", which
                // getKeywords splits back into "a" and "b".
                if (!TextUtils.isEmpty(keywords!![i])) {
                    buffer.append(keywords[i])
                    if (i < keywords.size - 1) {
                        buffer.append(",")
                    }
                }
            }
            set("Keywords", PdfValue(buffer.toString()))
        }
    }

    override fun setModificationDate(modificationDate: Date?) {
        if (modificationDate == null) {
            set("ModDate", null)
        } else {
            set("ModDate", PdfValue(NativeDateUtilities.pdfDateToString(modificationDate)))
        }
    }

    override fun setProducer(producer: String?) {
        set("Producer", if (producer == null) null else PdfValue(producer))
    }

    override fun setSubject(subject: String?) {
        set("Subject", if (subject == null) null else PdfValue(subject))
    }

    override fun setTitle(title: String?) {
        set("Title", if (title == null) null else PdfValue(title))
    }

    companion object {
        // Keys that are also kept in the metadata map
        val KNOWN_KEYS: List<String> = listOf("Title", "Author", "Subject", "Keywords", "Creator",
                "Producer", "CreationDate", "ModDate")

        /**
         * Matches a comma with any whitespace around it, so "a , b" splits into "a" and "b".
         */
        private const val KEYWORD_SEPARATOR_REGEX = "\\s*,\\s*"
    }
}
