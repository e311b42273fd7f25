/*
 * Converts values between the public PDF SDK types and their native JNI counterparts, with one
 * stateless static method per type pair and no state shared between calls. Enum pairs are matched
 * either by ordinal through enumByOrdinal or by an explicit when table. Depending on the method,
 * an unmatched constant throws, becomes UNKNOWN, or becomes null. Composite conversions build
 * native objects field by field: the page rendering config merges a render request's annotation
 * types, page rotation and flags, and the signature appearance copies its options and sends the
 * graphic and watermark through the appearance-stream conversion.
 */
package bridge

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import app.annotation.layout.MediaScanner
import app.layout.info.ContentDataProvider
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.note.AnnotationReviewSummary
import com.pspdfkit.annotations.note.AuthorState
import com.pspdfkit.document.PdfVersion
import com.pspdfkit.document.processor.PdfProcessorTask
import com.pspdfkit.document.processor.ocr.OcrLanguage
import com.pspdfkit.document.providers.ContentResolverDataProvider
import com.pspdfkit.forms.FormType
import com.pspdfkit.internal.jni.NativeAnnotationAppearanceStream
import com.pspdfkit.internal.jni.NativeAnnotationReviewSummary
import com.pspdfkit.internal.jni.NativeAnnotationType
import com.pspdfkit.internal.jni.NativeDataDescriptor
import com.pspdfkit.internal.jni.NativeEditingChange
import com.pspdfkit.internal.jni.NativeEditingOperation
import com.pspdfkit.internal.jni.NativeEncryptionAlgorithm
import com.pspdfkit.internal.jni.NativeFormRenderingConfig
import com.pspdfkit.internal.jni.NativeFormType
import com.pspdfkit.internal.jni.NativeHashAlgorithm
import com.pspdfkit.internal.jni.NativeImageFactory
import com.pspdfkit.internal.jni.NativeOcrLanguage
import com.pspdfkit.internal.jni.NativePDFVersion
import com.pspdfkit.internal.jni.NativePageRenderingConfig
import com.pspdfkit.internal.jni.NativePageRenderingFlags
import com.pspdfkit.internal.jni.NativePrivateKey
import com.pspdfkit.internal.jni.NativePrivateKeyEncoding
import com.pspdfkit.internal.jni.NativeProcessOperation
import com.pspdfkit.internal.jni.NativeRectDescriptor
import com.pspdfkit.internal.jni.NativeSignatureAppearance
import com.pspdfkit.internal.jni.NativeSignatureAppearanceMode
import com.pspdfkit.internal.jni.NativeSignatureBiometricProperties
import com.pspdfkit.internal.jni.NativeSignatureInputMethod
import com.pspdfkit.signatures.BiometricSignatureData
import com.pspdfkit.signatures.EncryptionAlgorithm
import com.pspdfkit.signatures.HashAlgorithm
import com.pspdfkit.signatures.SignatureAppearance
import com.pspdfkit.undo.EditingChange
import com.pspdfkit.undo.EditingOperation
import render.request.EditorRenderRequest
import render.request.RenderRequest
import java.security.KeyStore
import java.security.cert.CertificateEncodingException
import java.util.EnumSet

/**
 * Helper methods to convert objects between PSPDFKit Java objects and the native JNI objects.
 */
object PdfTypeConverters {

    /**
     * Gets an enum value for another enumerator type, made corresponding by sharing the same ordinal index.
     * Both enums are expected to declare their constants in the same order.
     */
    @JvmStatic
    fun <E : Enum<E>> enumByOrdinal(clazz1: Class<E>, from: Enum<*>): E {
        // Picks the constant at from's ordinal in clazz1's declared order, so the third constant
        // (ordinal 2) of from maps to the third constant of clazz1. If clazz1 has no constant at
        // that index, the array access throws ArrayIndexOutOfBoundsException.
        return clazz1.enumConstants.get(from.ordinal)
    }

    /** The constants of [clazz] named as those of [from]; both enums must share the names. */
    @JvmStatic
    fun <F : Enum<F>, E : Enum<E>> convertEnumSet(from: EnumSet<F>, clazz: Class<E>): EnumSet<E> =
        from.mapTo(EnumSet.noneOf(clazz)) { java.lang.Enum.valueOf(clazz, it.name) }

    @JvmStatic
    fun toAnnotationType(from: NativeAnnotationType): AnnotationType {
        // Works by ordinal, so the native and public annotation enums must declare their constants
        // in the same order; a reordering yields a different type rather than an error.
        return enumByOrdinal(AnnotationType::class.java, from)
    }

    @JvmStatic
    fun toFormType(from: NativeFormType): FormType {
        // Uses the same ordinal pairing as the annotation types, with the same requirement on
        // declaration order.
        return enumByOrdinal(FormType::class.java, from)
    }

    @JvmStatic
    fun toPdfVersion(version: NativePDFVersion): PdfVersion {
        // The assert is checked only when JVM assertions are enabled; otherwise only minorVersion
        // decides the result.
        assert(version.majorVersion == 1)
        // Minor versions 0 to 7 map directly, so minor 4 gives PDF_1_4; any other minor version
        // throws IllegalArgumentException.
        return when (version.minorVersion) {
            0 -> PdfVersion.PDF_1_0
            1 -> PdfVersion.PDF_1_1
            2 -> PdfVersion.PDF_1_2
            3 -> PdfVersion.PDF_1_3
            4 -> PdfVersion.PDF_1_4
            5 -> PdfVersion.PDF_1_5
            6 -> PdfVersion.PDF_1_6
            7 -> PdfVersion.PDF_1_7
            else -> throw IllegalArgumentException("Unrecognised version.")
        }
    }

    @JvmStatic
    fun toNativeOcrLanguage(language: OcrLanguage): NativeOcrLanguage {
        // Matches by name in an explicit table, so the two enums may differ in order; any language
        // not listed here throws.
        return when (language) {
            OcrLanguage.CROATIAN -> NativeOcrLanguage.CROATIAN
            OcrLanguage.CZECH -> NativeOcrLanguage.CZECH
            OcrLanguage.DANISH -> NativeOcrLanguage.DANISH
            OcrLanguage.DUTCH -> NativeOcrLanguage.DUTCH
            OcrLanguage.ENGLISH -> NativeOcrLanguage.ENGLISH
            OcrLanguage.FINNISH -> NativeOcrLanguage.FINNISH
            OcrLanguage.FRENCH -> NativeOcrLanguage.FRENCH
            OcrLanguage.GERMAN -> NativeOcrLanguage.GERMAN
            OcrLanguage.INDONESIAN -> NativeOcrLanguage.INDONESIAN
            OcrLanguage.ITALIAN -> NativeOcrLanguage.ITALIAN
            OcrLanguage.MALAY -> NativeOcrLanguage.MALAY
            OcrLanguage.NORWEGIAN -> NativeOcrLanguage.NORWEGIAN
            OcrLanguage.POLISH -> NativeOcrLanguage.POLISH
            OcrLanguage.PORTUGUESE -> NativeOcrLanguage.PORTUGUESE
            OcrLanguage.SERBIAN -> NativeOcrLanguage.SERBIAN
            OcrLanguage.SLOVAK -> NativeOcrLanguage.SLOVAK
            OcrLanguage.SLOVENIAN -> NativeOcrLanguage.SLOVENIAN
            OcrLanguage.SPANISH -> NativeOcrLanguage.SPANISH
            OcrLanguage.SWEDISH -> NativeOcrLanguage.SWEDISH
            OcrLanguage.TURKISH -> NativeOcrLanguage.TURKISH
            OcrLanguage.WELSH -> NativeOcrLanguage.WELSH
            else -> throw IllegalArgumentException("OCR language $language is not supported on Android")
        }
    }

    @JvmStatic
    fun <E : Enum<E>> enumFlagsToNativeIntegrityFlags(flags: EnumSet<*>, clazz: Class<E>): EnumSet<E> {
        // Each flag is mapped by ordinal into a fresh set of clazz, so an empty input gives an
        // empty set and flags mapping to the same constant collapse into one.
        val enumFlags = EnumSet.noneOf(clazz)

        for (flag in flags) {
            // EnumSet does not admit null elements, so the !! only satisfies the wildcard type.
            enumFlags.add(enumByOrdinal(clazz, flag!!))
        }

        return enumFlags
    }

    @JvmStatic
    fun toNativeHashAlgorithm(hashAlgorithm: HashAlgorithm?): NativeHashAlgorithm? {
        // A null input gives null; a non-null algorithm outside the six listed gives UNKNOWN
        // instead of throwing.
        return if (hashAlgorithm != null) {
            when (hashAlgorithm) {
                HashAlgorithm.MD5 -> NativeHashAlgorithm.MD5
                HashAlgorithm.SHA160 -> NativeHashAlgorithm.SHA160
                HashAlgorithm.SHA224 -> NativeHashAlgorithm.SHA224
                HashAlgorithm.SHA256 -> NativeHashAlgorithm.SHA256
                HashAlgorithm.SHA384 -> NativeHashAlgorithm.SHA384
                HashAlgorithm.SHA512 -> NativeHashAlgorithm.SHA512
                else -> NativeHashAlgorithm.UNKNOWN
            }
        } else {
            null
        }
    }

    @JvmStatic
    fun toNativeEncryptionAlgorithm(algorithm: EncryptionAlgorithm): NativeEncryptionAlgorithm {
        // Any algorithm other than RSA, DSA and ECDSA becomes UNKNOWN.
        return when (algorithm) {
            EncryptionAlgorithm.RSA -> NativeEncryptionAlgorithm.RSA
            EncryptionAlgorithm.DSA -> NativeEncryptionAlgorithm.DSA
            EncryptionAlgorithm.ECDSA -> NativeEncryptionAlgorithm.ECDSA
            else -> NativeEncryptionAlgorithm.UNKNOWN
        }
    }

    @JvmStatic
    fun toEncryptionAlgorithm(algorithm: NativeEncryptionAlgorithm?): EncryptionAlgorithm? {
        return if (algorithm != null) {
            // In this direction, any value not listed, UNKNOWN included, becomes null, so an
            // unsupported algorithm converted out and back ends as null.
            when (algorithm) {
                NativeEncryptionAlgorithm.ECDSA -> EncryptionAlgorithm.ECDSA
                NativeEncryptionAlgorithm.DSA -> EncryptionAlgorithm.DSA
                NativeEncryptionAlgorithm.RSA -> EncryptionAlgorithm.RSA
                else -> null
            }
        } else {
            null
        }
    }

    @JvmStatic
    @Throws(CertificateEncodingException::class)
    fun toNativePrivateKey(privateKeyEntry: KeyStore.PrivateKeyEntry): NativePrivateKey {
        // The key's format string picks the native encoding; the bytes from getEncoded are passed
        // to the native factory unchanged.
        val privateKey = privateKeyEntry.privateKey
        val format = privateKey.format ?: throw CertificateEncodingException("Could not get the private key format from the key pair. This is most likely due to using the Android KeyStore instead of the PSPDFKit `SignatureManager` to add the key to the system.")

        // Only the exact strings "PKCS#1" and "PKCS#8" are accepted; any other format, such as
        // "X.509", throws.
        val nativePrivateKey =
                when (format) {
                    "PKCS#1" -> NativePrivateKey.createFromRawPrivateKey(privateKey.encoded, NativePrivateKeyEncoding.PKCS1)
                    "PKCS#8" -> NativePrivateKey.createFromRawPrivateKey(privateKey.encoded, NativePrivateKeyEncoding.PKCS8)
                    else -> throw CertificateEncodingException("Invalid private key format: $format Only PKCS#8 and PKCS#1 are supported!")
                }

        // A null result from the native factory is reported with the same exception type as a bad
        // format, so callers handle a single error kind.
        if ((nativePrivateKey == null)) {
            throw CertificateEncodingException("Could not decode private key.")
        }
        return nativePrivateKey
    }

    @JvmStatic
    fun toNativeProcessOperation(mode: PdfProcessorTask.AnnotationProcessingMode): NativeProcessOperation {
        // The names differ between the enums: KEEP becomes EMBED and DELETE becomes REMOVE. Any
        // mode not listed throws.
        return when (mode) {
            PdfProcessorTask.AnnotationProcessingMode.KEEP -> NativeProcessOperation.EMBED
            PdfProcessorTask.AnnotationProcessingMode.FLATTEN -> NativeProcessOperation.FLATTEN
            PdfProcessorTask.AnnotationProcessingMode.DELETE -> NativeProcessOperation.REMOVE
            PdfProcessorTask.AnnotationProcessingMode.PRINT -> NativeProcessOperation.PRINT
            else -> throw IllegalArgumentException("Annotation processing mode $mode is not supported on Android")
        }
    }

    @JvmStatic
    fun toAnnotationReviewSummary(summary: NativeAnnotationReviewSummary): AnnotationReviewSummary {
        // Rebuilds the review map key by key, putting each name list into the new map as it
        // stands.
        val reviewNames = HashMap<AuthorState, List<String>>()
        for ((key, value) in summary.reviewNames) {
            // Each native author state key is replaced by the AuthorState at the same ordinal.
            reviewNames[AuthorState.values()[key!!.ordinal]] = value
        }
        // The current user's state is converted by ordinal as well, so both enums must keep the
        // same order.
        val currentUserState = AuthorState.values()[summary.currentUserState.ordinal]
        return AnnotationReviewSummary(reviewNames, currentUserState)
    }

    @JvmStatic
    fun extractRects(descriptors: ArrayList<NativeRectDescriptor>): ArrayList<RectF?> {
        // Produces one rect per descriptor in the same order, so an empty input gives an empty
        // list. Entries are typed nullable because getRect's result is added unchecked.
        val rects = ArrayList<RectF?>(descriptors.size)
        for (descriptor in descriptors) {
            rects.add(descriptor.getRect())
        }
        return rects
    }

    @JvmStatic
    fun toEditingChanges(changes: ArrayList<NativeEditingChange>): ArrayList<EditingChange> {
        val editingChanges = ArrayList<EditingChange>(changes.size)
        for (change in changes) {
            // Each operation is matched by name; an unknown one throws IllegalStateException, and
            // the whole conversion aborts without returning a partial list.
            val changeWrapper =
                    when (change.operation) {
                        NativeEditingOperation.INSERT -> EditingOperation.INSERT
                        NativeEditingOperation.MOVE -> EditingOperation.MOVE
                        NativeEditingOperation.REMOVE -> EditingOperation.REMOVE
                        NativeEditingOperation.ROTATE -> EditingOperation.ROTATE
                        NativeEditingOperation.INSERTREFERENCE -> EditingOperation.INSERTREFERENCE
                        else -> throw IllegalStateException("Unhandled state for " + change.operation.toString())
                    }
            // The affected, destination and reference-source page indices are copied unchanged.
            editingChanges.add(EditingChange(changeWrapper, change.affectedPageIndex, change.pageIndexDestination, change.pageReferenceSourceIndex))
        }
        return editingChanges
    }

    @JvmStatic
    fun toNativePageRenderingConfig(request: RenderRequest, hideTypes: EnumSet<AnnotationType>): NativePageRenderingConfig {
        // Map the rendered annotation types to their native counterparts.
        val allowedNativeTypes =
                if (request.renderedDrawables != null) {
                    // The list is sized to the drawables list, but non-enum entries are skipped,
                    // so it may end up shorter.
                    val allowedTypes = java.util.ArrayList<NativeAnnotationType>(request.renderedDrawables!!.size)
                    for (annotationType in request.renderedDrawables!!) {
                        // The request's list is typed as drawables; only annotation types in it name native types.
                        allowedTypes.add(enumByOrdinal(NativeAnnotationType::class.java, annotationType as? Enum<*> ?: continue))
                    }
                    allowedTypes
                } else {
                    null
                }

        // The assert is checked only when assertions are enabled. With renderedDrawables null, an
        // empty hideTypes passes null to the config, while any hidden type reaches the !! below
        // and throws NullPointerException.
        assert(allowedNativeTypes != null)

        // Add the hidden annotation types to the list as well, skipping duplicates.
        for (annotationType in hideTypes) {
            // Hidden types are mapped by ordinal, the same way as the rendered ones.
            val nativeType = enumByOrdinal(NativeAnnotationType::class.java, annotationType!!)

            // The contains check keeps each native type once, so a type that is both rendered and
            // hidden appears a single time.
            if (!allowedNativeTypes!!.contains(nativeType)) {
                allowedNativeTypes.add(nativeType)
            }
        }

        // Editor requests keep a rotation offset of 0. Other requests load the page before its
        // offset is read from the native document, and the Int offset is truncated to a Byte.
        var nativePageRotation: Byte = 0
        if (request !is EditorRenderRequest) {
            request.document.loadPage(request.pageIndex)
            nativePageRotation = request.document.nativeDocument.getRotationOffset(request.pageIndex).toByte()
        }

        // These four flags are always set; the checks below add others according to the request's
        // options.
        val nativeRenderingFlags = EnumSet.of(NativePageRenderingFlags.RENDER_ANNOTATIONS, NativePageRenderingFlags.RENDER_TEXT_NATIVE, NativePageRenderingFlags.USE_CLEAR_TYPE_AA, NativePageRenderingFlags.REVERSE_BYTE_ORDER)
        if (request.toGrayscale) {
            nativeRenderingFlags.add(NativePageRenderingFlags.RENDER_GRAYSCALE)
        }
        if (request.invertColors) {
            nativeRenderingFlags.add(NativePageRenderingFlags.RENDER_INVERTED_COLORS)
        }
        // Color.alpha reads the top byte of the colour. A paper colour such as 0x80FFFFFF has
        // alpha 128 and adds PREMULTIPLY_ALPHA, while an opaque 0xFFFFFFFF (alpha 255) does not.
        if (Color.alpha(request.paperColor) < 255) {
            nativeRenderingFlags.add(NativePageRenderingFlags.PREMULTIPLY_ALPHA)
        }
        if (request.redactionPreviewEnabled) {
            nativeRenderingFlags.add(NativePageRenderingFlags.DRAW_REDACT_AS_REDACTED)
        }
        if (request.showSignHereOverlay) {
            // When the sign-here overlay is shown, text objects are not rendered.
            nativeRenderingFlags.add(NativePageRenderingFlags.DONT_RENDER_TEXT_OBJECTS)
        }
        if (!request.document.hasEditableCopy) {
            // When the document has no editable copy, rendering targets the original document.
            nativeRenderingFlags.add(NativePageRenderingFlags.RENDER_ON_ORIGINAL_DOCUMENT)
        }

        // The arguments follow the native constructor order: rotation, form config, drawables,
        // allowed types, page rotation offset and flags.
        return NativePageRenderingConfig(
                request.rotation,
                NativeFormRenderingConfig(
                        request.paperColor,
                        request.formItemHighlightColor,
                        request.signHereOverlayBackgroundColor,
                        request.formHighlightColor,
                        request.includeForms
                ),
                request.drawables,
                allowedNativeTypes,
                nativePageRotation,
                nativeRenderingFlags
        )
    }

    @JvmStatic
    fun toNativeBiometricProperties(signatureData: BiometricSignatureData?): NativeSignatureBiometricProperties? {
        // A null input gives null. Otherwise the pressure and time series are each cut to three
        // samples before conversion.
        if (signatureData == null) {
            return null
        }

        val pressurePoints: List<Float?>? = trimToCorners(signatureData.pressurePoints)
        val timePoints: List<Long>? = trimToCorners(signatureData.timePoints)

        // Times go from Long to Float. For example, times [0, 40, 90, 130] trim to [0, 90, 130],
        // because index 4 / 2 = 2, and become [0.0, 90.0, 130.0].
        val timesInMS = timePoints?.map { it.toFloat() }?.let { ArrayList(it) }

        // An existing ArrayList is reused. This can be the caller's own list, since trimToCorners
        // returns short lists as they are; any other list is copied.
        val nativeTypePressures = pressurePoints?.let { it as? ArrayList<Float?> ?: ArrayList(it) }
        val nativeTypeTimes = timesInMS

        val touchRadius = signatureData.touchRadius
        val inputMethod = signatureData.inputMethod

        // Stays null when the input method is null or is not one of the four handled below.
        var nativeInputType: NativeSignatureInputMethod? = null
        if (inputMethod != null) {
            when (inputMethod) {
                BiometricSignatureData.InputMethod.FINGER -> nativeInputType = NativeSignatureInputMethod.FINGER
                // STYLUS maps to the native THIRDPARTYSTYLUS constant.
                BiometricSignatureData.InputMethod.STYLUS -> nativeInputType = NativeSignatureInputMethod.THIRDPARTYSTYLUS
                BiometricSignatureData.InputMethod.MOUSE -> nativeInputType = NativeSignatureInputMethod.MOUSE
                BiometricSignatureData.InputMethod.APPLE_PENCIL -> nativeInputType = NativeSignatureInputMethod.APPLEPENCIL
                else -> {}
            }
        }

        return NativeSignatureBiometricProperties(nativeTypePressures, nativeTypeTimes, touchRadius, nativeInputType)
    }

    /**
     * Reduces the size of list to contain only the first, middle, and last point.
     *
     * @param list The list to trim.
     * @return New list with 3 items, or the original list if it was too small.
     */
    private fun <T> trimToCorners(list: List<T>?): List<T>? {
        // A null list gives null, so an absent series stays absent in the native properties.
        if (list == null) {
            return null
        }
        // No need to pick corners if the list is already small.
        if (list.size <= 3) {
            // Lists of three or fewer items are returned as the same instance, not copied.
            return list
        }
        // The middle index is size / 2, so a list of 5 keeps indices 0, 2 and 4, and a list of 4
        // keeps indices 0, 2 and 3.
        val trimmed: MutableList<T> = mutableListOf(list[0], list[list.size / 2], list[list.size - 1])
        return trimmed
    }

    /**
     * Returns a `NativeAnnotationAppearanceStream`. It reads the `SignatureGraphic` in the following order:
     * bitmap as data provider, bitmap as uri, pdf as data provider, pdf as uri file path,
     * pdf as stream over resolver.
     */
    @JvmStatic
    fun toNativeAnnotationAppearanceStream(context: Context,
                                           graphic: SignatureAppearance.SignatureGraphic): NativeAnnotationAppearanceStream {
        // Bitmaps become an image, the first element of the factory's pair, with no descriptor.
        // PDFs become a descriptor with no image.
        return if (graphic.isBitmap) {
            // A data provider takes priority over the uri.
            if (graphic.dataProvider != null) {
                NativeAnnotationAppearanceStream(NativeImageFactory.fromDataProvider(graphic.dataProvider).first, null)
            } else {
                NativeAnnotationAppearanceStream(NativeImageFactory.fromUri(context, graphic.uri).first, null)
            }
        } else {
            // For PDFs, a data provider is used first. Otherwise the uri's file path is used when
            // it can be resolved, and a content resolver provider over the uri is the last resort.
            var descriptor: NativeDataDescriptor? = null
            if (graphic.dataProvider != null) {
                descriptor = ContentDataProvider.createNativeDataDescriptor(graphic.dataProvider, null)
            } else {
                val path = MediaScanner.getFilePathFromUri(context, graphic.uri)
                descriptor = if (path != null) {
                    // Only the path is set; the other four descriptor fields stay null.
                    NativeDataDescriptor(path, null, null, null, null)
                } else {
                    ContentDataProvider.createNativeDataDescriptor(
                            ContentResolverDataProvider(graphic.uri),
                            null
                    )
                }
            }
            NativeAnnotationAppearanceStream(null, descriptor)
        }
    }

    @JvmStatic
    fun toNativeSignatureAppearance(context: Context,
                                    signatureAppearance: SignatureAppearance): NativeSignatureAppearance {
        // Only the two listed modes are converted; any other mode throws before the native
        // appearance is created.
        val nativeAppearanceMode: NativeSignatureAppearanceMode =
                when (signatureAppearance.getSignatureAppearanceMode()) {
                    SignatureAppearance.SignatureAppearanceMode.SIGNATURE_AND_DESCRIPTION -> NativeSignatureAppearanceMode.SIGNATURE_AND_DESCRIPTION
                    SignatureAppearance.SignatureAppearanceMode.DESCRIPTION_ONLY -> NativeSignatureAppearanceMode.DESCRIPTION_ONLY
                    else -> throw IllegalArgumentException("Passed in unknown option: " + signatureAppearance.getSignatureAppearanceMode())
                }

        val nativeAppearance = NativeSignatureAppearance.create(nativeAppearanceMode)

        with(nativeAppearance) {
            // Each option getter is unwrapped with !!, so a null option throws
            // NullPointerException after the native appearance already exists.
            setReuseExistingSignatureAppearanceStream(signatureAppearance.reuseExistingSignatureAppearanceStream()!!)
            setShowSignatureLocation(signatureAppearance.showSignatureLocation()!!)
            setShowSignatureReason(signatureAppearance.showSignatureReason()!!)
            setShowSignDate(signatureAppearance.showSignDate()!!)
            setShowSignerName(signatureAppearance.showSignerName()!!)

            // The graphic and the watermark are optional; when one is absent, its native setter is
            // not called at all.
            if (signatureAppearance.getSignatureGraphic() != null) {
                setSignatureGraphic(PdfTypeConverters.toNativeAnnotationAppearanceStream(
                        context,
                        signatureAppearance.getSignatureGraphic()!!
                ))
            }

            if (signatureAppearance.getSignatureWatermark() != null) {
                setSignatureWatermark(PdfTypeConverters.toNativeAnnotationAppearanceStream(
                        context,
                        signatureAppearance.getSignatureWatermark()!!
                ))
            }

            // The watermark visibility and the date timezone options are copied after the
            // graphics, using the same non-null unwrapping.
            setShowWatermark(signatureAppearance.showWatermark()!!)
            setShowDateTimezone(signatureAppearance.showDateTimezone()!!)
        }

        return nativeAppearance
    }
}
