/*
 * Builds the inspector's picker views for annotation properties from what the creation
 * controller's fragment is configured with. Subclasses supply the special mode controller and the
 * view list for a tool and variant. The context, configuration registry and preferences are read
 * again through the creation controller on every access. Each picker factory returns null when its
 * configuration offers nothing to pick, so callers must drop null views.
 */
package annotations

import android.content.Context
import android.view.View
import app.annotation.layout.ResourceUtils
import com.pspdfkit.R
import com.pspdfkit.annotations.configuration.AnnotationAlphaConfiguration
import com.pspdfkit.annotations.configuration.AnnotationBorderStyleConfiguration
import com.pspdfkit.annotations.configuration.AnnotationColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager
import com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorDetailView
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView
import com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView
import com.pspdfkit.ui.inspector.views.SliderPickerInspectorView
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import com.pspdfkit.ui.special_mode.controller.base.FragmentSpecialModeController
import com.pspdfkit.utils.PdfLog

/**
 * Base of the inspector factories: the context, configurations and preferences of the controller's fragment, and
 * the pickers that several properties share.
 */
abstract class CameraUnavailable(private val creationController: AnnotationCreationController) {
    abstract val specialModeController: FragmentSpecialModeController

    /**
     * requireContext throws IllegalStateException while the fragment has no context, so pickers
     * can only be built while it is attached.
     */
    val context: Context
        get() = creationController.fragment.requireContext()

    /**
     * Throws IllegalStateException with this message, rather than returning null, when the
     * fragment has no registry.
     */
    val annotationConfiguration: AnnotationConfigurationRegistry
        get() = checkNotNull(creationController.fragment.annotationConfiguration) { "The fragment has no annotation configuration." }

    val preferencesManager: AnnotationPreferencesManager
        get() = creationController.annotationPreferences

    abstract fun createInspectorViews(annotationTool: AnnotationTool, annotationToolVariant: AnnotationToolVariant): List<View>

    /** The colour picker of the configuration's colours, or null when it lists none. */
    fun getColorPicker(
        configuration: AnnotationColorConfiguration?,
        color: Int,
        hasTextSize: Boolean,
        listener: ColorPickerInspectorView.ColorPickerListener,
    ): ColorPickerInspectorView? {
        // Both a missing configuration and a null or empty colour list end here, before any view
        // is built.
        if (configuration == null || !hasColors(configuration.availableColors)) return null
        // The result is ignored. An unoffered colour is only logged, and the picker is still built
        // with it.
        validateColor(color, configuration.availableColors)
        val detailView: ColorPickerInspectorView.ColorPickerDetailView =
            if (configuration.customColorPickerEnabled()) {
                CustomColorPickerInspectorDetailView(context, configuration.availableColors, color)
            } else {
                ColorPickerInspectorDetailView(context, configuration.availableColors, color, hasTextSize)
            }
        // The same colour list and current colour go to the row view and to its detail view, so
        // the two show the same choices.
        return ColorPickerInspectorView(context, ResourceUtils.getString(context, R.string.pspdf__picker_color),
            configuration.availableColors, color, detailView, listener)
    }

    /** The border style picker of the configuration's presets, or null when it lists none. */
    fun getBorderStylePickerInspectorView(
        configuration: AnnotationBorderStyleConfiguration?,
        preset: BorderStylePreset,
        listener: BorderStylePickerInspectorView.BorderStylePickerListener,
    ): View? {
        // An empty preset list gives no picker, the same as a missing configuration.
        if (configuration == null || configuration.borderStylePresets.isEmpty()) return null
        return BorderStylePickerInspectorView(context, ResourceUtils.getString(context, R.string.pspdf__picker_line_style),
            configuration.borderStylePresets, preset, listener)
    }

    /** The opacity slider in percent, or null when the configuration offers no range. */
    fun getAlphaPicker(
        configuration: AnnotationAlphaConfiguration?,
        alpha: Float,
        listener: SliderPickerInspectorView.SliderPickerListener,
    ): View? {
        // An empty or inverted range gives no slider. For example, min 1.0 with max 1.0 gives no
        // slider.
        if (configuration == null || configuration.minAlpha >= configuration.maxAlpha) return null
        // Fractions become whole percents and are truncated toward zero. For example, min 0.1, max
        // 1.0 and alpha 0.555 give a 10 to 100 slider set at 55.
        return SliderPickerInspectorView(context, ResourceUtils.getString(context, R.string.pspdf__picker_opacity), "%",
            (configuration.minAlpha * 100).toInt(), (configuration.maxAlpha * 100).toInt(), (alpha * 100).toInt(), listener)
    }

    companion object {
        @JvmStatic
        fun hasColors(colors: List<Int>?): Boolean = !colors.isNullOrEmpty()

        /** Logs a colour that the picker does not offer; the picker then shows none selected. */
        @JvmStatic
        fun validateColor(color: Int, colors: List<Int>): Boolean {
            // contains compares the whole Int, including the alpha byte, so two colours that
            // differ only in alpha count as different.
            val offered = colors.contains(color)
            if (!offered) PdfLog.w("PSPDFKit.Inspector", "Color %08x is not among the %d available colors.", color, colors.size)
            return offered
        }
    }
}
