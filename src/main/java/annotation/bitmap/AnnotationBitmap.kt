package annotation.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import app.layout.info.ContentDataProvider
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.jni.NativeImageScaleMode
import com.pspdfkit.utils.PdfLog
import com.pspdfkit.utils.Size
import datasource.ByteArrayImageSource
import java.io.ByteArrayOutputStream

/**
 *  The annotation bitmap.
 */
open class AnnotationBitmap @JvmOverloads internal constructor(annotation: Annotation, fitToBounds: Boolean = false) : LoadableState() {
    /** The annotation associated with this bitmap.  */
    internal val annotation: Annotation
    private val fitToBounds: Boolean

    private var imageResourceId: String? = null

    /**
     * Returns the currently contained bitmap or null if no bitmap is available.
     *
     */
    var bitmap: Bitmap? = null
        private set

    private var compressedBitmap: ByteArray? = null


    init {
        this.annotation = annotation
        this.fitToBounds = fitToBounds
    }

    /**
     * Creates a new instance with the given bitmap.
     * @param annotation The annotation this bitmap is used in.
     * @param bitmap The bitmap to set on the annotation.
     */
    internal constructor(annotation: Annotation, bitmap: Bitmap) : this(annotation, bitmap, false) {}

    /**
     * Creates a new instance with the given bitmap.
     * @param annotation The annotation this bitmap is used in.
     * @param bitmap The bitmap to set on the annotation.
     * @param fitToBounds If the bitmap should be scaled to fit the annotations bounds.
     */
    constructor(annotation: Annotation, bitmap: Bitmap, fitToBounds: Boolean) : this(annotation, fitToBounds) {
        this.bitmap = bitmap
        markDirty()
        isPending = true
    }

    /**
     * Creates a new instance with the given compressed bitmap.
     * @param annotation The annotation this bitmap is used in.
     * @param compressedBitmap The compressed bitmap to set on the annotation.
     */
    internal constructor(annotation: Annotation, compressedBitmap: ByteArray) : this(annotation) {
        this.compressedBitmap = compressedBitmap
        markDirty()
        isPending = true
    }

    /**
     * Creates a new instance with the given image resource id.
     * @param annotation The annotation this bitmap is used in.
     * @param imageResourceId The image resource id to set on the annotation.
     */
    internal constructor(annotation: Annotation, imageResourceId: String) : this(annotation) {
        // No markDirty here: the resource already exists in the native annotation, so isReady has
        // nothing to write.
        this.imageResourceId = imageResourceId
    }

    override fun isReady(): Boolean {
        val nativeAnnotation = annotation.internal.nativeAnnotation

        if (annotation.isAttached && nativeAnnotation != null
            && dirty
        ) {

            val compressed = getCompressedBitmap()
            val nativeImageSource: ContentDataProvider

            if (compressed != null) {
                nativeImageSource = ContentDataProvider(ByteArrayImageSource(compressed))
            } else {
                return false
            }

            // Read once here because a successful write below clears the bitmap field.
            val sourceBitmap = bitmap
            if (sourceBitmap != null && fitToBounds) {
                val bounds = annotation.getBoundingBox()
                // Sorting makes left <= right and top <= bottom, so width() and height() are never
                // negative even when the bounding box is inverted.
                bounds.sort()

                // Fit image to annotation bounds.
                val matrix = Matrix()
                // CENTER keeps the aspect ratio and centres the image. For example, a 200x100
                // bitmap in 100x100 bounds scales by 0.5 to 100x50, with 25 units of space above
                // and below.
                matrix.setRectToRect(
                    RectF(0f, 0f, sourceBitmap.width.toFloat(), sourceBitmap.height.toFloat()),
                    RectF(0f, 0f, bounds.width(), bounds.height()),
                    Matrix.ScaleToFit.CENTER
                )

                annotation.internal.nativeResourceManager.setImageResource(nativeAnnotation,
                    RectF(0f, 0f, sourceBitmap.width.toFloat(), sourceBitmap.height.toFloat()), matrix, null, nativeImageSource)
            } else {
                annotation.internal.nativeResourceManager.setImageResource(nativeAnnotation, null, null, NativeImageScaleMode.SCALE_TO_FILL, nativeImageSource)
            }
            val id =
                annotation.internal.nativeResourceManager.findImageResource(nativeAnnotation)
            imageResourceId = id

            // A non-empty resource id is the only sign of success. On failure dirty stays set and
            // the image data is kept, so the next call writes it again.
            if (!id.isNullOrEmpty()) {
                this.dirty = false
                // Once the native annotation holds the image, the in-memory copies are dropped.
                // decodeBitmap then reads the image back from the resource.
                this.bitmap = null
                this.compressedBitmap = null
                return true
            } else {
                PdfLog.e("PSPDFKit.Annotations", "Couldn't set annotation bitmap")
                return false
            }
        } else {
            return false
        }
    }

    /** Decodes and returns the annotation bitmap. */
    fun decodeBitmap(): Bitmap? {
        // A bitmap that has not been written yet is returned as it is, without decoding.
        if (bitmap != null) return bitmap
        compressedBitmap?.let { return BitmapFactory.decodeByteArray(it, 0, it.size) }

        val nativeAnnotation = annotation.internal.nativeAnnotation

        val resourceId = imageResourceId ?: return null
        if (annotation.isAttached && nativeAnnotation != null) {
            // Check image resource information for real size.
            val info = annotation.internal.nativeResourceManager.getImageInformation(nativeAnnotation, resourceId)
            if (info != null) {
                var size = info.getOriginalSize()
                // Without an original size, the size comes from the resource rect. abs() handles
                // an inverted rect.
                if (size == null) {
                    size = Size(Math.abs(info.rect.width()),
                        Math.abs(info.rect.height()))
                }

                // Fractional sizes round up, so 10.2 x 5.7 becomes an 11 x 6 bitmap.
                val width = Math.ceil(size.width.toDouble()).toFloat().toInt()
                val height = Math.ceil(size.height.toDouble()).toFloat().toInt()
                val decoded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                // Retrieve image resource.
                val result = annotation.internal.nativeResourceManager.getImageResource(nativeAnnotation,
                    resourceId, decoded)
                if (result.hasError) {
                    PdfLog.e("PSPDFKit.Annotations", "Couldn't retrieve annotation bitmap: %s",
                        result.errorString)
                    return null
                }

                // The alpha flag follows the stored image information, not the ARGB_8888 config
                // the bitmap was created with.
                decoded.setHasAlpha(info.hasAlpha)

                return decoded
            }
        }
        return null
    }

    /**
     * The encoded bytes are cached, so a bitmap is compressed at most once while they are held.
     */
    fun getCompressedBitmap(): ByteArray? {
        val bitmap = this.bitmap
        if (bitmap == null && compressedBitmap == null) return null

        if (compressedBitmap == null) {
            if (bitmap == null) return null

            val baos = ByteArrayOutputStream()

            // We can't use JPEG for transparent images because it doesn't support a transparent channel.
            if (bitmap.hasAlpha()) {
                // PNG is lossless, so the quality argument has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            } else {
                // Opaque images use JPEG at quality 99, which is lossy.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 99, baos)
            }
            compressedBitmap = baos.toByteArray()
        }
        return compressedBitmap
    }


    /**
     * Returns whether a bitmap, compressed bitmap data or an image resource is available.
     */
    open fun hasImageResource(): Boolean {
        // Check all sources if a bitmap is available.
        if (bitmap != null || compressedBitmap != null) return true

        // Otherwise check the annotation's image resource.
        val resourceId = imageResourceId ?: return false

        val nativeAnnotation = annotation.internal.nativeAnnotation

        if (annotation.isAttached && nativeAnnotation != null) {
            // Check image resource information
            val info = annotation.internal.nativeResourceManager.getImageInformation(nativeAnnotation, resourceId)
            // The resource id alone does not count. The native resource manager must also return
            // information for it.
            return info != null
        }
        return false
    }
}
