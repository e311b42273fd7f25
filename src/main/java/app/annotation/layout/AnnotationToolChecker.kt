package app.annotation.layout

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.jni.NativeLicense
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.jni.NativeSignatureFeatureAvailability
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import java.util.EnumSet

/**
 * The licence-feature checker handed out by `SdkSingletons.getRenderCache()`: answers whether the
 * current licence unlocks a feature. It reads the licensed features once, from the native licence.
 */
class AnnotationToolChecker {
    private var licensedFeatures: EnumSet<NativeLicenseFeatures>? = NativeLicense.features()

    @Synchronized
    fun canUseFeature(feature: NativeLicenseFeatures): Boolean = licensedFeatures?.contains(feature) == true

    fun isFeatureEnabled(feature: NativeLicenseFeatures): Boolean = canUseFeature(feature)

    fun isEnabled(feature: NativeLicenseFeatures): Boolean = canUseFeature(feature)

    fun hasLicenseFeature(feature: NativeLicenseFeatures): Boolean = canUseFeature(feature)

    /** Whether annotations may be created, changed or removed at all. */
    val isAnnotationEditingAllowed: Boolean
        get() = canUseFeature(NativeLicenseFeatures.ANNOTATION_EDITING)

    fun canEditAnnotations(): Boolean = isAnnotationEditingAllowed

    fun canEditAnnotation(annotation: Annotation): Boolean = isAnnotationEditingAllowed

    fun canEdit(document: PdfDocument?, annotation: Annotation): Boolean = canEditAnnotation(annotation)

    /** Editable needs the licence and a type that the configuration doesn't leave out. */
    fun canEdit(configuration: PdfConfiguration, annotation: Annotation): Boolean =
        canEditAnnotation(annotation) && canRender(configuration, annotation)

    /** Drawing needs no licence: only a type that the configuration doesn't leave out. */
    fun canRender(configuration: PdfConfiguration, annotation: Annotation): Boolean =
        annotation.type !in configuration.excludedAnnotationTypes

    /** Whether the app draws form widgets itself (cached), which needs the forms licence feature. */
    fun isEnabled(configuration: PdfConfiguration): Boolean = canUseFeature(NativeLicenseFeatures.ACRO_FORMS)

    /** Content editing ("LorlaTia") needs its licence feature. */
    fun isLorlaTiaEnabled(configuration: PdfConfiguration): Boolean = canUseFeature(NativeLicenseFeatures.CONTENT_EDITING)

    /** A creation tool needs the editing licence and a configuration that allows annotation editing. */
    fun isAnnotationToolEnabled(configuration: PdfConfiguration, tool: AnnotationTool): Boolean =
        isAnnotationEditingAllowed && configuration.isAnnotationEditingEnabled

    /** Whether the licence unlocks signing, electronically or digitally. */
    fun isSignatureFeatureEnabled(): Boolean = getSignatureFeatureAvailability() != NativeSignatureFeatureAvailability.NONE

    fun getSignatureFeatureAvailability(): NativeSignatureFeatureAvailability = when {
        canUseFeature(NativeLicenseFeatures.ELECTRONIC_SIGNATURES) -> NativeSignatureFeatureAvailability.ELECTRONICSIGNATURES
        canUseFeature(NativeLicenseFeatures.DIGITAL_SIGNATURES) -> NativeSignatureFeatureAvailability.LEGACYSIGNATURES
        else -> NativeSignatureFeatureAvailability.NONE
    }

    /** Drops the licensed features; a released checker grants nothing. */
    @Synchronized
    fun release() {
        licensedFeatures = null
    }
}
