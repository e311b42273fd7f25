package app.signing

import com.pspdfkit.internal.jni.NativeSignatureType
import com.pspdfkit.internal.jni.NativeX509Certificate
import com.pspdfkit.signatures.DigitalSignatureType
import java.security.cert.X509Certificate

/** Converts the signing types of the public API into the native core's. */
object NativeTypeMapper {
    /** The two enums declare their constants in the same order. */
    fun toNativeSignatureType(type: DigitalSignatureType): NativeSignatureType = NativeSignatureType.values()[type.ordinal]

    /** Certificates in chain order, DER-encoded. */
    fun toNativeCertificates(certificates: ArrayList<X509Certificate>): ArrayList<NativeX509Certificate> =
        certificates.mapTo(ArrayList()) { NativeX509Certificate(it.encoded) }
}
