package app.signing

import com.pspdfkit.internal.jni.NativeDataToSign

/**
 * Calls the signing block with the data to sign and the name of its hash algorithm.
 */
class SignHashLambda(
    val block: suspend (data: ByteArray, hashAlgorithmName: String?) -> ByteArray,
    val dataToSign: NativeDataToSign?,
){
    /**
     * Without dataToSign the block still runs, with an empty array and a null algorithm name.
     */
    suspend operator fun invoke() = block(
        dataToSign?.data ?: byteArrayOf(),
        dataToSign?.signerOptions?.hashAlgorithm?.name
    )
}
