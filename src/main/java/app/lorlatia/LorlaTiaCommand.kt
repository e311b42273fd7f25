package app.lorlatia

import com.pspdfkit.exceptions.PSPDFKitException
import com.pspdfkit.internal.jni.NativeContentEditingCommand
import com.pspdfkit.internal.jni.NativeContentEditingResult
import com.pspdfkit.internal.jni.NativeContentEditor
import com.pspdfkit.utils.PdfLog
import kotlinx.serialization.KSerializer

/**
 * A native content-editing command: the payload is sent as JSON and the JSON result is decoded
 * with the command's serializers.
 */
abstract class LorlaTiaCommand {
    /** Returns the name of the command. */
    open fun getName(): String {
        return ""
    }

    /** Returns the native command ID behind this command. */
    abstract fun getCommand(): NativeContentEditingCommand

    /**
     * Returns the payload object for the native content editing command.
     */
    abstract fun getPayload(): Any

    /** Returns the serializer used to encode the payload. */
    abstract fun getPayloadSerializer(): KSerializer<Any>

    /**
     * Returns the serializer for the result of the native command.
     */
    abstract fun getResultSerializer(): KSerializer<Any>

    /**
     * Returns the converter that is called after a result has been parsed.
     *
     * The converter receives the object parsed from the result using kotlinx serialization
     * as well as the result from the native content editing system.
     */
    open fun getResultConverter(): ((resultObject: Any?, nativeResult: NativeContentEditingResult) -> Unit) {
        return resultHandler
    }

    /**
     * Parses the given native result through kotlinx serialization and calls the result converter
     * of this command with the parsed object.
     *
     * @param nativeResult The result that should be parsed.
     * @return The object representing the parsed result.
     * @throws PSPDFKitException if the native result contains an error.
     */
    fun parseResult(nativeResult: NativeContentEditingResult): Any? {
        val resultParser: LorlaTiaResultParser = this.createResultParser()
        val nativeError = nativeResult.error
        // The native error is checked before any JSON is read, so a failed command throws
        // PSPDFKitException rather than a decoding error.
        if (nativeError != null) {
            PdfLog.e("PSPDFKit.LorlaTia", nativeError)
            throw PSPDFKitException(nativeError)
        }

        val resultJson = resultParser.extractJson(nativeResult)
        // Decoding failures propagate from kotlinx serialization; the converter below only sees
        // successfully decoded objects.
        val resultObject: Any? = LorlaTiaJson.json.decodeFromString(resultParser.resultDeserializer, resultJson)
        resultParser.onResultConverted.invoke(resultObject, nativeResult)
        return resultObject
    }


    /**
     * Subclasses may return another parser, for example one that extracts the JSON differently.
     */
    open fun createResultParser(): LorlaTiaResultParser {
        return LorlaTiaResultParser(
            this.getResultSerializer(),
            this.getResultConverter()
        )
    }

    /**
     * Executes the command provided by [getCommand] with the serialized payload and returns the [NativeContentEditingResult].
     *
     * @param nativeContentEditor Native content editor object.
     */
    fun execute(
        nativeContentEditor: NativeContentEditor
    ): NativeContentEditingResult {
        val payloadJson =
            LorlaTiaJson.json.encodeToString(getPayloadSerializer(), getPayload())

        // The result is returned unchecked; errors surface only when it is passed to parseResult.
        val result: NativeContentEditingResult =
            nativeContentEditor.executeCommand(
                getCommand(),
                payloadJson)

        return result
    }

    /**
     * Default result handler, which does nothing with the result.
     */
    private val resultHandler: ((resultObject: Any?, nativeResult: NativeContentEditingResult) -> Unit) =
        { _: Any?, _: NativeContentEditingResult ->
    }
}
