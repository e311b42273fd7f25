package bridge

import android.content.Context
import com.pspdfkit.annotations.measurements.Scale
import com.pspdfkit.internal.jni.NativeScale
import com.pspdfkit.internal.jni.NativeSignatureMetadata
import com.pspdfkit.signatures.DigitalSignatureMetadata
import measurements.PathMeasurementFactory

/**
 * Converts public-API measurement values into their native counterparts.
 */
object NativeMetadataFactory {
    @JvmStatic
    fun createNativeScale(scale: Scale): NativeScale = NativeScale(PathMeasurementFactory.unitsPerPoint(scale))

    /** The signer's name, reason and location as a signature dictionary records them. */
    @JvmStatic
    fun create(context: Context, metadata: DigitalSignatureMetadata): NativeSignatureMetadata =
        NativeSignatureMetadata(metadata.signerName, metadata.reason, metadata.location)
}
