/*
 * Obtains a timestamp token for signed data when the signer options carry timestamp authority
 * details. The native timestamper builds a JSON request whose query is Base64 text. The decoded
 * query is written to a cache file and posted with OkHttp. The server's raw reply is
 * Base64-encoded into a JSON response, which the native side turns into token bytes.
 */
package app.signing

import android.content.Context
import android.util.Base64
import app.timestamp.TimestampRequest
import app.timestamp.TimestampResponse
import com.pspdfkit.internal.jni.NativeDigitalSignatureBinaryResult
import com.pspdfkit.internal.jni.NativeTimestampAuthorityInfo
import com.pspdfkit.internal.jni.NativeTimestamper
import com.pspdfkit.signatures.SignerOptions
import java.io.File
import java.io.FileOutputStream
import kotlin.text.Charsets
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

class TimestampTokenLambda(
    val signerOptions: SignerOptions,
    val signedData : ByteArray?,
    val timestampService: SigningSetup,
    val context: Context,
) {
    /**
     * Returns null when the metadata or its timestamp data is absent; otherwise it returns the
     * token or throws.
     */
    operator fun invoke() : ByteArray?{
        signerOptions.metadata?.timestampData?.also {
                timestampData ->

            val tsaInfo = NativeTimestampAuthorityInfo(
                timestampData.url, timestampData.username, timestampData.password)
            val timestampRequestString = NativeTimestamper.generateTimestampRequest(
                tsaInfo,
                signedData!!,
                true)

            val timestampRequest = Json.decodeFromString<TimestampRequest>(timestampRequestString)

            // save timestampRequest as .tsq file
            val file = File(context.cacheDir, "timestamp_request.tsq")
            if (file.exists()) {
                file.delete()
            }
            val tsRequestByteArray = Base64.decode(timestampRequest.tsq, Base64.DEFAULT)
            val fos = FileOutputStream(file)
            fos.write(tsRequestByteArray)
            fos.close()

            val client = OkHttpClient()
            val body = file.asRequestBody()
            val request = Request.Builder()
                .url(timestampRequest.timestampServerUrl)
                .post(body)
                .addHeader("Content-Type", timestampRequest.contentType)
                .build()

            // execute() is synchronous, so invoke blocks its calling thread until the server
            // replies.
            val response: Response = client.newCall(request).execute()
            val tsResponseByteArray = Base64.encode(response.body?.bytes(), Base64.DEFAULT)

            // The response reuses the request's id and carries the HTTP status code alongside the
            // Base64 body text.
            val timestampResponse =
                TimestampResponse(
                    timestampRequest.id, response.code, tsResponseByteArray.toString(Charsets.UTF_8))

            val timestampResponseResult: NativeDigitalSignatureBinaryResult =
                NativeTimestamper.deserializeTimestampToken(
                    Json.encodeToString(timestampResponse))

            // A native deserialization error surfaces as a RuntimeException carrying its message.
            if (timestampResponseResult.hasError) {
                throw RuntimeException(timestampResponseResult.error?.errorMessage)
            }

            return timestampResponseResult.value
        }

        return null
    }

}
