/*
 * Keeps a per-page cache of platform Annotation objects that mirror a native annotation manager,
 * and sends every add, remove, reorder, reply and review-state request through that native manager
 * while keeping the cache, the modification flags and the listeners in step. Page lists are built
 * lazily by getAnnotations(pageIndex), which reuses objects already bound to a native annotation
 * and clears the page from invalidatedPages; putting a page in that set forces a rebuild on its
 * next read. Blocking methods lock on this instance, and the Async variants wrap them in RxJava
 * sources on the document's background scheduler, or on the IO scheduler for type queries.
 * Mutations set hasPendingChanges and then notify OnAnnotationUpdatedListener, and measurement
 * annotations also update the shared MeasurementState.
 */
package adapter.document

import android.graphics.RectF
import androidx.collection.SparseArrayCompat
import app.core.SdkSingletons
import app.annotation.layout.ListenerList
import app.annotation.layout.Preconditions2
import bridge.PdfTypeConverters
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.AnnotationZIndexMove
import com.pspdfkit.annotations.CircleAnnotation
import com.pspdfkit.annotations.FileAnnotation
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.HighlightAnnotation
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.LineAnnotation
import com.pspdfkit.annotations.LinkAnnotation
import com.pspdfkit.annotations.NoteAnnotation
import com.pspdfkit.annotations.PolygonAnnotation
import com.pspdfkit.annotations.PolylineAnnotation
import com.pspdfkit.annotations.RedactionAnnotation
import com.pspdfkit.annotations.RichMediaAnnotation
import com.pspdfkit.annotations.ScreenAnnotation
import com.pspdfkit.annotations.SoundAnnotation
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.annotations.SquigglyAnnotation
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.annotations.StrikeOutAnnotation
import com.pspdfkit.annotations.UnderlineAnnotation
import com.pspdfkit.annotations.UnknownAnnotation
import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.annotations.note.AnnotationReviewSummary
import com.pspdfkit.annotations.note.AnnotationStateChange
import com.pspdfkit.annotations.note.AuthorState
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import com.pspdfkit.exceptions.PSPDFKitException
import com.pspdfkit.internal.jni.NativeAnnotation
import com.pspdfkit.internal.jni.NativeAnnotationManager
import com.pspdfkit.internal.jni.NativeAnnotationStateChange
import com.pspdfkit.internal.jni.NativeAnnotationType
import com.pspdfkit.internal.jni.NativeAuthorState
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.jni.NativeReplyType
import com.pspdfkit.utils.PdfLog
import document.PdfDocument2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import measurement2.MeasurementConfigurationListener
import measurement2.MeasurementListener
import measurement.MeasurementState
import java.util.Collections
import java.util.EnumSet

/**
 * pageAnnotations maps a page index to that page's cached list, and invalidatedPages holds the
 * pages whose list must be rebuilt from native before it is returned again. A page can be cached
 * and invalidated at the same time, so the old objects stay available for reuse during the
 * rebuild. The appearanceStreamGenerators initializer dereferences document with !!, so a null
 * document makes construction throw.
 */
open class DocumentAnnotationManager(
    val document: PdfDocument2?,
    val pageAnnotations: SparseArrayCompat<MutableList<Annotation>>,
    val invalidatedPages: HashSet<Int>,
    val nativeManager: NativeAnnotationManager?
) : AnnotationManager2 {

    /**
     * Evicts every entry of the cache obtained from SdkSingletons when this manager is finalized.
     * The cast throws ClassCastException if that cache is some other AnnotationCache
     * implementation.
     */
    fun finalize() {
        (annotationCache as AnnotationCacheImpl).cache.evictAll()
    }
    /**
     * Receives create, update, remove and z-order callbacks from the methods below.
     */
    val listeners: ListenerList<OnAnnotationUpdatedListener> = ListenerList()
    /**
     * Set by attach, remove, move and Instant JSON creation, and cleared only by
     * clearModifiedFlags. hasUnsavedChanges also checks each cached annotation's own isModified
     * flag.
     */
    var hasPendingChanges: Boolean = false
    /**
     * Once enableSynchronization has run, updateNativeProperties pushes every property update to
     * the backend. No method here sets it back to false.
     */
    var syncEnabled = false
    /**
     * Holds the ordered list of appearance stream generators that addAppearanceStreamGenerator and
     * removeAppearanceStreamGenerator edit.
     */
    val appearanceStreamGenerators = AppearanceStreamGeneratorManager(document!!)
    /**
     * Source of the handles that bind an Annotation to its native counterpart. Every handleFor
     * call casts it to AnnotationCacheImpl first.
     */
    val annotationCache: AnnotationCache = SdkSingletons.getThumbnailCache()

    /**
     * Starts with an empty page cache and an empty invalidation set, and takes the native manager
     * from the document.
     */
    constructor(document: PdfDocument2) : this(
        document,
        SparseArrayCompat(),
        HashSet(),
        document.annotationManager
    )

    /**
     * Blocks the calling thread until every page has been loaded and filtered, then returns all
     * matches as one list.
     */
    override fun getAllAnnotationsOfType(annotationTypes: EnumSet<AnnotationType>?): MutableList<Annotation> {
        return getAllAnnotationsOfTypeAsync(annotationTypes).toList().blockingGet()
    }

    /**
     * Covers the whole document: pages 0 through pageCount - 1.
     */
    override fun getAllAnnotationsOfTypeAsync(annotationTypes: EnumSet<AnnotationType>?): Observable<Annotation> {
        return getAllAnnotationsOfTypeAsync(
            annotationTypes,
            0,
            document!!.pageCount
        )
    }

    /**
     * Linear scan of the page list returned by getAnnotations, so it may load the page from native
     * first. It returns the first object-number match, or null. The monitor is reentrant, so the
     * nested lock inside getAnnotations does not deadlock.
     */
    override fun getAnnotation(pageIndex: Int, objectNumber: Int): Annotation? {
        synchronized(this) {
            for (annotation in this.getAnnotations(pageIndex)) {
                if (annotation.objectNumber == objectNumber) {
                    return annotation
                }
            }
            return null
        }
    }

    /**
     * With RxJava 3, a null from the callable completes the Maybe empty instead of emitting.
     */
    override fun getAnnotationAsync(pageIndex: Int, objectNumber: Int): Maybe<Annotation?> {
        return Maybe.fromCallable<Annotation?> {
            this.getAnnotation(
                pageIndex,
                objectNumber
            )
        }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * Returns only direct replies: annotations on the same page whose in-reply-to UUID equals this
     * annotation's UUID. A license without annotation replies throws before any other check.
     * getReplyAnnotations is used for the full reply chain.
     */
    override fun getAnnotationReplies(annotation: Annotation): MutableList<Annotation> {
        if (!SdkSingletons.getLicenseFeatures()
                .canUseFeature(NativeLicenseFeatures.ANNOTATION_REPLIES)
        ) {
            throw InvalidPSPDFKitLicenseException("Your current license doesn't allow creating annotation replies.")
        }

        Preconditions2.checkNotNull(
            annotation,
            "annotation",
            "Annotation for which we're retrieving replies cannot be null."
        )
        val pageIndex = annotation.pageIndex
        // The UUID is read before the attached check. A detached annotation therefore still
        // reaches the require below and fails there.
        val annotationUuid = annotation.internal.getUuid()

        // A detached annotation, or a page index of Int.MIN_VALUE, raises
        // IllegalArgumentException.
        require(!(!annotation.isAttached || pageIndex == Int.Companion.MIN_VALUE)) { "Retrieval of replies for detached annotations is not supported." }

        synchronized(this) {
            // fromIterable is synchronous, so blockingGet runs the filter on the calling thread
            // while the lock is still held.
            return Observable.fromIterable(this.getAnnotations(pageIndex))
                .filter { annotationsOnPage ->
                    val inReplyToUuid = annotationsOnPage.internal.getInReplyToUuid()
                    inReplyToUuid != null && inReplyToUuid == annotationUuid
                }
                .toList()
                .blockingGet()
        }
    }

    /**
     * Returns a fresh copy of the page's list, building it from native when the page was never
     * cached or is invalidated. During a rebuild each native annotation is matched to an existing
     * object, first through its platform handle and then by native identifier among the previous
     * list, so callers keep the same Annotation instances. Only natives that match nothing get a
     * new object.
     */
    override fun getAnnotations(pageIndex: Int): MutableList<Annotation> {
        // The valid range is 0 through pageCount - 1. With pageCount 3, index 3 throws
        // IllegalArgumentException.
        require(!(pageIndex < 0 || pageIndex >= document!!.pageCount)) { "Invalid page number passed: $pageIndex" }

        synchronized(this) {
            val cachedAnnotations: MutableList<Annotation>? =
                this.getCachedAnnotations(pageIndex)
            // A cached but invalidated page is rebuilt, and its old list is kept as
            // cachedAnnotations so identifier matching can reuse its objects.
            if (cachedAnnotations == null || invalidatedPages.contains(pageIndex)) {
                val annotationsOnPage =
                    nativeManager!!.getAnnotations(pageIndex.toFloat().toInt())
                val annotations = ArrayList<Annotation>(annotationsOnPage.size)
                for (nativeAnnotation in annotationsOnPage) {
                    // A native annotation without an annotationId counts as detached. It gets no
                    // handle and only has its property map refreshed.
                    val realAnnotation = nativeAnnotation!!.annotationId != null
                    val handle: AnnotationHandle? = if (realAnnotation) {
                        (annotationCache as AnnotationCacheImpl).handleFor(
                            nativeAnnotation,
                            nativeManager
                        )
                    } else {
                        null
                    }
                    var annotation: Annotation? = null
                    // Takes the Annotation referenced by the native object's platform handle. The
                    // handle may be missing, or annotationRef.get() may return null, and then the
                    // identifier search below runs.
                    val bound = nativeAnnotation.platformAnnotation as? NativeAnnotationHandle
                    annotation = bound?.annotationRef?.get()
                    // This search only happens when the page was cached before, which means it was
                    // invalidated. Matching native identifiers keeps the previous instance.
                    if (annotation == null && cachedAnnotations != null) {
                        for (cached in cachedAnnotations) {
                            val cachedNativeAnnotation =
                                cached.internal.getNativeAnnotation()
                            if (cachedNativeAnnotation != null && cachedNativeAnnotation.identifier == nativeAnnotation.identifier) {
                                annotation = cached
                                break
                            }
                        }
                    }
                    // createAnnotationFromNative can return null, for example when properties are
                    // empty or a redaction is not licensed. Such entries are left out of the page
                    // list.
                    if (annotation == null) {
                        annotation = this.createAnnotationFromNative(nativeAnnotation, false)
                    }
                    if (annotation != null) {
                        // Re-attaches with the handle, then writes local state to native before
                        // reading native state back, so the object ends up matching native after
                        // its own pending changes are applied.
                        if (realAnnotation) {
                            annotation!!.internal.onAttachToDocument(document, handle, false)
                            annotation.internal.synchronizeToNativeObjectIfAttached()
                            annotation.internal.synchronizeFromNativeObjectIfAttached()
                        } else {
                            // Detached entries are not attached. Their properties are simply
                            // reloaded from native.
                            val propertyMap = AnnotationPropertyMap()
                            propertyMap.loadFromNative(nativeAnnotation, nativeManager)
                            annotation.internal.setProperties(propertyMap)
                        }
                        annotations.add(annotation)
                    }
                }
                PdfLog.d("PSPDFKit.Annotations", "Caching annotations for page $pageIndex")
                // Replaces the cached list and clears invalidation, so later calls return copies
                // of this list until the page is invalidated again.
                pageAnnotations.put(pageIndex, annotations)
                invalidatedPages.remove(pageIndex)
                // Callers get a copy, so editing the returned list never changes the cache.
                // attachAnnotationToDocument edits such a copy and then writes it back with put.
                return ArrayList<Annotation>(annotations)
            }
            return ArrayList<Annotation>(cachedAnnotations)
        }
    }

    /**
     * Emits the page's list once, loaded on the document's background scheduler.
     */
    override fun getAnnotationsAsync(pageIndex: Int): Observable<MutableList<Annotation>> {
        return Observable.fromCallable<MutableList<Annotation>> { this.getAnnotations(pageIndex) }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * Delegates with forDeletion = false, so the license check applies and the native flattened
     * reply chain is returned.
     */
    override fun getFlattenedAnnotationReplies(annotation: Annotation): List<Annotation> {
        return getReplyAnnotations(annotation, false)
    }

    /**
     * Same result as getFlattenedAnnotationReplies. This is the entry point used by
     * getFlattenedAnnotationRepliesAsync.
     */
    fun getFlattenedReplies(annotation: Annotation): List<Annotation> {
        return getReplyAnnotations(annotation, false)
    }

    /**
     * Returns the native review history as AnnotationStateChange values, or an empty list when the
     * annotation has no native object. It requires the replies license.
     */
    override fun getReviewHistory(annotation: Annotation): MutableList<AnnotationStateChange> {
        if (!SdkSingletons.getLicenseFeatures()
                .canUseFeature(NativeLicenseFeatures.ANNOTATION_REPLIES)
        ) {
            throw InvalidPSPDFKitLicenseException("Your current license doesn't allow creating annotation replies.")
        }

        Preconditions2.checkNotNull(
            annotation,
            "annotation",
            "Annotation for which we're fetching the annotation review history cannot be null."
        )

        synchronized(this) {
            val reviewHistoryChanges: MutableList<AnnotationStateChange> =
                ArrayList<AnnotationStateChange>()
            val nativeAnnotation = annotation.internal.getNativeAnnotation()

            if (nativeAnnotation != null) {
                val nativeReviewHistory: MutableList<NativeAnnotationStateChange?>? =
                    nativeManager!!.getReviewHistory(nativeAnnotation)
                // The native list is force-unwrapped, so a null history from native throws
                // NullPointerException.
                for (nativeAnnotationStateChange in nativeReviewHistory!!) {
                    // The state is mapped by ordinal, which requires AuthorState and
                    // NativeAuthorState to declare their constants in the same order.
                    reviewHistoryChanges.add(
                        AnnotationStateChange(
                            nativeAnnotationStateChange!!.author,
                            AuthorState.values()[nativeAnnotationStateChange.state.ordinal],
                            nativeAnnotationStateChange.creationDate
                        )
                    )
                }
            }
            return reviewHistoryChanges
        }
    }

    /**
     * Returns null when the annotation has no native object. Otherwise the native summary for
     * summaryId is converted by PdfTypeConverters.
     */
    override fun getReviewSummary(
        annotation: Annotation,
        summaryId: String?
    ): AnnotationReviewSummary? {
        if (!SdkSingletons.getLicenseFeatures()
                .canUseFeature(NativeLicenseFeatures.ANNOTATION_REPLIES)
        ) {
            throw InvalidPSPDFKitLicenseException("Your current license doesn't allow creating annotation replies.")
        }

        Preconditions2.checkNotNull(
            annotation,
            "annotation",
            "Annotation for which we're fetching the annotation review summary cannot be null."
        )

        synchronized(this) {
            val nativeAnnotation = annotation.internal.getNativeAnnotation()
            if (nativeAnnotation != null) {
                return PdfTypeConverters.toAnnotationReviewSummary(
                    nativeManager!!.getReviewSummary(nativeAnnotation, summaryId)
                )
            }
            return null
        }
    }

    /**
     * Runs getZIndex on the background scheduler, so its require failures arrive as onError.
     */
    override fun getZIndexAsync(annotation: Annotation): Single<Int> {
        return Single.fromCallable<Int> { this.getZIndex(annotation) }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * Only loaded pages are checked. An annotation on a page that was never loaded does not count,
     * but hasPendingChanges covers structural changes made through this manager.
     */
    override fun hasUnsavedChanges(): Boolean {
        synchronized(this) {
            if (hasPendingChanges) {
                return true
            } else {
                // Iterates SparseArrayCompat by position, not by page key, so gaps between page
                // indices are skipped.
                for (i in 0..<pageAnnotations.size()) {
                    for (annotation in pageAnnotations.valueAt(i)) {
                        if (annotation.isModified) {
                            return true
                        }
                    }
                }
                return false
            }
        }
    }

    /**
     * Notifies the annotation's own internals first, then every listener in turn, on the calling
     * thread and without taking the lock.
     */
    fun notifyAnnotationUpdated(annotation: Annotation) {
        annotation.internal.notifyAnnotationUpdated()
        for (listener in listeners) {
            listener.onAnnotationUpdated(annotation)
        }
    }

    /**
     * Marks every cached page as invalidated but keeps the lists, so the next getAnnotations
     * rebuilds the page and can still reuse the old objects by identifier. Pages that were never
     * cached are not added, because they load from native anyway.
     */
    override fun invalidateCache() {
        synchronized(this) {
            val size = pageAnnotations.size()
            for (i in 0..<size) {
                invalidatedPages.add(pageAnnotations.keyAt(i))
            }
        }
    }

    /**
     * Reorders by raw z-indices on the background scheduler. Range errors arrive as onError.
     */
    override fun moveAnnotationAsync(pageIndex: Int, fromIndex: Int, toIndex: Int): Completable {
        return Completable.fromAction { this.moveAnnotation(pageIndex, fromIndex, toIndex) }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * Removes the annotation in native and then grooms the cache for every annotation native
     * reports as removed. It detaches those annotations and notifies listeners after the lock is
     * released. A license that cannot edit this annotation throws, and an annotation belonging to
     * another document, or one with no native object, is ignored silently.
     */
    override fun removeAnnotationFromPage(annotation: Annotation) {
        Preconditions2.checkNotNull(annotation, "annotation", null)

        if (!SdkSingletons.getLicenseFeatures().canEditAnnotation(annotation)) {
            throw InvalidPSPDFKitLicenseException(
                "Your license does not allow editing this annotation: " + annotation::class.java.getSimpleName()
            )
        }

        if (document != annotation.internal.internalDocument) {
            return
        }
        val nativeAnnotation = annotation.internal.getNativeAnnotation()
            ?: return

        // The result value is a list, because native may report more annotations removed than the
        // one passed in. Each of them is groomed below.
        val result = nativeManager!!.removeAnnotation(nativeAnnotation)

        // On a native error nothing in the cache changes and a PSPDFKitException carrying the
        // error code and message is thrown.
        if (result.hasError()) {
            val error = result.error()
            throw PSPDFKitException(
                String.format(
                    "Could not remove annotation %s: %d %s",
                    annotation,
                    error.code,
                    error.message
                )
            )
        }

        val removedAnnotations = result.value()
        val restoredAnnotations = ArrayList<Annotation>(removedAnnotations.size)

        synchronized(this) {
            // The page index is taken from the first removed annotation that has one.
            var pageIndex: Int? = null
            // Once pageIndex is set from the first native annotation that has one, every later
            // native annotation is looked up on that same page. If none has a page index, every
            // entry is skipped.
            for (nativeAnnotation in removedAnnotations) {
                if (pageIndex == null) {
                    pageIndex = nativeAnnotation.absolutePageIndex
                    if (pageIndex == null) continue
                }
                val pageAnnotationsForIndex = pageAnnotations.get(pageIndex)
                PdfLog.d(
                    "PSPDFKit.Annotations",
                    "Grooming cache for page %d.",
                    pageIndex
                )
                // A page that was never loaded has nothing to groom. It only logs a warning, and
                // the annotation is not notified as removed.
                if (pageAnnotationsForIndex == null) {
                    PdfLog.w(
                        "PSPDFKit.Annotations",
                        "Can't remove annotations from cache: removed annotation is not cached yet."
                    )
                    continue
                }

                var removedAnnotation: Annotation? = null
                // Same lookup order as getAnnotations: first the platform handle, then a match on
                // native identifier within the cached page list.
                val nativeHandle =
                    nativeAnnotation.platformAnnotation as? NativeAnnotationHandle
                if (nativeHandle != null) {
                    removedAnnotation =
                        nativeHandle.annotationRef.get()
                }

                if (removedAnnotation == null) {
                    val identifier = nativeAnnotation.identifier
                    for (pageAnnotation in pageAnnotationsForIndex) {
                        val pageNativeAnnotation =
                            pageAnnotation.internal.getNativeAnnotation()
                        if (pageNativeAnnotation != null && pageNativeAnnotation.identifier == identifier) {
                            removedAnnotation = pageAnnotation
                            break
                        }
                    }
                }
                // Collected here so that detaching and listener calls can run after the
                // synchronized block ends.
                if (removedAnnotation != null) {
                    restoredAnnotations.add(removedAnnotation)
                    PdfLog.d(
                        "PSPDFKit.Annotations",
                        "Removed annotation %s with objNum %d.",
                        removedAnnotation.type,
                        removedAnnotation.objectNumber
                    )
                    pageAnnotationsForIndex.remove(removedAnnotation)
                    pageAnnotations.put(pageIndex, pageAnnotationsForIndex)
                    hasPendingChanges = true
                }
            }
        }

        // When a measurement annotation is removed and the document has no measurement values
        // left, the shared measurement configuration is cleared and the listener is told with
        // null. The listener must be a MeasurementConfigurationListener, or the cast throws
        // ClassCastException.
        if (annotation.isMeasurement &&
            MeasurementState.currentConfiguration != null &&
            document!!.getMeasurementValues().isEmpty()
        ) {
            if (!(MeasurementState.currentConfiguration == null &&
                        MeasurementState.currentConfiguration?.name == null)
            ) {
                MeasurementState.currentConfiguration = null
                val listener: MeasurementListener? = MeasurementState.listener
                if (listener != null) {
                    (listener as MeasurementConfigurationListener).onConfigurationChanged(null)
                }
            }
        }

        // Each removed annotation is detached before its internals and the listeners are notified,
        // so listeners see it as no longer attached.
        for (removed in restoredAnnotations) {
            removed.internal.onDetachedFromDocument()
            removed.internal.notifyAnnotationRemoved()
            for (listener in listeners) {
                listener.onAnnotationRemoved(removed)
            }
        }
    }

    /**
     * Appends to the end of the page list. No record id is passed.
     */
    override fun addAnnotationToPage(annotation: Annotation) {
        this.attachAnnotationToDocument(annotation, null, null)
    }

    /**
     * Inserts at the given z-index. It must lie between 0 and the page's current annotation count.
     */
    override fun addAnnotationToPage(annotation: Annotation, index: Int) {
        this.attachAnnotationToDocument(annotation, null, index)
    }

    /**
     * attachAnnotation does the same as addAnnotationToPage, but on the background scheduler.
     */
    override fun addAnnotationToPageAsync(annotation: Annotation): Completable {
        Preconditions2.checkNotNull(annotation, "annotation", null)

        return Completable.fromAction { this.attachAnnotation(annotation) }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * Exceptions from the insertion, such as an out-of-range index, arrive as onError.
     */
    override fun addAnnotationToPageAsync(annotation: Annotation, index: Int): Completable {
        return Completable.fromAction { this.attachAnnotationAt(annotation, index) }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * Registering the same listener twice depends on how ListenerList handles duplicates.
     */
    override fun addOnAnnotationUpdatedListener(listener: OnAnnotationUpdatedListener) {
        Preconditions2.checkNotNull(listener, "updatedListener", null)

        listeners.addListener(listener)
    }

    /**
     * Appends a review state to the native annotation. AuthorState is mapped to NativeAuthorState
     * by ordinal. It does nothing when the annotation has no native object, and it requires the
     * replies license.
     */
    override fun appendAnnotationState(
        annotation: Annotation,
        annotationStateChange: AnnotationStateChange
    ) {
        if (!SdkSingletons.getLicenseFeatures()
                .canUseFeature(NativeLicenseFeatures.ANNOTATION_REPLIES)
        ) {
            throw InvalidPSPDFKitLicenseException("Your current license doesn't allow creating annotation replies.")
        }

        Preconditions2.checkNotNull(
            annotation,
            "annotation",
            "Annotation for which we're appending the state cannot be null."
        )

        synchronized(this) {
            val annotationNative = annotation.internal.getNativeAnnotation()
            if (annotationNative != null) {
                val nativeAouthorChange = NativeAnnotationStateChange(
                    annotationStateChange.getAuthor(),
                    NativeAuthorState.entries[annotationStateChange.getAuthorState().ordinal],
                    annotationStateChange.getCreationDate()
                )
                nativeManager!!.appendAnnotationState(annotationNative, nativeAouthorChange)
            }
        }
    }

    /**
     * Both arguments are null-checked at call time. The append itself runs only on subscription.
     */
    override fun appendAnnotationStateAsync(
        annotation: Annotation,
        annotationStateChange: AnnotationStateChange
    ): Completable {
        Preconditions2.checkNotNull(annotation, "annotation", null)
        Preconditions2.checkNotNull(
            annotationStateChange,
            "annotationStateChange",
            null
        )

        return Completable.fromAction {
            this.appendAnnotationState(
                annotation,
                annotationStateChange
            )
        }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * Looks up by UUID on one page. An absent annotation completes empty.
     */
    fun getAnnotationByUuidAsync(
        pageIndex: Int,
        annotationUuid: String
    ): Maybe<Annotation?> {
        return Maybe.fromCallable<Annotation?> {
            this.findAnnotationByUuid(
                pageIndex,
                annotationUuid
            )
        }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * Attaches the annotation at the end of its page's annotation list.
     */
    fun attachAnnotation(annotation: Annotation) {
        this.attachAnnotationToDocument(annotation, null, null)
    }

    override fun canEditAnnotation(annotation: Annotation): Boolean {
        return false
    }

    /**
     * Creates the annotation natively from Instant JSON, then lets the normal page rebuild produce
     * its platform object. It requires the annotation-editing license. A null native result, a
     * missing page index or annotationId, or a failed lookup all throw IllegalStateException with
     * the same message.
     */
    override fun createAnnotationFromInstantJson(annotationJson: String): Annotation {
        if (!SdkSingletons.getLicenseFeatures().canEditAnnotations()) {
            throw InvalidPSPDFKitLicenseException("Your license does not allow annotation editing.")
        }

        Preconditions2.checkNotNull(
            annotationJson,
            "annotationJson",
            null
        )

        val annotation: Annotation

        synchronized(this) {
            val nativeAnnotation =
                nativeManager!!.createAnnotationFromInstantJson(annotationJson)
                    ?: throw IllegalStateException("Annotation is not valid JSON.")
            val pageIndex = nativeAnnotation.pageIndex
            val uuid = nativeAnnotation.annotationId
            if (uuid == null || pageIndex == null) {
                throw IllegalStateException("Annotation is not valid JSON.")
            }
            // invalidatePages marks the page and reloads it immediately, so the new native
            // annotation gets its Annotation object here and the lookup below finds it.
            invalidatePages(Collections.singleton(pageIndex))
            // The native annotationId is converted to Int and looked up as the object number on
            // that page.
            annotation = this.getAnnotation(
                pageIndex,
                uuid.toInt()
            ) ?: throw IllegalStateException("Annotation is not valid JSON.")
            hasPendingChanges = true
        }
        // Listeners are notified after the lock is released, as in attachAnnotationToDocument.
        annotation.internal.notifyAnnotationCreated()
        for (listener in listeners) {
            listener.onAnnotationCreated(annotation)
        }
        return annotation
    }

    override fun createAnnotationFromInstantJsonAsync(annotationJson: String): Single<Annotation?> {
        Preconditions2.checkNotNull(
            annotationJson,
            "annotationJson",
            null
        )

        // defer runs the creation only on subscription, on the background scheduler. A thrown
        // exception becomes onError.
        return Single.defer<Annotation?> { Single.just<Annotation?>(this.createAnnotationFromInstantJson(annotationJson)) }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * pageCount is a count of pages, not an end index. See the async variant below for a worked
     * range.
     */
    override fun getAllAnnotationsOfType(
        annotationTypes: EnumSet<AnnotationType>?,
        fromPageIndex: Int,
        pageCount: Int
    ): List<Annotation> {
        return getAllAnnotationsOfTypeAsync(
            annotationTypes,
            fromPageIndex,
            pageCount
        ).toList().blockingGet()
    }

    /**
     * Direct replies only, computed as in getAnnotationReplies, on the background scheduler.
     */
    override fun getAnnotationRepliesAsync(annotation: Annotation): Single<List<Annotation>> {
        Preconditions2.checkNotNull(annotation, "annotation", null)

        return Single.fromCallable<List<Annotation>> {
            this.getAnnotationReplies(
                annotation
            )
        }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * Flattened reply chain on the background scheduler. The license check runs on subscription.
     */
    override fun getFlattenedAnnotationRepliesAsync(annotation: Annotation): Single<List<Annotation>> {
        Preconditions2.checkNotNull(annotation, "annotation", null)
        return Single.fromCallable<List<Annotation>> {
            this.getFlattenedReplies(
                annotation
            )
        }

            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * License and null failures from getReviewHistory surface as onError.
     */
    override fun getReviewHistoryAsync(annotation: Annotation): Single<List<AnnotationStateChange>> {
        Preconditions2.checkNotNull(annotation, "annotation", null)

        return Single.fromCallable<List<AnnotationStateChange>> {
            this.getReviewHistory(
                annotation
            )
        }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * Completes empty when the annotation has no native object, because getReviewSummary returns
     * null then.
     */
    override fun getReviewSummaryAsync(
        annotation: Annotation,
        summaryId: String?
    ): Maybe<AnnotationReviewSummary?> {
        Preconditions2.checkNotNull(annotation, "annotation", null)

        return Maybe.fromCallable<AnnotationReviewSummary?> {
            this.getReviewSummary(
                annotation,
                summaryId
            )
        }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * The z-index is the position in the page list: 0 is the back, and size - 1 is the front, as
     * MOVE_TO_BACK and MOVE_TO_FRONT use them. indexOf returns -1 if the annotation is not in the
     * page's list.
     */
    override fun getZIndex(annotation: Annotation): Int {
        Preconditions2.checkNotNull(annotation, "annotation", null)
        require(!(!annotation.isAttached || annotation.pageIndex == Int.Companion.MIN_VALUE)) { "Annotation needs to be attached in order for its z-index to be retrieved." }

        return getAnnotations(annotation.pageIndex).indexOf(annotation)
    }

    /**
     * Turns an annotation and a target index into the raw page reorder, taking the annotation's
     * current position as fromIndex.
     */
    override fun moveAnnotation(annotation: Annotation, toIndex: Int) {
        Preconditions2.checkNotNull(annotation, "annotation", null)

        if (!SdkSingletons.getLicenseFeatures().canEditAnnotation(annotation)) {
            throw InvalidPSPDFKitLicenseException(
                "Your license does not allow editing this annotation: " + annotation::class.java.getSimpleName()
            )
        }
        require(!(!annotation.isAttached || annotation.pageIndex == Int.Companion.MIN_VALUE)) { "Annotation needs to be attached in order for its z-index to be changed." }

        this.moveAnnotation(annotation.pageIndex, this.getZIndex(annotation), toIndex)
    }

    /**
     * Converts the relative move into an absolute index and clamps it to the page. With 4
     * annotations and the current index 3, MOVE_FORWARD gives 4, which is clamped to 3. From index
     * 0, MOVE_BACKWARD gives -1, which is clamped to 0.
     */
    override fun moveAnnotation(annotation: Annotation, move: AnnotationZIndexMove) {
        Preconditions2.checkNotNull(annotation, "annotation", null)
        Preconditions2.checkNotNull(move, "zIndexMove", null)

        if (!SdkSingletons.getLicenseFeatures().canEditAnnotation(annotation)) {
            throw InvalidPSPDFKitLicenseException(
                "Your license does not allow editing this annotation: " + annotation::class.java.getSimpleName()
            )
        }
        require(!(!annotation.isAttached || annotation.pageIndex == Int.Companion.MIN_VALUE)) { "Annotation needs to be attached in order for its z-index to be changed." }

        val annotationsOnPage = getAnnotations(annotation.pageIndex)
        var targetIndex = annotationsOnPage.indexOf(annotation)
        when (move) {
            AnnotationZIndexMove.MOVE_FORWARD -> {
                targetIndex++
                targetIndex = Math.min(targetIndex, annotationsOnPage.size - 1)
            }

            AnnotationZIndexMove.MOVE_TO_FRONT -> targetIndex = annotationsOnPage.size - 1
            AnnotationZIndexMove.MOVE_TO_BACK -> targetIndex = 0
            AnnotationZIndexMove.MOVE_BACKWARD -> {
                targetIndex--
                targetIndex = Math.max(0, targetIndex)
            }

            else -> {}
        }
        // When the target equals the current index, the reorder still runs, so hasPendingChanges
        // is set and the listeners are notified.
        this.moveAnnotation(annotation, targetIndex)
    }

    /**
     * The license and document checks of removeAnnotationFromPage run on subscription, on the
     * background scheduler.
     */
    override fun removeAnnotationFromPageAsync(annotation: Annotation): Completable {
        Preconditions2.checkNotNull(annotation, "annotation", null)

        return Completable.fromAction { this.removeAnnotationFromPage(annotation) }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * Removes the generator from the manager's generator list.
     */
    override fun removeAppearanceStreamGenerator(appearanceStreamGenerator: AppearanceStreamGenerator) {
        Preconditions2.checkNotNull(
            appearanceStreamGenerator,
            "appearanceStreamGenerator",
            null
        )
        val generatorManager = appearanceStreamGenerators
        Preconditions2.checkNotNull(
            appearanceStreamGenerator,
            "appearanceStreamGenerator",
            null
        )
        generatorManager.generators.removeListener(appearanceStreamGenerator)
    }

    /**
     * Removing a listener that was never added is left to ListenerList.
     */
    override fun removeOnAnnotationUpdatedListener(listener: OnAnnotationUpdatedListener) {
        Preconditions2.checkNotNull(listener, "updatedListener", null)

        listeners.removeListener(listener)
    }

    /**
     * Adds the generator at the end of the list.
     */
    override fun addAppearanceStreamGenerator(annotationAppearanceStreamGenerator: AppearanceStreamGenerator) {
        this.addAppearanceStreamGenerator(annotationAppearanceStreamGenerator, false)
    }

    /**
     * insertFirst puts the generator at the front of the manager's list instead of at the end.
     */
    override fun addAppearanceStreamGenerator(
        annotationAppearanceStreamGenerator: AppearanceStreamGenerator,
        insertFirst: Boolean
    ) {

        Preconditions2.checkNotNull(
            annotationAppearanceStreamGenerator,
            "appearanceStreamGenerator",
            null
        )

        val generatorManager = appearanceStreamGenerators
        Preconditions2.checkNotNull(
            annotationAppearanceStreamGenerator,
            "appearanceStreamGenerator",
            null
        )
        if (insertFirst) {
            generatorManager.generators.addListenerFirst(annotationAppearanceStreamGenerator)
        } else {
            generatorManager.generators.addListener(annotationAppearanceStreamGenerator)
        }
    }

    /**
     * Get all the annotations of the desired types in the provided range of pages of the document.
     * This subscribes to the IO scheduler.
     */
    override fun getAllAnnotationsOfTypeAsync(
        annotationTypes: EnumSet<AnnotationType>?,
        fromPageIndex: Int,
        pageCount: Int
    ): Observable<Annotation> {
        // Throws at call time, not on subscription.
        if (annotationTypes == null) {
            throw IllegalArgumentException("Desired types must be passed into this method!")
        }

        // Observable.range(start, count) emits page indices starting at fromIndex. For example,
        // fromPageIndex 2 with pageCount 3 visits pages 2, 3 and 4. concatMap keeps page order
        // even though each page loads on the background scheduler, and subscribeOn(io) only moves
        // the subscription.
        return Observable.range(
            fromPageIndex, pageCount
        ) // Get all the annotations per page and flatten them out.
            .concatMap { pageIndex ->
                this.getAnnotationsAsync(
                    pageIndex
                )
                    .flatMap { annotations ->
                        Observable.fromIterable<Annotation>(
                            annotations
                        )
                    }
            }
            .filter { loadedAnnotation -> annotationTypes.contains(loadedAnnotation.type) }
            .subscribeOn(Schedulers.io())
    }


    /** Gets a list of annotations from a list of object numbers. */
    override fun getAnnotations(objectNumbers: MutableCollection<Int?>): MutableList<Annotation?> {
        // Scans pages in order and collects the first match for each object number, stopping once
        // all are found. Results come in page order, and within a page in the HashSet's iteration
        // order, not the input order. Duplicate numbers collapse to one result, numbers that are
        // never found are simply missing, and a null entry never matches, so the scan then covers
        // every page.
        synchronized(this) {
            if (objectNumbers.isEmpty()) {
                return Collections.emptyList()
            }

            val annotations: MutableList<Annotation?> =
                ArrayList<Annotation?>(objectNumbers.size)
            val searchedForAnnotations: MutableSet<Int?> =
                HashSet<Int?>(objectNumbers.size)
            searchedForAnnotations.addAll(objectNumbers)

            // For all of the pages of the document.
            // Loop through the pages and check to see if any annotations are in the set.
            val removedAnnotations: MutableSet<Int?> =
                HashSet<Int?>()

            // Each page visited is loaded from native if it is not cached, so searching for an
            // absent number loads the whole document.
            for (pageIndex in 0..<document!!.pageCount) {
                val annotationsOnPage =
                    getAnnotations(pageIndex.toFloat().toInt())

                // Check to see if there are any annotations on the page.
                if (annotationsOnPage.isNotEmpty()) {
                    removedAnnotations.clear()
                    for (objectNumber in searchedForAnnotations) {
                        for (annotation in annotationsOnPage) {
                            if (annotation.objectNumber == objectNumber) {
                                annotations.add(annotation)
                                removedAnnotations.add(objectNumber)
                                break
                            }
                        }
                    }

                    // Numbers already found are dropped, so later pages only search for what
                    // remains.
                    searchedForAnnotations.removeAll(removedAnnotations)
                    // If there aren't any more annotations in the set then we have everything and we can exit early.
                    if (searchedForAnnotations.isEmpty()) {
                        return annotations
                    }
                }
            }

            return annotations
        }
    }

    /**
     * Wraps the object-number lookup on the background scheduler. A null collection fails at call
     * time.
     */
    override fun getAnnotationsAsync(objectNumbers: MutableCollection<Int?>): Observable<MutableList<Annotation?>?> {
        Preconditions2.checkNotNull(
            objectNumbers,
            "objectNumbers",
            null
        )

        return Observable.fromCallable<MutableList<Annotation?>?> { this.getAnnotations(objectNumbers) }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * Resets the manager-level flag and every cached annotation's modified flag. hasUnsavedChanges
     * returns false afterwards until the next change.
     */
    fun clearModifiedFlags() {
        synchronized(this) {
            hasPendingChanges = false

            for (i in 0..<pageAnnotations.size()) {
                for (annotation in pageAnnotations.valueAt(i)) {
                    annotation.internal.clearModified()
                }
            }
        }
    }

    /**
     * Both indices must lie between 0 and size - 1. With 3 annotations, a toIndex of 3 throws
     * IllegalStateException. It reorders in native, then clears and reloads the cached page and
     * reports the old and new orders to listeners. Unlike attach and remove, the listeners here
     * run while the lock is held.
     */
    override fun moveAnnotation(pageIndex: Int, fromIndex: Int, toIndex: Int) {
        if (!SdkSingletons.getLicenseFeatures().canEditAnnotations()) {
            throw InvalidPSPDFKitLicenseException("Your license does not allow annotation editing.")
        }


        val annotationsOnPage = getAnnotations(pageIndex)
        if (fromIndex < 0 || fromIndex > annotationsOnPage.size - 1) {
            throw IllegalStateException(
                "There is no annotation with the specified z-index of: " + fromIndex + " on page number " + pageIndex
            )
        }
        if (toIndex < 0 || toIndex > annotationsOnPage.size - 1) {
            throw IllegalStateException(
                "Targeted z-index for moving annotation is illegal - either it's lower than 0 or greater than the last possible index: " + toIndex + " on page number " + pageIndex
            )
        }
        // A separate copy taken before the native reorder, so it still shows the old order when it
        // is passed to listeners.
        val oldOrderedAnnotations = getAnnotations(pageIndex)
        synchronized(this) {
            nativeManager!!.reorderAnnotation(pageIndex.toFloat().toInt(), fromIndex, toIndex)

            val annotations = pageAnnotations.get(pageIndex)
            // Clearing the cached list empties it, so the rebuild cannot match old objects by
            // identifier. Reuse then depends on each native annotation's platform handle.
            annotations?.clear()

            val singleNumberSet: MutableSet<Int> =
                HashSet<Int>(1)
            singleNumberSet.add(pageIndex)
            // Invalidating reloads the page right away, so the following getAnnotations returns a
            // copy of the new native order.
            invalidatePages(singleNumberSet)
            hasPendingChanges = true

            val orderedAnnotations = getAnnotations(pageIndex)
            for (listener in listeners) {
                listener.onAnnotationZOrderChanged(
                    pageIndex,
                    oldOrderedAnnotations,
                    orderedAnnotations
                )
            }
        }
    }

    /**
     * The license check, the attachment check and the clamping all run on subscription.
     */
    override fun moveAnnotationAsync(annotation: Annotation, move: AnnotationZIndexMove): Completable {
        return Completable.fromAction { this.moveAnnotation(annotation, move) }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * Failures such as an out-of-range toIndex arrive as onError.
     */
    override fun moveAnnotationAsync(annotation: Annotation, toIndex: Int): Completable {
        return Completable.fromAction { this.moveAnnotation(annotation, toIndex) }
            .subscribeOn(document!!.backgroundScheduler(5))
    }

    /**
     * Compares against each annotation's UUID on the page, loading the page if needed. It returns
     * null when nothing matches.
     */
    fun findAnnotationByUuid(pageIndex: Int, uuid: String?): Annotation? {
        Preconditions2.checkNotNull(uuid, "uuid", null)

        synchronized(this) {
            for (annotation in getAnnotations(pageIndex)) {
                if (uuid == annotation.internal.getUuid()) {
                    return annotation
                }
            }

            return null
        }
    }

    /**
     * zIndex must lie between 0 and the page's current annotation count.
     */
    fun attachAnnotationAt(annotation: Annotation, zIndex: Int) {
        this.attachAnnotationToDocument(annotation, null, zIndex)
    }

    /**
     * Attaches a platform annotation to the document. It reuses a held native object when the
     * annotation carries a detached lookup key, and otherwise creates a new native annotation of
     * the same type. It then binds both sides and syncs them, inserts the annotation into the
     * cached page list and notifies listeners after the lock. recordId is forwarded to native
     * creation and attachment, and zIndex chooses the position in the list.
     */
    fun attachAnnotationToDocument(
        annotation: Annotation,
        recordId: Int?,
        zIndex: Int?
    ) {
        Preconditions2.checkNotNull(annotation, "annotation", null)

        if (!SdkSingletons.getLicenseFeatures().canEditAnnotation(annotation)) {
            throw InvalidPSPDFKitLicenseException(
                "Your license does not allow editing this annotation: " + annotation::class.java.getSimpleName()
            )
        }

        // Ensure that the `getAnnotations` call actually initializes the `pageAnnotations` list.
        annotation.internal.ensureAnnotationCanBeAttachedToDocument(document)
        // A copy of the page list, loaded before the lock is taken. The annotation is added to
        // this copy, and the copy is then written back over the cache.
        val pageAnnotations: MutableList<Annotation> = this.getAnnotations(annotation.pageIndex)

        synchronized(this) {
            // An annotation that already has a native object throws IllegalStateException.
            if (annotation.internal.getNativeAnnotation() != null) {
                throw IllegalStateException("This annotation can't be added, since it is already attached to a document.")
            }
            var documentAnnotation: NativeAnnotation? = null


            // A key exists when the annotation came from createAnnotationFromNative with
            // holdIfDetached. The held native object is fetched and dropped under the native
            // manager's lock, and then the key is cleared so it is not used twice.
            val annotationLookupKey = annotation.internal.getDetachedAnnotationLookupKey()
            if (annotationLookupKey != null) {
                synchronized(nativeManager!!) {
                    documentAnnotation = nativeManager.getHeldAnnotation(annotationLookupKey)
                    nativeManager.dropAnnotation(annotationLookupKey)
                }
                annotation.internal.setDetachedAnnotationLookupKey(null, null)
            }

            if (documentAnnotation == null) {
                // The platform type is mapped to the native type by ordinal, so both enums must
                // declare their constants in the same order.
                documentAnnotation = nativeManager!!.createAnnotation(
                    annotation.pageIndex.toFloat().toInt(),
                    PdfTypeConverters.enumByOrdinal<NativeAnnotationType>(
                        NativeAnnotationType::class.java,
                        annotation.type
                    ),
                    recordId
                )
            }

            // Subclass hook, called before native attachment. The base implementation does
            // nothing.
            this.bindNativeAnnotation(annotation, documentAnnotation!!)
            // zIndex is passed to native as well, so the native order and the cached list get the
            // same position.
            nativeManager!!.attachToDocumentIfNotAttached(documentAnnotation, recordId, zIndex)
            // Create a handle that binds this annotation to its native counterpart.
            val handle = (annotationCache as AnnotationCacheImpl).handleFor(
                documentAnnotation,
                nativeManager
            )
            annotation.internal.onAttachToDocument(document, handle, true)

            // Associate the native object with this annotation, up to a limit of live references.
            if (NativeAnnotationHandle.liveCount.get() < 10000) {
                // Past 10000 live handles, no back-reference is set, and later cache lookups find
                // this annotation only by native identifier.
                documentAnnotation!!.setPlatformAnnotation(NativeAnnotationHandle(annotation))
            }

            // Anything that was learned about the annotation needs to be written to the native representation,
            // and the rest is pulled back from native.
            annotation.internal.synchronizeToNativeObjectIfAttached(false)
            annotation.internal.synchronizeFromNativeObjectIfAttached()

            if (zIndex != null) {
                // List.add(index) throws IndexOutOfBoundsException if zIndex is greater than the
                // list size. At that point the native annotation is already attached.
                pageAnnotations.add(zIndex, annotation)
            } else {
                pageAnnotations.add(annotation)
            }

            // A measurement annotation attached while no configuration is set makes its scale and
            // precision the current configuration.
            updateMeasurementConfiguration(annotation)

            this.pageAnnotations.put(
                annotation.pageIndex,
                pageAnnotations
            )
            hasPendingChanges = true

            PdfLog.d(
                "PSPDFKit.Annotations",
                "Attached annotation %s with objNum %d to page %d.",
                annotation.type,
                annotation.objectNumber,
                annotation.pageIndex
            )
        }

        // Runs after the lock is released.
        annotation.internal.notifyAnnotationCreated()
        for (listener in listeners) {
            listener.onAnnotationCreated(annotation)
        }
    }

    /**
     * Override point for subclasses that need to link the platform and native objects. It receives
     * the native annotation before it is attached to the document.
     */
    open fun bindNativeAnnotation(
        annotation: Annotation?,
        documentAnnotation: NativeAnnotation?
    ) {
    }

    /**
     * Marks each page and immediately rebuilds it, returning every annotation on those pages after
     * the rebuild. Null entries are skipped. An out-of-range page is added to invalidatedPages and
     * then makes getAnnotations throw.
     */
    override fun invalidatePages(pages: Set<Int?>): ArrayList<Annotation?> {
        synchronized(this) {
            val invalidatedAnnotations: ArrayList<Annotation?> =
                ArrayList<Annotation?>()

            for (page in pages) {
                if (page == null) continue

                this.invalidatedPages.add(page)
                invalidatedAnnotations.addAll(this.getAnnotations(page))
            }

            return invalidatedAnnotations
        }
    }

    fun enableSynchronization() {
        syncEnabled = true
    }

    /**
     * Writes Instant JSON and widget state bytes to the native annotation and returns the bounding
     * box native reports after the update. Errors are only logged, not thrown. When
     * synchronization is enabled, each update is pushed to the backend immediately.
     */
    fun updateNativeProperties(
        annotation: NativeAnnotation, instantJson: ByteArray?,
        widgetState: ByteArray?
    ): RectF? {
        synchronized(this) {
            val updateResult =
                nativeManager!!.updateProperties(annotation, instantJson, widgetState)
            if (updateResult.hasError) {
                PdfLog.d(
                    "PSPDFKit.Annotations",
                    "Can't update annotation properties %s: %s",
                    annotation,
                    updateResult.errorString
                )
            }
            if (this.syncEnabled) {
                nativeManager!!.synchronizeToBackend()
            }

            return updateResult.updatedBoundingBox
        }
    }

    /**
     * Writes pending local changes of every cached annotation that needs it to native, then always
     * syncs the native manager to the backend. Annotations on pages that were never loaded are not
     * visited.
     */
    override fun synchronizeChanges() {
        synchronized(this) {
            var index = 0
            while (index < pageAnnotations.size()) {
                val cachedAnnotations = pageAnnotations.valueAt(index)
                if (cachedAnnotations != null) {
                    for (annotation in cachedAnnotations) {
                        if (annotation.internal.needsSyncingWithCore()) {
                            annotation.internal.synchronizeToNativeObjectIfAttached()
                        }
                    }
                }
                ++index
            }
            nativeManager!!.synchronizeToBackend()
        }
    }

    /**
     * Returns the cached list itself, not a copy, or null if the page was never loaded. It ignores
     * invalidation, which getAnnotations checks on its own.
     */
    fun getCachedAnnotations(pageIndex: Int): MutableList<Annotation>? {
        synchronized(this) {
            val cachedAnnotations =
                pageAnnotations.get(pageIndex) ?: return null

            PdfLog.d(
                "PSPDFKit.Annotations",
                "Retrieved cached annotations for page $pageIndex"
            )
            return cachedAnnotations
        }
    }

    /**
     * Builds the matching platform annotation type from a native annotation's properties. It
     * returns null when native has no properties or when a redaction is not licensed. Native
     * annotations with an annotationId are attached with a handle and pulled from native. Detached
     * ones are held by native only when holdIfDetached is true, so attachAnnotationToDocument can
     * reuse them later through the lookup key.
     */
    override fun createAnnotationFromNative(nativeAnnotation: NativeAnnotation, holdIfDetached: Boolean): Annotation? {
        val properties: ByteArray? =
            nativeManager!!.getProperties(
                nativeAnnotation
            )
        if (properties == null || properties.isEmpty()) {
            return null
        }
        val annotationPropertyMap = AnnotationPropertyMap()
        annotationPropertyMap.loadFromNative(
            nativeAnnotation,
            nativeManager
        )
        // Same rule as in getAnnotations: only native annotations with an annotationId count as
        // real.
        val isRealAnnotation = nativeAnnotation.annotationId != null
        val isDetachedAnnotation = !isRealAnnotation

        // The native type is mapped to AnnotationType by ordinal. Types without their own branch
        // become UnknownAnnotation, which keeps the raw native type.
        val annotationType = PdfTypeConverters.enumByOrdinal(
            AnnotationType::class.java,
            nativeAnnotation.annotationType
        )
        var annotation: Annotation? = null

        when (annotationType) {
            AnnotationType.LINK -> {
                annotation = LinkAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation
                )
            }

            // Widgets and stamps receive an image resource looked up from the document's
            // annotation resources. File, sound, rich media and screen annotations receive a
            // general resource instead.
            AnnotationType.WIDGET -> {
                annotation = WidgetAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation, document!!.annotationResources.findImageResource(
                        nativeAnnotation
                    )
                )
            }

            AnnotationType.NOTE -> {
                annotation = NoteAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation
                )
            }

            AnnotationType.SQUIGGLY -> {
                annotation = SquigglyAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation
                )
            }

            AnnotationType.UNDERLINE -> {
                annotation = UnderlineAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation
                )
            }

            AnnotationType.HIGHLIGHT -> {
                annotation = HighlightAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation
                )
            }

            AnnotationType.STRIKEOUT -> {
                annotation = StrikeOutAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation
                )
            }

            AnnotationType.FREETEXT -> {
                annotation = FreeTextAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation
                )
            }

            AnnotationType.INK -> {
                annotation = InkAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation
                )
            }

            AnnotationType.STAMP -> {
                annotation = StampAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation, document!!.annotationResources.findImageResource(
                        nativeAnnotation
                    )
                )
            }

            AnnotationType.FILE -> {
                annotation = FileAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation, document!!.annotationResources.findResource(
                        nativeAnnotation
                    )
                )
            }

            AnnotationType.SOUND -> {
                annotation = SoundAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation, document!!.annotationResources.findResource(
                        nativeAnnotation
                    )
                )
            }

            AnnotationType.LINE -> {
                annotation = LineAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation
                )
            }

            AnnotationType.POLYGON -> {
                annotation = PolygonAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation
                )
            }

            AnnotationType.POLYLINE -> {
                annotation = PolylineAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation
                )
            }

            AnnotationType.SQUARE -> {
                annotation = SquareAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation
                )
            }

            AnnotationType.CIRCLE -> {
                annotation = CircleAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation
                )
            }

            AnnotationType.RICHMEDIA -> {
                annotation = RichMediaAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation, document!!.annotationResources.findResource(
                        nativeAnnotation
                    )
                )
            }

            AnnotationType.SCREEN -> {
                annotation = ScreenAnnotation(
                    annotationPropertyMap,
                    isDetachedAnnotation, document!!.annotationResources.findResource(
                        nativeAnnotation
                    )
                )
            }

            AnnotationType.REDACT -> {
                // Without the redaction feature no object is created, and the null check below
                // returns null, so callers skip this annotation.
                if (SdkSingletons.getLicenseFeatures()
                        .canUseFeature(NativeLicenseFeatures.REDACTION)
                ) {
                    annotation = RedactionAnnotation(
                        annotationPropertyMap,
                        isDetachedAnnotation
                    )
                }
            }

            else -> annotation = UnknownAnnotation(
                nativeAnnotation.annotationType,
                annotationPropertyMap, isDetachedAnnotation
            )
        }

        if (annotation == null) {
            return null
        }

        if (isRealAnnotation) {
            val handle = (annotationCache as AnnotationCacheImpl).handleFor(
                nativeAnnotation,
                nativeManager
            )
            annotation.internal.onAttachToDocument(document, handle, true)
            annotation.internal.synchronizeFromNativeObjectIfAttached()
        } else if (holdIfDetached) {
            // The native manager holds the detached object under the returned key. The key and the
            // manager are stored on the annotation for a later attach.
            val lookupKey = synchronized(nativeManager) {
                nativeManager.holdAnnotation(nativeAnnotation)
            }
            annotation.internal.setDetachedAnnotationLookupKey(
                lookupKey,
                nativeManager
            )
        }

        // Same cap as in attachAnnotationToDocument. Past it, lookups fall back to matching by
        // native identifier.
        if (NativeAnnotationHandle.liveCount.get() < 10000) {
            nativeAnnotation.setPlatformAnnotation(NativeAnnotationHandle(annotation))
        }

        return annotation
    }

    /**
     * Resolves native reply annotations to platform objects on the same page, either the flattened
     * reply chain or, when forDeletion is true, the set native would delete along with the
     * annotation. Only the reply path needs the replies license. Natives without an annotationId
     * are skipped with a warning, and replies not found on the page list are dropped without a
     * message.
     */
    fun getReplyAnnotations(
        annotation: Annotation,
        forDeletion: Boolean
    ): ArrayList<Annotation> {
        if (!forDeletion && !SdkSingletons.getLicenseFeatures()
                .canUseFeature(NativeLicenseFeatures.ANNOTATION_REPLIES)
        ) {
            throw InvalidPSPDFKitLicenseException("Your current license doesn't allow creating annotation replies.")
        }

        Preconditions2.checkNotNull(
            annotation,
            "annotation",
            "Annotation for which we're retrieving replies cannot be null."
        )
        val pageIndex = annotation.pageIndex
        val annotationObjectNumber = annotation.objectNumber
        val nativeAnnotation = annotation.internal.getNativeAnnotation()

        // A detached annotation, a page index or object number of Int.MIN_VALUE, or a missing
        // native object all raise IllegalArgumentException.
        if (!annotation.isAttached ||
            pageIndex == Int.Companion.MIN_VALUE ||
            annotationObjectNumber == Int.Companion.MIN_VALUE ||
            nativeAnnotation == null
        ) {
            throw IllegalArgumentException("Retrieval of replies for detached annotations is not supported.")
        }

        synchronized(this) {
            val annotations: MutableList<Annotation> = this.getAnnotations(pageIndex)
            val nativeAnnotations = if (forDeletion)
                nativeManager!!.getAnnotationsForDeletion(
                    nativeAnnotation,
                    NativeReplyType.TEXT_AND_STATE
                )
            else
                nativeManager!!.getFlattenedAnnotationReplies(
                    nativeAnnotation,
                    NativeReplyType.TEXT_AND_STATE
                )

            val replies = ArrayList<Annotation>(nativeAnnotations.size)

            for (nativeReply in nativeAnnotations) {
                val nativeId = nativeReply.annotationId
                if (nativeId == null) {
                    PdfLog.w(
                        "PSPDFKit.Annotations",
                        "Fetched native reply without valid annotation ID. Skipping."
                    )
                    continue
                }

                for (annot in annotations) {
                    // The native annotationId is compared with the object number widened to Long.
                    // The first match wins, and the result follows native's order.
                    if (nativeId == annot.objectNumber.toLong()) {
                        replies.add(annot)
                        break
                    }
                }
            }
            return replies
        }
    }

    companion object {

        /**
         * Called from attachAnnotationToDocument while its lock is held. It only acts when the
         * annotation is a measurement and no configuration is set yet. A measurement without
         * measurementInfo leaves the state unchanged, and the new configuration has a null name.
         * The listener must be a MeasurementConfigurationListener, or the cast throws
         * ClassCastException.
         */
        @JvmStatic
        fun updateMeasurementConfiguration(annotation: Annotation) {
            // Adopt the annotation's scale and precision as the current configuration if none is set.
            if (annotation.isMeasurement && MeasurementState.currentConfiguration == null) {
                val info = annotation.measurementInfo ?: return

                val configuration = MeasurementValueConfiguration(
                    null, info.scale, info.precision
                )
                if (MeasurementState.currentConfiguration == configuration &&
                    MeasurementState.currentConfiguration?.name == configuration.name
                ) {
                    return
                }
                MeasurementState.currentConfiguration = configuration
                val measurementListener: MeasurementListener? = MeasurementState.listener
                if (measurementListener != null) {
                    (measurementListener as MeasurementConfigurationListener).onConfigurationChanged(configuration)
                }
            }
        }
    }
}
