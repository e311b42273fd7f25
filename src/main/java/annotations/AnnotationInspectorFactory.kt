/*
 * Builds the ordered list of inspector views for the tool and variant currently driving an
 * AnnotationCreationController. Each property section asks annotationConfiguration whether the
 * property is supported and then fetches its typed configuration. A picker is built only when that
 * configuration has usable values. Each picker's listener first stores the chosen value in
 * preferencesManager for that tool and variant, then applies it to the controller. Sections run in
 * a fixed order, so the views appear in that order. If the color picker ends up as the only view,
 * it is replaced by the bare color grid before the alpha slider is appended.
 */
package annotations

import android.view.View

import com.pspdfkit.R
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.configuration.AnnotationAlphaConfiguration
import com.pspdfkit.annotations.configuration.AnnotationBorderStyleConfiguration
import com.pspdfkit.annotations.configuration.AnnotationColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationFillColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationFontConfiguration
import com.pspdfkit.annotations.configuration.AnnotationLineEndsConfiguration
import com.pspdfkit.annotations.configuration.AnnotationOutlineColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationOverlayTextConfiguration
import com.pspdfkit.annotations.configuration.AnnotationPreviewConfiguration
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.annotations.configuration.AnnotationTextSizeConfiguration
import com.pspdfkit.annotations.configuration.AnnotationThicknessConfiguration
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorDetailView
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView
import com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView
import com.pspdfkit.ui.inspector.views.EraserPreviewInspectorView
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView
import com.pspdfkit.ui.inspector.views.FreeTextAnnotationPreviewInspectorView
import com.pspdfkit.ui.inspector.views.InkAnnotationPreviewInspectorView
import com.pspdfkit.ui.inspector.views.LineEndTypePickerInspectorView
import com.pspdfkit.ui.inspector.views.MeasurementValueConfigurationPickerListener
import com.pspdfkit.ui.inspector.views.RedactionAnnotationPreviewInspectorView
import com.pspdfkit.ui.inspector.views.ScaleSelectPickerInspectorView
import com.pspdfkit.ui.inspector.views.ShapeAnnotationPreviewInspectorView
import com.pspdfkit.ui.inspector.views.SliderPickerInspectorView
import com.pspdfkit.ui.inspector.views.TextInputInspectorView
import com.pspdfkit.ui.inspector.views.TogglePickerInspectorView
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import com.pspdfkit.ui.special_mode.controller.base.FragmentSpecialModeController

import app.annotation.layout.ResourceUtils
import geometry.shape.MeasurementTools
import measurement.MeasurementState
import app.ui.inspector.InspectorDividerView
import app.ui.inspector.MeasurementHeaderView

/**
 * Builds inspector pickers on top of CameraUnavailable, which supplies annotationConfiguration,
 * preferencesManager, context and the shared picker helpers used below. The creation controller is
 * both the source of current values and the target of every listener.
 */
class AnnotationInspectorFactory(val controller: AnnotationCreationController) : CameraUnavailable(controller) {

    /**
     * Exposes the creation controller as the special-mode controller, so
     * specialModeController.fragment used by the scale picker resolves through the same
     * controller.
     */
    override val specialModeController: FragmentSpecialModeController
        get() = controller

    /**
     * Returns a picker for one end of a line, or null when LINE_ENDS is unsupported or no line
     * ends are configured. start picks the title and view id, and start together with callout
     * picks which element of controller.lineEnds the listener writes.
     */
    fun createLineEndPicker(
        tool: AnnotationTool,
        annotationToolVariant: AnnotationToolVariant,
        value: LineEndType,
        start: Boolean,
        callout: Boolean,
    ): LineEndTypePickerInspectorView? {
        // Stays null unless every check below passes, so callers can hand the result straight to
        // the collector.
        var picker: LineEndTypePickerInspectorView? = null
        if (!annotationConfiguration.isAnnotationPropertySupported(
                tool,
                annotationToolVariant,
                AnnotationProperty.LINE_ENDS,
            )
        ) return picker

        // May be null even when LINE_ENDS is supported; that case falls through to a null return
        // below.
        val configuration =
            annotationConfiguration.get(tool, annotationToolVariant, AnnotationLineEndsConfiguration::class.java)
        // The title follows start only, so a callout picker built with start false is titled as
        // the line end.
        val title = ResourceUtils.getString(
            context,
            if (start) R.string.pspdf__picker_line_start else R.string.pspdf__picker_line_end,
        )
        // The listener writes the first element when exactly one of start and callout is true, and
        // the second otherwise. For example, start false with callout true writes first, and start
        // false with callout false writes second. The untouched element is re-read from
        // controller.lineEnds, so the other end keeps its current value.
        val listener =
            LineEndTypePickerInspectorView.LineEndTypePickerListener { _, lineEnd: LineEndType ->
                if (start && !callout || !start && callout) {
                    // Stores the pair for this tool and variant before applying it, so preferences
                    // and controller hold the same pair.
                    preferencesManager.setLineEnds(tool, annotationToolVariant, lineEnd, controller.lineEnds.second)
                    controller.setLineEnds(lineEnd, controller.lineEnds.second)
                } else {
                    preferencesManager.setLineEnds(
                        tool,
                        annotationToolVariant,
                        controller.lineEnds.first,
                        lineEnd,
                    )
                    // Keeps the existing start type and replaces only the end type.
                    controller.setLineEnds(controller.lineEnds.first, lineEnd)
                }
            }
        // An empty availableLineEnds list yields no picker rather than an empty one.
        if (configuration != null && configuration.availableLineEnds.isNotEmpty()) {
            picker = LineEndTypePickerInspectorView(
                context,
                title,
                configuration.availableLineEnds,
                value,
                start,
                listener,
            ).apply {
                // Distinct ids for the start and end pickers let both sit in the same inspector
                // without clashing.
                id =
                    if (start) R.id.pspdf__annotation_inspector_view_line_start_picker else R.id.pspdf__annotation_inspector_view_line_end_picker
            }
        }
        return picker
    }

    /**
     * Assembles the views for one tool and variant; returns an empty list for SIGNATURE and NOTE
     * and otherwise adds each supported picker in a fixed order.
     */
    override fun createInspectorViews(
        annotationTool: AnnotationTool,
        annotationToolVariant: AnnotationToolVariant,
    ): List<View> {

        if (annotationTool === AnnotationTool.SIGNATURE || annotationTool === AnnotationTool.NOTE) return emptyList()

        // Views are added straight to this list for the header, previews, divider and color
        // picker, and through inspectorViewCollector for the remaining pickers.
        val views = ArrayList<View>()

        // Measurement tools get a header first, so it sits above the preview and scale picker.
        if (MeasurementTools.isMeasurementTool(annotationTool)) {
            views.add(MeasurementHeaderView(context))
        }

        // A preview is shown only when this configuration exists and has previews enabled;
        // otherwise no preview view is added at all.
        val previewConfiguration =
            annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationPreviewConfiguration::class.java)
        // Only the shape preview uses the annotation type, which is derived from the tool.
        val annotationType: AnnotationType = annotationTool.toAnnotationType()

        if (previewConfiguration != null && previewConfiguration.isPreviewEnabled) {
            // Tools not listed here get no preview even when previews are enabled.
            when (annotationTool) {
                AnnotationTool.FREETEXT -> views.add(FreeTextAnnotationPreviewInspectorView(context, controller))
                AnnotationTool.INK, AnnotationTool.MAGIC_INK -> views.add(
                    InkAnnotationPreviewInspectorView(
                        context,
                        controller,
                    ),
                )
                // One shape preview class covers all five shape tools and is told which shape
                // through annotationType.
                AnnotationTool.LINE, AnnotationTool.SQUARE, AnnotationTool.CIRCLE, AnnotationTool.POLYGON, AnnotationTool.POLYLINE ->
                    views.add(
                        ShapeAnnotationPreviewInspectorView(context, annotationType, controller),
                    )
                AnnotationTool.REDACTION -> views.add(RedactionAnnotationPreviewInspectorView(context, controller))
                // The eraser preview needs the thickness configuration, so without one no eraser
                // preview is added.
                AnnotationTool.ERASER -> {
                    val eraserConfiguration =
                        annotationConfiguration.get(
                            annotationTool,
                            annotationToolVariant,
                            AnnotationThicknessConfiguration::class.java,
                        )
                    if (eraserConfiguration != null) {
                        views.add(
                            EraserPreviewInspectorView(
                                context,
                                controller,
                                eraserConfiguration,
                            ),
                        )
                    }
                }
                else -> {}
            }
        }

        // Wraps the same views list; every optional picker below is passed to it, including null
        // results.
        val inspectorViewCollector = PropertyInspectorViewCollector(views)

        // The scale picker appears only when SCALE is supported for this tool and variant.
        if (annotationConfiguration.isAnnotationPropertySupported(
                annotationTool,
                annotationToolVariant,
                AnnotationProperty.SCALE,
            )
        ) {
            // A null event is replaced by MeasurementValueConfiguration.defaultConfiguration(), so
            // the controller always receives a configuration.
            val listener =
                MeasurementValueConfigurationPickerListener { event ->
                    val measurementValueConfiguration = (
                        event
                            ?: MeasurementValueConfiguration.defaultConfiguration()
                        )
                    controller.setMeasurementValueConfiguration(measurementValueConfiguration)
                }
            // Starts from the shared MeasurementState.currentConfiguration and gets this factory
            // plus the fragment's measurementValueConfigurationEditor.
            val scaleSelectionPicker: ScaleSelectPickerInspectorView = ScaleSelectPickerInspectorView(
                context,
                ResourceUtils.getString(context, R.string.pspdf__picker_scale),
                MeasurementState.currentConfiguration,
                this,
                specialModeController.fragment.measurementValueConfigurationEditor,
                listener,
            )
            inspectorViewCollector(scaleSelectionPicker)
        }

        // For measurement tools a divider separates the header, preview and scale block from the
        // property pickers that follow.
        if (MeasurementTools.isMeasurementTool(annotationTool)) {
            val divider = InspectorDividerView(context)
            views.add(divider)
        }

        // Seeds the font picker's initial selection from the controller.
        var currentFont: Font = controller.font
        // Persists the font for this tool and variant, then applies it to the controller.
        val fontPickerListener =
            FontPickerInspectorView.FontPickerListener { selectedFont ->
                preferencesManager.setFont(
                    annotationTool,
                    annotationToolVariant,
                    selectedFont,
                )
                controller.font = selectedFont
            }

        // Holds the font picker, which is null when FONT is unsupported, its configuration is
        // missing, or no fonts are available.
        val textSizeEditor: View? =
            if (annotationConfiguration.isAnnotationPropertySupported(
                    annotationTool,
                    annotationToolVariant,
                    AnnotationProperty.FONT,
                )
            ) {
                val configuration =
                    annotationConfiguration.get(
                        annotationTool,
                        annotationToolVariant,
                        AnnotationFontConfiguration::class.java,
                    )
                if (configuration != null && configuration.availableFonts.isNotEmpty()) {
                    if (currentFont == null) {
                        currentFont = configuration.defaultFont
                    }
                    // Starts on the current font and lists only the configured fonts.
                    FontPickerInspectorView(context, configuration.availableFonts, currentFont, fontPickerListener).apply {
                        id = R.id.pspdf__annotation_inspector_view_font_picker
                    }
                } else {
                    null
                }
            } else {
                null
            }
        inspectorViewCollector(textSizeEditor)

        // The overlay text editor starts from the controller's current text.
        var overlayText: String? = controller.overlayText
        val textInputListener =
            TextInputInspectorView.TextInputListener { _, value ->
                preferencesManager.setOverlayText(annotationTool, annotationToolVariant, value)
                controller.overlayText = value
            }

        // Requires OVERLAY_TEXT support and an AnnotationOverlayTextConfiguration; otherwise no
        // editor is added.
        val overlayTextEditor: View? =
            if (annotationConfiguration.isAnnotationPropertySupported(
                    annotationTool,
                    annotationToolVariant,
                    AnnotationProperty.OVERLAY_TEXT,
                )
            ) {
                val configuration =
                    annotationConfiguration.get(
                        annotationTool,
                        annotationToolVariant,
                        AnnotationOverlayTextConfiguration::class.java,
                    )
                // A null overlay text is shown as an empty string, so the editor always receives a
                // non-null starting value.
                if (overlayText == null) {
                    overlayText = ""
                }
                if (configuration != null) {
                    TextInputInspectorView(
                        context,
                        ResourceUtils.getString(context, R.string.pspdf__edit_menu_overlay_text),
                        overlayText,
                        textInputListener,
                    ).apply { id = R.id.pspdf__annotation_inspector_view_overlay_text_picker }
                } else {
                    null
                }
            } else {
                null
            }

        inspectorViewCollector(overlayTextEditor)

        // The toggle starts from the controller's current repeat setting.
        var repeatOverlayText: Boolean = controller.repeatOverlayText
        val repeatTextInputListener =
            TogglePickerInspectorView.TogglePickerListener { _, value ->
                preferencesManager.setRepeatOverlayText(annotationTool, annotationToolVariant, value)
                controller.repeatOverlayText = value
            }

        // The repeat toggle needs REPEAT_OVERLAY_TEXT support and the same overlay text
        // configuration as the editor above. It can therefore appear without the editor only if
        // OVERLAY_TEXT itself is unsupported.
        val repeatOverlayTextEditor: View? =
            if (annotationConfiguration.isAnnotationPropertySupported(
                    annotationTool,
                    annotationToolVariant,
                    AnnotationProperty.REPEAT_OVERLAY_TEXT,
                ) &&
                annotationConfiguration.get(
                    annotationTool,
                    annotationToolVariant,
                    AnnotationOverlayTextConfiguration::class.java,
                ) != null
            ) {
                // Built with two empty strings between the title and the current value.
                TogglePickerInspectorView(
                    context,
                    ResourceUtils.getString(context, R.string.pspdf__edit_menu_repeat_overlay_text),
                    "",
                    "",
                    repeatOverlayText,
                    repeatTextInputListener,
                ).apply { id = R.id.pspdf__annotation_inspector_view_repeat_overlay_text_picker }
            } else {
                null
            }

        inspectorViewCollector(repeatOverlayTextEditor)

        // color is read again before the color grid is built, because a listener may have changed
        // controller.color by then.
        var color = controller.color

        val colorPickerListener = ColorPickerInspectorView.ColorPickerListener { _, colorToBe ->
            preferencesManager.setColor(
                annotationTool,
                annotationToolVariant,
                colorToBe,
            )
            controller.color = colorToBe
        }

        // Delegates to getColorPicker with the color configuration, the current color, whether
        // TEXT_SIZE is supported and the listener.
        val colorPicker: ColorPickerInspectorView? =
            if (annotationConfiguration.isAnnotationPropertySupported(
                    annotationTool,
                    annotationToolVariant,
                    AnnotationProperty.COLOR,
                )
            ) {
                getColorPicker(
                    annotationConfiguration.get(
                        annotationTool,
                        annotationToolVariant,
                        AnnotationColorConfiguration::class.java,
                    ),
                    color,
                    annotationConfiguration.isAnnotationPropertySupported(
                        annotationTool,
                        annotationToolVariant,
                        AnnotationProperty.TEXT_SIZE,
                    ),
                    colorPickerListener,
                )
            } else {
                null
            }

        // Records that the color picker went into views; the check after the line-end section
        // relies on this flag.
        var colorPickerExists: Boolean = false
        if (colorPicker != null) {
            colorPickerExists = true
            // Added directly rather than through the collector, so the flag above reflects exactly
            // this add.
            views.add(colorPicker)
        }

        // Outline color follows the same pattern as fill color below: support check, configuration
        // check, validation, a detail view, then the wrapping picker.
        var outlineColor = controller.outlineColor

        val outlineColorPickerListener = ColorPickerInspectorView.ColorPickerListener { _, colorToBe ->
            preferencesManager.setOutlineColor(
                annotationTool,
                annotationToolVariant,
                colorToBe,
            )
            controller.outlineColor = colorToBe
        }

        val outlineColorPicker: View? =
            if (annotationConfiguration.isAnnotationPropertySupported(
                    annotationTool,
                    annotationToolVariant,
                    AnnotationProperty.OUTLINE_COLOR,
                )
            ) {
                val configuration =
                    annotationConfiguration.get(
                        annotationTool,
                        annotationToolVariant,
                        AnnotationOutlineColorConfiguration::class.java,
                    )
                // Requires a configuration whose outline colors pass CameraUnavailable.hasColors;
                // otherwise no picker is added.
                if (configuration != null && CameraUnavailable.hasColors(configuration.availableOutlineColors)) {
                    // The current outline color is checked against the configured colors before
                    // any view is built from it.
                    CameraUnavailable.validateColor(outlineColor, configuration.availableOutlineColors)
                    // customColorPickerEnabled() chooses between the custom detail view and the
                    // plain palette detail view, which gets false as its last argument.
                    val detailView: ColorPickerInspectorView.ColorPickerDetailView =
                        if (configuration.customColorPickerEnabled()) {
                            CustomColorPickerInspectorDetailView(
                                context,
                                configuration.availableOutlineColors,
                                outlineColor,
                            )
                        } else {
                            ColorPickerInspectorDetailView(
                                context,
                                configuration.availableOutlineColors,
                                outlineColor,
                                false,
                            )
                        }
                    // The detail view is embedded in the picker, and the picker's listener
                    // receives the selected color.
                    ColorPickerInspectorView(
                        context,
                        ResourceUtils.getString(context, R.string.pspdf__edit_menu_outline_color),
                        configuration.availableOutlineColors,
                        outlineColor,
                        detailView,
                        outlineColorPickerListener,
                    ).apply { id = R.id.pspdf__annotation_inspector_view_outline_color_picker }
                } else {
                    null
                }
            } else {
                null
            }
        inspectorViewCollector(outlineColorPicker)

        // The main fill picker and the line-end fill picker below both write through setFillColor
        // and controller.fillColor, so they edit one shared fill value.
        var fillColor = controller.fillColor

        val fillColorPickerListener = ColorPickerInspectorView.ColorPickerListener { _, colorToBe ->
            preferencesManager.setFillColor(
                annotationTool,
                annotationToolVariant,
                colorToBe,
            )
            controller.fillColor = colorToBe
        }

        val fillColorPicker: View? =
            if (annotationConfiguration.isAnnotationPropertySupported(
                    annotationTool,
                    annotationToolVariant,
                    AnnotationProperty.FILL_COLOR,
                )
            ) {
                val configuration =
                    annotationConfiguration.get(
                        annotationTool,
                        annotationToolVariant,
                        AnnotationFillColorConfiguration::class.java,
                    )
                // A missing fill configuration, or one whose colors fail hasColors, hides the fill
                // picker.
                if (configuration != null && CameraUnavailable.hasColors(configuration.availableFillColors)) {
                    CameraUnavailable.validateColor(fillColor, configuration.availableFillColors)
                    val detailView: ColorPickerInspectorView.ColorPickerDetailView =
                        if (configuration.customColorPickerEnabled()) {
                            CustomColorPickerInspectorDetailView(
                                context,
                                configuration.availableFillColors,
                                fillColor,
                            )
                        } else {
                            ColorPickerInspectorDetailView(
                                context,
                                configuration.availableFillColors,
                                fillColor,
                                false,
                            )
                        }
                    ColorPickerInspectorView(
                        context,
                        ResourceUtils.getString(context, R.string.pspdf__edit_menu_fill_color),
                        configuration.availableFillColors,
                        fillColor,
                        detailView,
                        fillColorPickerListener,
                    ).apply { id = R.id.pspdf__annotation_inspector_view_fill_color_picker }
                } else {
                    null
                }
            } else {
                null
            }
        inspectorViewCollector(fillColorPicker)

        // The thickness slider starts from the controller's current value.
        var thickness = controller.thickness

        // Slider values are ints converted to Float, so the stored thickness is always a whole
        // number of points.
        val thicknessPickerListener =
            SliderPickerInspectorView.SliderPickerListener { _, value ->
                preferencesManager.setThickness(
                    annotationTool,
                    annotationToolVariant,
                    value.toFloat(),
                )
                controller.thickness = value.toFloat()
            }

        val thicknessPicker: View? =
            if (annotationConfiguration.isAnnotationPropertySupported(
                    annotationTool,
                    annotationToolVariant,
                    AnnotationProperty.THICKNESS,
                )
            ) {
                val configuration =
                    annotationConfiguration.get(
                        annotationTool,
                        annotationToolVariant,
                        AnnotationThicknessConfiguration::class.java,
                    )
                // The slider appears only for a non-empty range. For example, min 5 and max 5
                // yields no slider.
                if (configuration != null && configuration.minThickness < configuration.maxThickness) {
                    // Bounds and start are truncated to Int. For example, a 1.5 to 40.0 range and
                    // a thickness of 2.7 give a slider from 1 to 40 starting at 2.
                    SliderPickerInspectorView(
                        context,
                        ResourceUtils.getString(context, R.string.pspdf__picker_thickness),
                        ResourceUtils.getString(context, R.string.pspdf__unit_pt),
                        configuration.minThickness.toInt(),
                        configuration.maxThickness.toInt(),
                        thickness.toInt(),
                        thicknessPickerListener,
                    ).apply { id = R.id.pspdf__annotation_inspector_view_thickness_picker }
                } else {
                    null
                }
            } else {
                null
            }
        inspectorViewCollector(thicknessPicker)

        // The text size slider mirrors the thickness slider: whole-point values, shown only when
        // min is below max.
        var textSize = controller.textSize

        val textSizePickerListener =
            SliderPickerInspectorView.SliderPickerListener { _, value ->
                preferencesManager.setTextSize(
                    annotationTool,
                    annotationToolVariant,
                    value.toFloat(),
                )
                controller.textSize = value.toFloat()
            }

        val textSizeEditorImpl: View? =
            if (annotationConfiguration.isAnnotationPropertySupported(
                    annotationTool,
                    annotationToolVariant,
                    AnnotationProperty.TEXT_SIZE,
                )
            ) {
                val textSizeConfiguration =
                    annotationConfiguration.get(
                        annotationTool,
                        annotationToolVariant,
                        AnnotationTextSizeConfiguration::class.java,
                    )

                // Equal or inverted bounds hide the slider. Bounds and the current size are
                // truncated with toInt.
                if (textSizeConfiguration != null && textSizeConfiguration.minTextSize < textSizeConfiguration.maxTextSize) {
                    SliderPickerInspectorView(
                        context,
                        ResourceUtils.getString(context, R.string.pspdf__size),
                        ResourceUtils.getString(context, R.string.pspdf__unit_pt),
                        textSizeConfiguration.minTextSize.toInt(),
                        textSizeConfiguration.maxTextSize.toInt(),
                        textSize.toInt(),
                        textSizePickerListener,
                    ).apply { id = R.id.pspdf__annotation_inspector_view_text_size_picker }
                } else {
                    null
                }
            } else {
                null
            }
        inspectorViewCollector(textSizeEditorImpl)

        // The border style picker starts from the controller's current preset.
        var borderStylePreset = controller.borderStylePreset

        val borderStylePresetListener =
            BorderStylePickerInspectorView.BorderStylePickerListener { _, value ->
                preferencesManager.setBorderStylePreset(
                    annotationTool,
                    annotationToolVariant,
                    value,
                )
                controller.borderStylePreset = value
            }

        val borderStylePicker: View? =
            if (annotationConfiguration.isAnnotationPropertySupported(
                    annotationTool,
                    annotationToolVariant,
                    AnnotationProperty.BORDER_STYLE,
                )
            ) {
                // getBorderStylePickerInspectorView receives the border style configuration, which
                // may be null, along with the current preset and the listener.
                getBorderStylePickerInspectorView(
                    annotationConfiguration.get(
                        annotationTool,
                        annotationToolVariant,
                        AnnotationBorderStyleConfiguration::class.java,
                    ),
                    borderStylePreset,
                    borderStylePresetListener,
                )
            } else {
                null
            }
        inspectorViewCollector(borderStylePicker)

        // Add line end pickers
        when (annotationTool) {
            // Line and polyline get both end pickers plus the line-end fill color. The callout
            // gets a single picker, and other tools get none.
            AnnotationTool.LINE, AnnotationTool.POLYLINE -> {
                // start true, callout false: the picker edits lineEnds.first. The !! throws if
                // either end is null, so both must be set for these tools.
                inspectorViewCollector(
                    createLineEndPicker(
                        annotationTool,
                        annotationToolVariant,
                        controller.lineEnds.first!!,
                        true,
                        false,
                    ),
                )
                // start false, callout false: the picker edits lineEnds.second.
                inspectorViewCollector(
                    createLineEndPicker(
                        annotationTool,
                        annotationToolVariant,
                        controller.lineEnds.second!!,
                        false,
                        false,
                    ),
                )

                // Read after the fill picker above was built; nothing here has changed
                // controller.fillColor yet, so it matches fillColor.
                val lineEndsFillColor = controller.fillColor

                val lineEndsFillColorPickerListener =
                    ColorPickerInspectorView.ColorPickerListener { _, value ->
                        preferencesManager.setFillColor(
                            annotationTool,
                            annotationToolVariant,
                            value,
                        )
                        controller.fillColor = value
                    }

                // Gated on LINE_ENDS_FILL_COLOR, yet it reuses AnnotationFillColorConfiguration
                // and its availableFillColors.
                val lineEndsFillColorPicker: View? =
                    if (annotationConfiguration.isAnnotationPropertySupported(
                            annotationTool,
                            annotationToolVariant,
                            AnnotationProperty.LINE_ENDS_FILL_COLOR,
                        )
                    ) {
                        val configuration =
                            annotationConfiguration.get(
                                annotationTool,
                                annotationToolVariant,
                                AnnotationFillColorConfiguration::class.java,
                            )
                        if (configuration != null && CameraUnavailable.hasColors(configuration.availableFillColors)) {
                            CameraUnavailable.validateColor(lineEndsFillColor, configuration.availableFillColors)
                            val detailView: ColorPickerInspectorView.ColorPickerDetailView =
                                if (configuration.customColorPickerEnabled()) {
                                    CustomColorPickerInspectorDetailView(
                                        context,
                                        configuration.availableFillColors,
                                        lineEndsFillColor,
                                    )
                                } else {
                                    ColorPickerInspectorDetailView(
                                        context,
                                        configuration.availableFillColors,
                                        lineEndsFillColor,
                                        false,
                                    )
                                }
                            // Same construction as the main fill picker, but with the line-ends
                            // title and its own view id.
                            ColorPickerInspectorView(
                                context,
                                ResourceUtils.getString(context, R.string.pspdf__picker_line_ends_fill_color),
                                configuration.availableFillColors,
                                lineEndsFillColor,
                                detailView,
                                lineEndsFillColorPickerListener,
                            ).apply { id = R.id.pspdf__annotation_inspector_view_line_end_fill_color_picker }
                        } else {
                            null
                        }
                    } else {
                        null
                    }

                inspectorViewCollector(lineEndsFillColorPicker)
            }

            // start false, callout true: the listener writes lineEnds.first, which is also the
            // starting value, while the title and id are those of the end picker.
            AnnotationTool.FREETEXT_CALLOUT ->
                inspectorViewCollector(
                    createLineEndPicker(
                        annotationTool,
                        annotationToolVariant,
                        controller.lineEnds.first!!,
                        false,
                        true,
                    ),
                )

            else -> {}
        }

        // When the color picker is the only view, show the color grid directly instead.
        if (colorPickerExists && views.size == 1) {
            // This branch runs only when the color picker is the single view. That means no
            // header, preview, scale, divider or other picker was added. Because only the picker
            // went into views, only it is removed below.
            color = controller.color

            // The grid is not wrapped in a ColorPickerInspectorView, so it gets its own listener
            // with the same persist-then-apply order.
            val foregroundColorPickerListener =
                ColorPickerInspectorView.ColorPickerListener { _, value ->
                    preferencesManager.setColor(
                        annotationTool,
                        annotationToolVariant,
                        value,
                    )
                    controller.color = value
                }

            val foregroundColorPicker: ColorPickerInspectorDetailView? =
                if (annotationConfiguration.isAnnotationPropertySupported(
                        annotationTool,
                        annotationToolVariant,
                        AnnotationProperty.COLOR,
                    )
                ) {
                    val configuration =
                        annotationConfiguration.get(
                            annotationTool,
                            annotationToolVariant,
                            AnnotationColorConfiguration::class.java,
                        )
                    // Repeats the configuration checks; if they fail, the earlier color picker is
                    // kept.
                    if (configuration != null && CameraUnavailable.hasColors(configuration.availableColors)) {
                        // The color is validated against the configured palette before the grid is
                        // built from it.
                        CameraUnavailable.validateColor(color, configuration.availableColors)
                        ColorPickerInspectorDetailView(
                            context,
                            configuration.availableColors,
                            color,
                            false,
                        ).apply {
                            // The grid takes its listener through setOnColorPickedListener because
                            // its constructor takes none.
                            setOnColorPickedListener(foregroundColorPickerListener)
                            id = R.id.pspdf__annotation_inspector_view_foreground_color_picker
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            if (foregroundColorPicker != null) {
                // Removing the lone picker and adding the grid keeps the list at one view. For
                // example, a tool supporting only COLOR and ANNOTATION_ALPHA with no preview goes
                // from [colorPicker] to [grid], and later to [grid, alphaPicker].
                views.clear()
                views.add(foregroundColorPicker)
            }
        }

        // The alpha section comes after the single-view check, so an alpha slider never blocks the
        // collapse to the color grid and always sits last.
        var alpha = controller.alpha

        // The slider works in whole numbers that are divided by 100 for storage. For example, 75
        // is stored and applied as 0.75.
        val alphaPickerListener =
            SliderPickerInspectorView.SliderPickerListener { _, value ->
                preferencesManager.setAlpha(
                    annotationTool,
                    annotationToolVariant,
                    value.toFloat() / 100f,
                )
                controller.alpha = value.toFloat() / 100
            }

        val alphaPicker: View? =
            if (annotationConfiguration.isAnnotationPropertySupported(
                    annotationTool,
                    annotationToolVariant,
                    AnnotationProperty.ANNOTATION_ALPHA,
                )
            ) {
                // getAlphaPicker gets the alpha configuration, which may be null, the controller's
                // fractional alpha and the listener.
                getAlphaPicker(
                    annotationConfiguration.get(
                        annotationTool,
                        annotationToolVariant,
                        AnnotationAlphaConfiguration::class.java,
                    ),
                    alpha,
                    alphaPickerListener,
                )
            } else {
                null
            }
        inspectorViewCollector(alphaPicker)

        // Returns views in insertion order, which is the display order of the inspector.
        return views
    }
}
