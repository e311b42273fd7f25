/*
 * Draws an annotation into a caller-supplied bitmap, either through the native annotation renderer
 * or, for stamps, from an appearance stream made by an AppearanceStreamGenerator. Each path first
 * clears the bitmap to transparent. It then builds a NativeAnnotationRenderingConfig from the
 * AnnotationRenderConfiguration's form colors and its grayscale, invert and redaction flags. The
 * async variants wrap the synchronous ones in a Single: renderAsync subscribes on the scheduler
 * from getScheduler(5), while renderStampAsync sets no scheduler and so runs on the subscribing
 * thread.
 */
package adapter.document

import android.graphics.Bitmap
import android.graphics.Color
import app.annotation.layout.ArgumentChecks
import app.core.SdkSingletons
import app.layout.info.ContentDataProvider
import app.rendering.AnnotationRenderingKeys
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator
import com.pspdfkit.configuration.rendering.AnnotationRenderConfiguration
import com.pspdfkit.document.providers.DataProvider
import com.pspdfkit.internal.jni.NativeAnnotation
import com.pspdfkit.internal.jni.NativeAnnotationRenderer
import com.pspdfkit.internal.jni.NativeAnnotationRenderingConfig
import com.pspdfkit.internal.jni.NativeFormRenderingConfig
import document.PdfDocument2
import io.reactivex.rxjava3.core.Single
import java.util.EnumSet

/**
 * Renders annotations into bitmaps through the native renderer.
 */
abstract class AnnotationRenderer {

  companion object {

    /**
     * The same bitmap is passed as both source and target, so it is erased and then drawn at its
     * own size.
     */
    @JvmStatic
    fun renderAsync(
      pdfDocument: PdfDocument2,
      annotation: Annotation,
      bitmap: Bitmap,
      configuration: AnnotationRenderConfiguration,
    ): Single<Bitmap> =
      Single.just(bitmap)
        .map { renderAnnotation(annotation, bitmap, configuration, it) }
        .subscribeOn(pdfDocument.getScheduler(5))

    /**
     * The target is erased before the attachment check, so it is left transparent even when
     * IllegalStateException is thrown. The drawn area is sourceBitmap's width and height, starting
     * at 0,0 in targetBitmap.
     */
    @JvmStatic
    fun renderAnnotation(
      annotation: Annotation,
      sourceBitmap: Bitmap,
      configuration: AnnotationRenderConfiguration,
      targetBitmap: Bitmap,
    ): Bitmap {
      targetBitmap.setHasAlpha(true)
      targetBitmap.eraseColor(Color.TRANSPARENT)

      val nativeAnnotation: NativeAnnotation? = annotation.internal.nativeAnnotation
      if (nativeAnnotation == null) {
        throw IllegalStateException("Can't render annotations that aren't attached to a document page!")
      }
      val resourceCatalog = SdkSingletons.getCacheManager()
      val key = AnnotationRenderingKeys.renderingKey(annotation.type)
      // Only the null checks on the cache manager and the key are done here.
      resourceCatalog.javaClass
      ArgumentChecks.checkArgument(key, "name", null)
      ArgumentChecks.checkNotNull(key, "name")
      // This is called right before drawing, so whatever it pushes to the native object is what
      // gets rendered.
      annotation.internal.synchronizeToNativeObjectIfAttached()

      val targetWidth = sourceBitmap.width
      val targetHeight = sourceBitmap.height

      NativeAnnotationRenderer.drawAnnotation(
        nativeAnnotation,
        targetBitmap,
        0,
        0,
        targetWidth,
        targetHeight,
        NativeAnnotationRenderingConfig(
          NativeFormRenderingConfig(
            configuration.formHighlightColor,
            configuration.formRequiredFieldBorderColor,
            configuration.signHereOverlayBackgroundColor,
            configuration.formItemHighlightColor,
            configuration.showSignHereOverlay,
          ),
          configuration.toGrayscale,
          configuration.invertColors,
          false,
          true,
          false,
          configuration.drawRedactAsRedacted,
        ),
      )

      return targetBitmap
    }

    /**
     * There is no subscribeOn here, so rendering happens on whichever thread subscribes.
     */
    @JvmStatic
    fun renderStampAsync(
      generator: AppearanceStreamGenerator?,
      annotation: StampAnnotation,
      configuration: AnnotationRenderConfiguration,
      bitmap: Bitmap,
    ): Single<Bitmap> =
      Single.just(bitmap)
        .map { renderStamp(generator, annotation, configuration, it) }

    /**
     * generator must be non-null despite its type, or the !! throws NullPointerException. When the
     * generator declines the annotation, the bitmap comes back fully transparent, and a null data
     * provider throws IllegalStateException. Otherwise the generated stream is drawn with the
     * annotation's bounding box into the whole bitmap area from 0,0.
     */
    @JvmStatic
    fun renderStamp(
      generator: AppearanceStreamGenerator?,
      annotation: Annotation,
      configuration: AnnotationRenderConfiguration,
      bitmap: Bitmap,
    ): Bitmap {
      bitmap.setHasAlpha(true)
      bitmap.eraseColor(Color.TRANSPARENT)
      return if (!generator!!.shouldUseGeneratorForAnnotation(annotation)) {
        bitmap
      } else {
        var dataProvider: DataProvider? = null
        dataProvider = generator.getDataProviderForAnnotation(
          annotation,
          EnumSet.noneOf(AppearanceStreamGenerator.AppearanceStreamGenerationOptions::class.java),
        )
        if (dataProvider == null) {
          throw IllegalStateException("Can't generate data provider for AP stream")
        } else {
          val provider = ContentDataProvider(dataProvider)
          val bounds = annotation.boundingBox
          NativeAnnotationRenderer.drawRawAPStream(
            provider,
            0,
            bounds,
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            NativeAnnotationRenderingConfig(
              NativeFormRenderingConfig(
                configuration.formHighlightColor,
                configuration.formRequiredFieldBorderColor,
                configuration.signHereOverlayBackgroundColor,
                configuration.formItemHighlightColor,
                configuration.showSignHereOverlay,
              ),
              configuration.toGrayscale,
              configuration.invertColors,
              false,
              true,
              false,
              configuration.drawRedactAsRedacted,
            ),
          )
          bitmap
        }
      }
    }
  }
}
