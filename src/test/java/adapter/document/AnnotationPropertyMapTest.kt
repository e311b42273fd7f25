/*
 * Checks that AnnotationPropertyMap survives a round trip through a native annotation and that it
 * tracks edits. The first test fills a map with typed values and serialises it through
 * PropertySerializer into a BufferBuilder. It writes the bytes to a newly created circle with
 * updateProperties and loads a fresh map back with loadFromNative. The second test copies an
 * existing square's map and shows that only a pending change makes applyToAnnotation reach the
 * licence check.
 */
package adapter.document

import android.graphics.RectF
import buffer.BufferBuilder
import com.pspdfkit.annotations.AnnotationFlags
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.BorderStyle
import com.pspdfkit.annotations.measurements.MeasurementPrecision
import com.pspdfkit.annotations.measurements.Scale
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import com.pspdfkit.internal.jni.NativeAnnotationType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
class AnnotationPropertyMapTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun propertiesWrittenAsATableReadBackFromTheNativeAnnotation() {
        val document = AnnotatedPdfs.annotated(folder.root)
        val native = document.annotationManager
        val circle = native.createAnnotation(1, NativeAnnotationType.CIRCLE, null)
        // Keys are plain integers and each value keeps its own type, which the typed lookup at the
        // end relies on.
        val written = AnnotationPropertyMap().apply {
            setProperty(1, 1)
            setProperty(4, AnnotationType.CIRCLE)
            // RectF is left, top, right, bottom; top 90 lies above bottom 40, the same upward y
            // the manager test shows for PDF rectangles.
            setProperty(9, RectF(10f, 90f, 60f, 40f))
            // 0x8000FF00 is larger than Int.MAX_VALUE as a Long literal, so toInt() gives the
            // negative Int with alpha 0x80 and green 0xFF.
            setProperty(10, 0x8000FF00.toInt())
            setProperty(12, 0.5f)
            setProperty(14, BorderStyle.DASHED)
            setProperty(15, listOf(3, 1))
            setProperty(16, EnumSet.of(AnnotationFlags.PRINT, AnnotationFlags.LOCKED))
            setProperty(7, Date(1_700_000_000_000))
            setProperty(26, "Runway 27")
            setProperty(101, 2.5f)
            setProperty(9001, JSONObject().put("leg", 3))
            setProperty(11001, MeasurementPrecision.EIGHTHS_INCH)
            setProperty(11002, Scale(1f, Scale.UnitFrom.IN, 5f, Scale.UnitTo.MI))
        }
        val builder = BufferBuilder(64)
        builder.finish(PropertySerializer(written).serializeValues(builder))
        // The native annotation receives the values only as this byte array, never from the map
        // object itself.
        native.updateProperties(circle, null, builder.sizedByteArray())

        val read = AnnotationPropertyMap()
        read.loadFromNative(circle, native)
        // Key 9001 is left out because JSONObject has no value equality, so two equal objects
        // would still compare unequal; its content is checked on its own below.
        for (key in listOf(1, 4, 9, 10, 12, 14, 15, 16, 7, 26, 101, 11001, 11002)) {
            assertEquals("key $key", written.getProperty(key, Any::class.java), read.getProperty(key, Any::class.java))
        }
        assertEquals(3, (read.getProperty(9001, JSONObject::class.java) as JSONObject).getInt("leg"))
        // Loading is not an edit.
        assertFalse(read.hasChanges())
        // Asking for a type other than the stored String throws instead of converting.
        assertThrows(IllegalArgumentException::class.java) { read.getProperty(26, Int::class.javaObjectType) }
    }

    @Test
    fun changesAreTrackedAndTheirWriteIsRefusedWithoutLicence() {
        val document = AnnotatedPdfs.annotated(folder.root)
        val manager = document.annotationProvider
        // Index 0 on page 0 is the red square "sq-1".
        val square = manager.getAnnotations(0)[0]
        val properties = square.internal.propertyMap
        val heard = mutableListOf<Int>()
        // The listener records each key the copy sets, which shows what copyFrom carried over.
        val copy = AnnotationPropertyMap { key, _, _ -> heard += key }

        // Nothing changed: nothing is written and the licence is not asked.
        assertFalse(properties.applyToAnnotation(manager, square.internal.nativeAnnotation))
        copy.copyFrom(properties)
        assertEquals(properties, copy)
        // containsAll only demands these five keys; the copy may report more.
        assertTrue(heard.containsAll(listOf(0, 1, 4, 9, 10)))

        properties.setProperty(26, "Moved")
        assertTrue(properties.hasChanges())
        // With a change pending, the write reaches the licence check and throws before anything is
        // stored.
        assertThrows(InvalidPSPDFKitLicenseException::class.java) {
            properties.applyToAnnotation(manager, square.internal.nativeAnnotation)
        }
        // clearChanges only resets the tracking; the test does not check whether "Moved" stays in
        // the map.
        properties.clearChanges()
        assertFalse(properties.hasChanges())
    }
}
