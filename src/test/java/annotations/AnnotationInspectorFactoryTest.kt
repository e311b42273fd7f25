/*
 * Checks which inspector views AnnotationInspectorFactory builds for a tool and how a picked value
 * flows back. A fake AnnotationCreationController keeps colour and thickness, and a registry set
 * on the PdfFragment hands out an InkConfiguration only for INK. With preview, colour, thickness
 * and opacity supported, the factory builds a preview, a colour picker and two sliders; with
 * colour alone it builds a colour grid directly. Picked values reach both the controller and the
 * AnnotationPreferencesManager under tool and variant. NOTE, which the registry answers with null,
 * gets no views.
 */
package annotations

import android.graphics.Color
import android.view.View
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.configuration.AnnotationAlphaConfiguration
import com.pspdfkit.annotations.configuration.AnnotationColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.annotations.configuration.AnnotationPreviewConfiguration
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.annotations.configuration.AnnotationThicknessConfiguration
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorDetailView
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView
import com.pspdfkit.ui.inspector.views.InkAnnotationPreviewInspectorView
import com.pspdfkit.ui.inspector.views.SliderPickerInspectorView
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnotationInspectorFactoryTest {
    /**
     * One variant is used for every view lookup and preference key.
     */
    private val variant = AnnotationToolVariant.defaultVariant()
    private val pdfFragment = PdfFragment()
    /**
     * A real preferences manager, so the tests can read back what the factory stored.
     */
    private val preferences = AnnotationPreferencesManager()

    /** The ink configuration the host would hand in: its supported properties, colours, thickness, opacity, preview. */
    private class InkConfiguration(vararg supported: AnnotationProperty, val preview: Boolean) :
        AnnotationColorConfiguration, AnnotationThicknessConfiguration, AnnotationAlphaConfiguration, AnnotationPreviewConfiguration {
        // EnumSet.copyOf on a plain list throws IllegalArgumentException when the list is empty,
        // so every InkConfiguration must name at least one supported property.
        private val properties = EnumSet.copyOf(supported.toList())
        override fun getSupportedProperties(): EnumSet<AnnotationProperty> = properties
        override fun getForceDefaults() = false
        override fun isZIndexEditingEnabled() = true
        override fun getAvailableColors() = listOf(Color.RED, Color.BLUE)
        override fun customColorPickerEnabled() = false
        // These thickness and opacity ranges are the limits the factory receives; the tests check
        // only the values picked within them.
        override fun getMinThickness() = 1f
        override fun getMaxThickness() = 40f
        override fun getMinAlpha() = 0.1f
        override fun getMaxAlpha() = 1f
        override fun isPreviewEnabled() = preview
    }

    /**
     * Only colour and thickness are kept; every other setter drops its value, so these two are the
     * ones a pick can be checked against.
     */
    private val controller = object : AnnotationCreationController {
        // Red and 5 are the starting values; the thickness slider must first show 5.
        var colorValue = Color.RED
        var thicknessValue = 5f
        override fun getFragment(): PdfFragment = pdfFragment
        override fun getAnnotationPreferences() = preferences
        override fun getColor() = colorValue
        override fun setColor(color: Int) { colorValue = color }
        override fun getFillColor() = Color.TRANSPARENT
        override fun setFillColor(color: Int) {}
        override fun getOutlineColor() = Color.TRANSPARENT
        override fun setOutlineColor(color: Int) {}
        override fun getThickness() = thicknessValue
        override fun setThickness(thickness: Float) { thicknessValue = thickness }
        override fun getTextSize() = 12f
        override fun setTextSize(textSize: Float) {}
        override fun getAlpha() = 1f
        override fun setAlpha(alpha: Float) {}
        override fun getFont() = Font("Roboto")
        override fun setFont(font: Font) {}
        override fun getOverlayText() = ""
        override fun setOverlayText(overlayText: String) {}
        override fun getRepeatOverlayText() = false
        override fun setRepeatOverlayText(repeatOverlayText: Boolean) {}
        override fun getBorderStylePreset() = BorderStylePreset.SOLID
        override fun setBorderStylePreset(preset: BorderStylePreset) {}
        override fun getLineEnds() = Pair(LineEndType.NONE, LineEndType.NONE)
        override fun setLineEnds(lineEnd1: LineEndType, lineEnd2: LineEndType) {}
        override fun setMeasurementValueConfiguration(configuration: MeasurementValueConfiguration) {}
    }

    private fun factoryFor(configuration: InkConfiguration): AnnotationInspectorFactory {
        // setup() takes the activity through its start, and commitNow attaches the fragment at
        // once, before the factory is built.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(pdfFragment, "pdf").commitNow()
        // Answers only INK requests whose class the configuration implements, with isInstance
        // guarding the unchecked cast. Any other type or class gets null.
        pdfFragment.annotationConfiguration = object : AnnotationConfigurationRegistry {
            @Suppress("UNCHECKED_CAST")
            override fun <T> get(type: AnnotationType, configurationClass: Class<T>): T? =
                if (type == AnnotationType.INK && configurationClass.isInstance(configuration)) configuration as T else null
        }
        return AnnotationInspectorFactory(controller)
    }

    @Test
    fun inkInspectorShowsPreviewColourThicknessAndOpacityAndWritesPickedValues() {
        val factory = factoryFor(InkConfiguration(AnnotationProperty.COLOR, AnnotationProperty.THICKNESS,
            AnnotationProperty.ANNOTATION_ALPHA, preview = true))
        val views = factory.createInspectorViews(AnnotationTool.INK, variant)
        // The two sliders share a class, so position tells them apart: index 2 is thickness.
        assertEquals(listOf(InkAnnotationPreviewInspectorView::class.java, ColorPickerInspectorView::class.java,
            SliderPickerInspectorView::class.java, SliderPickerInspectorView::class.java), views.map { it.javaClass })

        val thickness = views[2] as SliderPickerInspectorView
        // The controller's 5f is shown on the slider as the whole number 5.
        assertEquals(5, thickness.value)
        // One setValue writes 12f to the controller and also stores it in the preferences for INK
        // and this variant.
        thickness.setValue(12)
        assertEquals(12f, controller.thicknessValue)
        assertEquals(12f, preferences.get(AnnotationTool.INK, variant, AnnotationProperty.THICKNESS))
    }

    @Test
    fun aLoneColourPickerBecomesTheColourGridAndNotesGetNoInspector() {
        val factory = factoryFor(InkConfiguration(AnnotationProperty.COLOR, preview = false))
        val views = factory.createInspectorViews(AnnotationTool.INK, variant)
        assertEquals(1, views.size)
        // With colour the only supported property and no preview, the factory returns the detail
        // grid itself as the single view.
        val grid = views[0] as ColorPickerInspectorDetailView
        (grid.getChildAt(2) as View).performClick()
        // Clicking the grid child at index 2 picks blue, which reaches controller and preferences
        // just as the slider value did.
        assertEquals(Color.BLUE, controller.colorValue)
        assertEquals(Color.BLUE, preferences.get(AnnotationTool.INK, variant, AnnotationProperty.COLOR))

        // The registry returns null for NOTE, and without a configuration the factory builds no
        // views.
        assertTrue(factory.createInspectorViews(AnnotationTool.NOTE, variant).isEmpty())
    }
}
