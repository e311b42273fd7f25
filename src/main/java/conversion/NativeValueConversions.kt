package conversion

import com.pspdfkit.document.PdfValue
import com.pspdfkit.internal.jni.NativePdfObject

/**
 * Converts a native PDF object to a [PdfValue], arrays and dictionaries element by element.
 * A null object, or one holding no value, gives null; so do null elements, which are left out.
 */
fun fromNative(value: NativePdfObject?): PdfValue? = when {
    value == null -> null
    value.isString -> PdfValue(value.stringValue())
    value.isNumber -> PdfValue(value.doubleValue())
    value.isBoolean -> PdfValue(value.booleanValue())
    value.isArray -> PdfValue(value.arrayValue().mapNotNull { fromNative(it) })
    value.isDictionary -> PdfValue(value.dictionaryValue().mapNotNull { (k, v) -> fromNative(v)?.let { k to it } }.toMap())
    else -> null
}

/** Converts a [PdfValue] to the native object the native side takes; null stays null. */
fun toNative(value: PdfValue?): NativePdfObject? = when (value?.type) {
    null -> null
    PdfValue.PdfValueType.STRING -> NativePdfObject.create(value.string)
    PdfValue.PdfValueType.NUMBER -> NativePdfObject.create(value.double)
    PdfValue.PdfValueType.BOOLEAN -> NativePdfObject.create(value.boolean)
    PdfValue.PdfValueType.ARRAY -> NativePdfObject.create(value.array.map { toNative(it) })
    PdfValue.PdfValueType.DICTIONARY -> NativePdfObject.create(value.dictionary.mapValues { toNative(it.value) })
}
