package bridge

import com.pspdfkit.annotations.measurements.Scale
import com.pspdfkit.internal.jni.NativeScale
import measurements.PathMeasurementFactory

/**
 * Converts public-API measurement values into their native counterparts.
 */
object NativeMetadataFactory {
    @JvmStatic
    fun createNativeScale(scale: Scale): NativeScale = NativeScale(PathMeasurementFactory.unitsPerPoint(scale))
}
