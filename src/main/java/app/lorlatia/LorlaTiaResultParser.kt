/*
 * Holds what LorlaTiaCommand.parseResult needs to decode a native content-editing result: the
 * deserializer for the JSON body and a callback invoked with the decoded object and the raw native
 * result. extractJson supplies the JSON text and can be overridden.
 */
package app.lorlatia

import com.pspdfkit.exceptions.PSPDFKitException
import com.pspdfkit.internal.jni.NativeContentEditingResult
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer

open class LorlaTiaResultParser(
    resultDeserializer: DeserializationStrategy<Any>,
    onResultConverted: (resultObject: Any?, nativeResult: NativeContentEditingResult) -> Unit)
{
    val resultDeserializer: DeserializationStrategy<Any>
    val onResultConverted: (resultObject: Any?, nativeResult: NativeContentEditingResult) -> Unit
    init {
        this.resultDeserializer = resultDeserializer
        this.onResultConverted = onResultConverted
    }

    /**
     * Uses a callback that ignores both arguments, for callers that only need decoding.
     */
    constructor(serializer: KSerializer<Any>) : this(serializer, { _, _ -> })

    open fun extractJson(nativeResult: NativeContentEditingResult): String {
        // A null or empty payload is treated as missing, so decoding is never attempted on it and
        // an exception is thrown instead.
        val resultJson: String? = nativeResult.jsonData?.takeIf { it.isNotEmpty() }
        return resultJson ?: throw PSPDFKitException("LorlaTia - JSON response == " + nativeResult.jsonData)
    }
}
