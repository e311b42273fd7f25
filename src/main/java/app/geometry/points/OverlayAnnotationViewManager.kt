package app.geometry.points

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.annotation.layout.AnnotationUtils
import app.annotation.layout.Preconditions2
import app.annotation.support.AnnotationTypeSupport
import app.core.SdkSingletons
import app.scroll.util.MemoryTracker
import app.util.pool.ObjectPool
import app.util.pool.Recyclable
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.forms.FormType
import com.pspdfkit.forms.PushButtonFormElement
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy.Strategy
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy.Strategy.AP_STREAM_RENDERING
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy.Strategy.PLATFORM_RENDERING
import document.PdfDocument2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action

/**
 * Default annotation factory: creates one of several specialized annotation components (e.g. [NoteAnnotationView], [ShapeAnnotationView] or [FreeTextAnnotationView]) depending on the annotation type.
 * It is backed by pools of annotation views that are specialized for specific annotation types.
 */
internal open class OverlayAnnotationViewManager(
    protected val context: Context,
    protected val configuration: PdfConfiguration,
    protected val pdfFragment: PdfFragment
) : AnnotationViewFactory {

    var renderStrategy: AnnotationOverlayRenderStrategy = platformStrategy
    val disposables = CompositeDisposable()
    /**
     * Each view type has its own pool, so a released view is only reused for the annotation types
     * it was created for.
     */
    private val noteViewPool: ObjectPool = ObjectPool(3)
    private val soundViewPool: ObjectPool = ObjectPool(3)
    private val markupViewPool: ObjectPool = ObjectPool(3)
    private val appearanceViewPool: ObjectPool = ObjectPool(3)
    private val freeTextViewPool: ObjectPool = ObjectPool(3)
    private val shapeViewPool: ObjectPool = ObjectPool(3)
    private val redactViewPool: ObjectPool = ObjectPool(3)
    protected val drawnViews: MutableList<AnnotationView> = ArrayList()

    /**
     * Creates [AnnotationView] for given [annotation] and [annotationRenderStrategy].
     */
    override fun createAnnotationView(annotation: Annotation, annotationRenderStrategy: Strategy): AnnotationView {
        // This throws IllegalStateException when no document is loaded.
        val pdfDocument = checkNotNull(pdfFragment.document) { "Annotation view can be created only while document is loaded!" }
        var annotationView: AnnotationView? = null

        // Pull out an appropriate annotation view from a pool based on annotation type.
        if (annotation.appearanceStreamGenerator == null) {
            // Under AP stream rendering only sound, markup and redact annotations keep specialized
            // views. Every other type falls back to the appearance-stream view below.
            if (annotationRenderStrategy == AP_STREAM_RENDERING) {
                when (annotation.type) {
                    AnnotationType.SOUND -> annotationView = soundViewPool.acquire { createSoundViewForAp() } as AnnotationView
                    AnnotationType.HIGHLIGHT, AnnotationType.STRIKEOUT, AnnotationType.UNDERLINE, AnnotationType.SQUIGGLY -> annotationView =
                        markupViewPool.acquire { createMarkupViewForAp(pdfDocument) } as AnnotationView
                    AnnotationType.REDACT -> annotationView = redactViewPool.acquire { createRedactViewForAp() } as AnnotationView
                    else -> {}
                }
            } else {
                when (annotation.type) {
                    AnnotationType.NOTE -> annotationView = noteViewPool.acquire { createNoteView() } as AnnotationView
                    AnnotationType.CIRCLE, AnnotationType.SQUARE, AnnotationType.INK, AnnotationType.LINE, AnnotationType.POLYGON, AnnotationType.POLYLINE -> annotationView =
                        shapeViewPool.acquire { createShapeView() } as AnnotationView
                    AnnotationType.FREETEXT -> annotationView = freeTextViewPool.acquire { createFreeTextView(pdfDocument) } as AnnotationView
                    AnnotationType.HIGHLIGHT, AnnotationType.STRIKEOUT, AnnotationType.UNDERLINE, AnnotationType.SQUIGGLY -> annotationView =
                        markupViewPool.acquire { createMarkupView(pdfDocument) } as AnnotationView
                    AnnotationType.SOUND -> annotationView = soundViewPool.acquire { createSoundView() } as AnnotationView
                    AnnotationType.REDACT -> annotationView = redactViewPool.acquire { createRedactView() } as AnnotationView
                    // File annotations reuse note views and share their pool.
                    AnnotationType.FILE -> annotationView = noteViewPool.acquire { createNoteView() } as AnnotationView
                    else -> {}
                }
            }
        }
        // This covers every type left unmatched above, including links and widgets.
        if (annotationView == null) {
            // Use appearance stream annotation view as a generic fallback for as many annotations as possible.
            annotationView = appearanceViewPool.acquire { createAppearanceView(pdfDocument) } as AnnotationView
        }
        annotationView.annotation = annotation

        // Decide asynchronously whether the app renders the annotation.
        lateinit var disposable: Disposable
        // Removing the subscription after success or error keeps the composite from holding
        // finished work.
        val disposeOperation = Action { disposables.remove(disposable) }
        disposable = loadAnnotationView(pdfDocument, annotation)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate(disposeOperation)
            .subscribe { shouldRenderInApp ->
                // Show the view only when the app renders the annotation, otherwise pdfium draws it.
                annotationView.asView().visibility = if (shouldRenderInApp) View.VISIBLE else View.INVISIBLE
            }
        // Adding it to the composite lets disposing the composite cancel pending visibility
        // decisions.
        disposables.add(disposable)

        // For any annotation that doesn't use the default pdfium drawing, mark it drawn in this viewgroup.
        if (annotationView is AppearanceStreamAnnotationView || annotationView is ShapeAnnotationView) {
            drawnViews.add(annotationView)
        }
        return annotationView
    }

    /**
     * Checks whether [annotationView] is of the view type expected for its annotation under the current render strategy.
     */
    override fun matchesStrategy(annotationView: AnnotationView): Boolean {
        // A view without an annotation never matches, so it gets replaced.
        val annotation = annotationView.annotation ?: return false
        val overlayStrategy = renderStrategy.getOverlayRenderStrategy(annotation)
        // The strategy must return a value for every annotation. A null fails this precondition
        // instead of silently matching.
        Preconditions2.check("Overlay render strategy my not be null!", overlayStrategy != null)
        return when (annotation.type) {
            AnnotationType.NOTE -> {
                if (overlayStrategy == AP_STREAM_RENDERING) {
                    annotationView is AppearanceStreamAnnotationView
                } else {
                    annotationView is NoteAnnotationView
                }
            }
            AnnotationType.CIRCLE,
            AnnotationType.INK,
            AnnotationType.LINE,
            AnnotationType.POLYGON,
            AnnotationType.SQUARE,
            AnnotationType.POLYLINE -> if (overlayStrategy == AP_STREAM_RENDERING) annotationView is AppearanceStreamAnnotationView else annotationView is ShapeAnnotationView
            AnnotationType.FREETEXT -> if (overlayStrategy == AP_STREAM_RENDERING) annotationView is AppearanceStreamAnnotationView else annotationView is FreeTextAnnotationView
            // Markup and redact views match under either strategy, as createAnnotationView uses
            // the same pools for both.
            AnnotationType.HIGHLIGHT, AnnotationType.STRIKEOUT, AnnotationType.UNDERLINE, AnnotationType.SQUIGGLY -> annotationView is MarkupAnnotationView
            AnnotationType.SOUND -> annotationView is SoundAnnotationView
            AnnotationType.REDACT -> annotationView is RedactAnnotationView
            AnnotationType.FILE -> if (overlayStrategy == AP_STREAM_RENDERING) annotationView is AppearanceStreamAnnotationView else annotationView is NoteAnnotationView
            else ->  // Let pdfium handle all other annotations. (Links, Widgets, etc.)
                true
        }
    }

    /**
     * Checks if there is enough memory available to add a new annotation on top of the ones that were already loaded.
     *
     * @return true if it's safe to create the annotation view.
     */
    fun hasMemoryHeadroom(annotation: Annotation): Boolean {
        // Annotations with no generator and an unsupported type skip the memory sum and always
        // pass.
        if (annotation.appearanceStreamGenerator == null && !AnnotationTypeSupport.isSupported(annotation.type)) {
            // The annotation can only be rendered via the AP stream, it has to be safe to allocate in this case.
            return true
        }
        // Keep under 512 MiB or half of the available memory.
        var memoryUsageSum = 0
        // Only views recorded in drawnViews count, so the sum covers appearance-stream and shape
        // views only.
        for (annotationView in drawnViews) {
            memoryUsageSum += annotationView.approximateMemoryUsage
        }
        // The tracker is created lazily under a lock on the class, so concurrent callers create at
        // most one instance.
        synchronized(SdkSingletons::class.java) {
            if (SdkSingletons.memoryTracker == null) {
                SdkSingletons.memoryTracker = MemoryTracker()
            }
        }
        // The limit is the smaller of 512 MiB and half the maximum heap. With a 256 MiB heap it is
        // 128 MiB, and with a 2 GiB heap it is 512 MiB. The check is strict, so a sum exactly at
        // the limit fails.
        return memoryUsageSum < minOf(536870912L, Runtime.getRuntime().maxMemory() / 2).toInt()
    }

    /**
     * Starts loading an annotation view as an async task.
     *
     * @param document The document that contains this annotation.
     * @param annotation The annotation to load.
     * @return A single that emits whether the annotation should be rendered by the app.
     */
    fun loadAnnotationView(document: PdfDocument, annotation: Annotation): Single<Boolean> {
        return Single
            .fromCallable { shouldRenderAnnotation(annotation) }
            .subscribeOn((document as PdfDocument2).getScheduler(3))
    }

    /**
     * Determines whether the [annotation] should be rendered in Android app or drawn by Pdfium.
     */
    private fun shouldRenderAnnotation(annotation: Annotation): Boolean {
        val supportedByApp = AnnotationUtils.isSupported(annotation) && SdkSingletons.getRenderCache()!!.canRender(configuration, annotation)
        val cacheEnabled = SdkSingletons.getRenderCache()!!.isEnabled(configuration)
        // A widget is rendered by the app only when it is supported, caching is enabled, it has a
        // form element, it is not a push button without an action, and it is not a signature
        // field.
        return if (annotation is WidgetAnnotation) {
            // If caching is enabled and annotation supported by app -> check special cases for widget annotations.
            // Push buttons without an action and signature fields are left to pdfium.
            !(!supportedByApp || !cacheEnabled || annotation.formElement == null ||
                    annotation.formElement!!.type == FormType.PUSHBUTTON && (annotation.formElement as PushButtonFormElement?)!!
                        .action == null ||
                    annotation.formElement!!.type == FormType.SIGNATURE)
        } else {
            // If annotation supported by app -> we can render it.
            supportedByApp
        }
    }

    /**
     * The view is detached from its parent before being pooled, so a reused view can be added to a
     * new parent. Views of types not listed here are not pooled.
     */
    override fun removeView(annotationView: AnnotationView) {
        (annotationView.asView().parent as ViewGroup?)?.removeView(annotationView.asView())
        if (annotationView is NoteAnnotationView) {
            noteViewPool.release(annotationView as Recyclable)
        } else if (annotationView is SoundAnnotationView) {
            soundViewPool.release(annotationView as Recyclable)
        } else if (annotationView is FreeTextAnnotationView) {
            freeTextViewPool.release(annotationView as Recyclable)
        } else if (annotationView is ShapeAnnotationView) {
            shapeViewPool.release(annotationView as Recyclable)
        } else if (annotationView is MarkupAnnotationView) {
            markupViewPool.release(annotationView as Recyclable)
        } else if (annotationView is RedactAnnotationView) {
            redactViewPool.release(annotationView as Recyclable)
        } else if (annotationView is AppearanceStreamAnnotationView) {
            appearanceViewPool.release(annotationView as Recyclable)
        }

        // For any annotation that doesn't use the default pdfium drawing, mark it as removed from this viewgroup.
        if (annotationView is AppearanceStreamAnnotationView ||
            annotationView is ShapeAnnotationView
        ) {
            // This keeps the memory sum from counting views that are no longer shown.
            drawnViews.remove(annotationView)
        }
    }

    private fun createRedactView(): RedactAnnotationView = RedactAnnotationView(context, configuration, pdfFragment)
    private fun createRedactViewForAp(): RedactAnnotationView = RedactAnnotationView(context, configuration, pdfFragment)
    private fun createSoundView(): SoundAnnotationView = SoundAnnotationView(context, 0)
    private fun createSoundViewForAp(): SoundAnnotationView = SoundAnnotationView(context, 0)
    private fun createNoteView(): NoteAnnotationView = NoteAnnotationView(context, configuration, 0)
    private fun createAppearanceView(pdfDocument: PdfDocument): AppearanceStreamAnnotationView = AppearanceStreamAnnotationView(context, configuration, pdfDocument)
    private fun createShapeView(): ShapeAnnotationView = ShapeAnnotationView(
        context, emptyList<Any>(), configuration, pdfFragment.internal.viewCoordinator.a(false)
    )
    private fun createMarkupView(pdfDocument: PdfDocument): MarkupAnnotationView = MarkupAnnotationView(context, configuration, pdfDocument)
    private fun createMarkupViewForAp(pdfDocument: PdfDocument): MarkupAnnotationView = MarkupAnnotationView(context, configuration, pdfDocument)
    private fun createFreeTextView(pdfDocument: PdfDocument): FreeTextAnnotationView = FreeTextAnnotationView(
        context, pdfDocument, configuration, pdfFragment.annotationConfiguration
    )

    companion object {

        // The default strategy returns PLATFORM_RENDERING for every annotation.
        private val platformStrategy = AnnotationOverlayRenderStrategy { annotation -> PLATFORM_RENDERING }
    }
}
