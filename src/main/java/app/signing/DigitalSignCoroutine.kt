/*
 * Runs one digital signing pass over a form field of the output file. It builds native metadata
 * and a certificate chain, and prepares the field through a native signature creator. It then gets
 * the bytes to sign and signs them, either with a caller-supplied suspend block or locally with
 * the private key. A timestamp token is added, the result is wrapped in PKCS7 and written back
 * through the same data provider. Each native step that reports an error becomes a
 * RuntimeException, and any Exception in the pass ends at onError. DigitalSignCoroutine bundles
 * the same arguments so the pass can run as a suspend function over a CoroutineScope.
 */
package app.signing

import android.content.Context
import app.layout.info.ContentDataProvider
import com.pspdfkit.document.providers.ContentResolverDataProvider
import com.pspdfkit.internal.jni.NativeDataToSign
import com.pspdfkit.internal.jni.NativeDigitalSignatureCreator
import com.pspdfkit.internal.jni.NativePKCS7Creator
import com.pspdfkit.signatures.DigitalSignatureMetadata
import com.pspdfkit.signatures.DigitalSignatureType
import com.pspdfkit.signatures.SignerOptions
import com.pspdfkit.signatures.getX509Certificates
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

/**
 * Signs a file digitally using the provided options.
 *
 * @param context The context to be used for these operations.
 * @param options The options to configure the signing process.
 * @param onError A function to handle any errors that occur during signing.
 */
internal suspend fun digitalSign(
    owner: SigningSetup,
    context: Context,
    options: SignerOptions,
    onError: (Exception) -> Unit,

    type: DigitalSignatureType,
    onSign: (suspend (ByteArray, String) -> ByteArray)?,

    onComplete: () -> Unit,
) {
    try {
        // SigningSetup.prepare runs before any native object is created, and an exception from it
        // reaches onError like the later steps.
        SigningSetup.prepare(owner)

        // Options without metadata fall back to a default DigitalSignatureMetadata, and the
        // requested type is set on the native metadata before the creator is built from it.
        bridge.NativeMetadataFactory.create(context, options.metadata ?: DigitalSignatureMetadata())
            .also { it.type = NativeTypeMapper.toNativeSignatureType(type) }.let { metadata ->
                val certificateChain =
                    NativeTypeMapper.toNativeCertificates(ArrayList(options.certificates.ifEmpty {
                        // A non-empty certificate list is used as given. Only an empty list falls
                        // back to the private key's certificates, and with neither the pass stops
                        // with an exception.
                        options.privateKey?.getX509Certificates()
                            ?: throw RuntimeException("please provide either X509Certificate list or private key to proceed")
                    }))

                val digitalSignatureCreator =
                    NativeDigitalSignatureCreator.create(certificateChain, metadata)

                // Native results expose hasError, error and value, and each one is checked this
                // way; a null error message still produces a RuntimeException.
                if (digitalSignatureCreator.hasError) throw RuntimeException(digitalSignatureCreator.error?.errorMessage)


                digitalSignatureCreator.value?.let { creator ->
                    val dataProvider = ContentDataProvider(ContentResolverDataProvider(options.outputFile))
                    val nativeFormField =
                        options.signatureFormField.internal.nativeFormField

                    // prepareSignature must come before getDataToSign. Both, and finishSignature
                    // later, share one data provider and the field's name, so they act on the same
                    // field of the same output file.
                    val prepareSignatureResult =
                        creator.prepareSignature(nativeFormField, dataProvider)
                    if (prepareSignatureResult.hasError) throw RuntimeException(
                        prepareSignatureResult.error?.errorMessage
                    )

                    val formFieldName = nativeFormField.name
                    val dataToSignResult = creator.getDataToSign(formFieldName, dataProvider)
                    if (dataToSignResult.hasError) throw RuntimeException(dataToSignResult.error?.errorMessage)

                    val dataToSign = dataToSignResult.value
                    // When the native data is null, the PKCS7 step receives an empty array, while
                    // the local signer below receives null.
                    val dataToSignBytes = dataToSign?.data ?: byteArrayOf()

                    // When onSign is given, its result is the signature: the block runs on the IO
                    // dispatcher and this coroutine waits for it. A null onSign leaves signature
                    // null, so the private key path below runs.
                    var signature = onSign?.let {
                        CoroutineScope(Dispatchers.IO).async {
                            signHash(
                                it, dataToSign
                            )
                        }.await()
                    }


                    if (signature == null) {
                        try {
                            val key = options.privateKey?.privateKey
                                ?: throw RuntimeException("Private key in needed for signing")

                            // Initialize the signature object
                            val signatureData = dataToSign?.signerOptions?.hashAlgorithm?.name + "with" + key.algorithm
                            // The JCA name joins the hash name and the key algorithm, so hash
                            // SHA256 with an RSA key gives SHA256withRSA.
                            val signatureInstance = Signature.getInstance(signatureData)

                            signatureInstance.initSign(key)
                            signatureInstance.update(dataToSign?.data)

                            // Generate the digital signature
                            signature = signatureInstance.sign()
                        } catch (e: NoSuchAlgorithmException) {
                            // The three checked JCA failures are rewrapped with a message and the
                            // cause, then reach onError through the outer catch.
                            throw RuntimeException("No appropriate signature algorithm available.", e)
                        } catch (e: SignatureException) {
                            throw RuntimeException(
                                "Error while signing data.",
                                e
                            )
                        } catch (e: InvalidKeyException) {
                            throw RuntimeException(
                                "Error accessing private key.",
                                e
                            )
                        }
                    }
                    val nativeDocSigType = NativeTypeMapper.toNativeSignatureType(type)
                    // The timestamp request runs on the IO dispatcher and is awaited, so the
                    // token, which may be null, is settled before PKCS7 creation.
                    val signatureToken = CoroutineScope(Dispatchers.IO).async {
                        timestampToken(options, signature, owner, context)
                    }.await()
                    // PKCS7 creation and finishing happen only when the data to sign names a hash
                    // algorithm; otherwise the pass returns without calling onComplete or onError.
                    dataToSign?.signerOptions?.hashAlgorithm?.let {

                        // Create a PKCS7 signature using the signature.
                        val pkcs7CreatorResult = NativePKCS7Creator.createSignature(
                            nativeDocSigType,
                            signature,
                            dataToSignBytes,
                            certificateChain,
                            signatureToken,
                            it
                        )
                        if (pkcs7CreatorResult.hasError) throw RuntimeException(
                            pkcs7CreatorResult.error?.errorMessage
                        )

                        // Finish the signature by adding the PKCS7 signature to the document.
                        pkcs7CreatorResult.value?.let {
                            val finishSignatureResult =
                                creator.finishSignature(formFieldName, it, dataProvider)
                            if (finishSignatureResult.hasError) throw RuntimeException(
                                finishSignatureResult.error?.errorMessage
                            )
                            // onComplete runs only after finishSignature reports no error.
                            onComplete()
                        }


                    }

                }
            }
    } catch (e: Exception) {
        // Exceptions from every step above, including the rewrapped ones, go to onError and are
        // not rethrown; throwables that are not Exceptions are not caught here.
        onError(e)
    }
}

/** Signs with the caller's block; a missing hash algorithm name reaches it as an empty string. */
internal suspend fun signHash(block: suspend (ByteArray, String) -> ByteArray, dataToSign: NativeDataToSign?): ByteArray =
    SignHashLambda({ data, hashAlgorithmName -> block(data, hashAlgorithmName ?: "") }, dataToSign)()

/** The timestamp token for the signature, or null when the options name no timestamp authority. */
internal fun timestampToken(options: SignerOptions, signature: ByteArray?, owner: SigningSetup, context: Context): ByteArray? =
    TimestampTokenLambda(options, signature, owner, context)()

/**
 * The coroutine body `SigningManager.signDocument` launches: one [digitalSign] run whose failures
 * go to onFailure.
 */
internal class DigitalSignCoroutine(
    private val owner: SigningSetup,
    private val context: Context,
    private val options: SignerOptions,
    private val onFailure: (Throwable) -> Unit,
    private val type: DigitalSignatureType,
    private val customSigning: (suspend (ByteArray, String) -> ByteArray)?,
    private val onSuccess: () -> Unit,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    // Passes the stored fields to digitalSign unchanged. onFailure takes any Throwable, so it also
    // fits the Exception handler parameter.
    override suspend fun invoke(scope: CoroutineScope) {
        digitalSign(owner, context, options, onFailure, type, customSigning, onSuccess)
    }
}
