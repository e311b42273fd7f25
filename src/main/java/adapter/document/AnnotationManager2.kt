/*
 * Declares the per-document annotation API on top of InternalAnnotationProvider: lookups by page
 * index and by object number, adding, removing and z-order moves, reply threads and review state,
 * appearance stream generators and cache control. Many operations are declared twice, once
 * blocking and once as an RxJava Observable, Single, Maybe or Completable taking the same
 * parameters. ClipboardHandler shows one call order the API supports: createAnnotationFromNative
 * with holdIfDetached true for a freshly created native annotation, then property setters on the
 * result, then addAnnotationToPage.
 */
package adapter.document

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.AnnotationZIndexMove
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator
import com.pspdfkit.annotations.note.AnnotationReviewSummary
import com.pspdfkit.annotations.note.AnnotationStateChange
import com.pspdfkit.internal.jni.NativeAnnotation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.EnumSet

/**
 * The annotations of one document, by page: lookups, adding, removing and reordering, replies and
 * review state, and change listeners. [DocumentAnnotationManager] is the implementation the
 * document's factory makes.
 */
interface AnnotationManager2 : InternalAnnotationProvider {
  /**
   * The type set is nullable, and the result is a mutable list, unlike the ranged overload further
   * down, which returns a read-only List.
   */
  fun getAllAnnotationsOfType(annotationTypes: EnumSet<AnnotationType>?): MutableList<Annotation>
  fun getAllAnnotationsOfTypeAsync(annotationTypes: EnumSet<AnnotationType>?): Observable<Annotation>
  /**
   * The result is nullable, so callers must handle a page index and object number pair that
   * matches nothing.
   */
  fun getAnnotation(pageIndex: Int, objectNumber: Int): Annotation?
  fun getAnnotationAsync(pageIndex: Int, objectNumber: Int): Maybe<Annotation?>
  fun getAnnotationReplies(annotation: Annotation): MutableList<Annotation>
  fun getAnnotations(pageIndex: Int): MutableList<Annotation>
  fun getAnnotationsAsync(pageIndex: Int): Observable<MutableList<Annotation>>
  fun getFlattenedAnnotationReplies(annotation: Annotation): List<Annotation>
  fun getReviewHistory(annotation: Annotation): MutableList<AnnotationStateChange>
  /**
   * Both the summaryId argument and the returned summary may be null.
   */
  fun getReviewSummary(annotation: Annotation, summaryId: String? ): AnnotationReviewSummary?
  fun getZIndexAsync(annotation: Annotation): Single<Int>
  fun hasUnsavedChanges(): Boolean
  fun invalidateCache(): Unit
  /**
   * Moves by position within one page's z-order; its blocking twin is moveAnnotation(pageIndex,
   * fromIndex, toIndex).
   */
  fun moveAnnotationAsync(pageIndex: Int, fromIndex: Int, toIndex: Int): Completable
  fun removeAnnotationFromPage(annotation: Annotation): Unit
  fun addAnnotationToPage(annotation: Annotation): Unit
  fun addAnnotationToPage(annotation: Annotation, index: Int): Unit
  fun addAnnotationToPageAsync(annotation: Annotation): Completable
  fun addAnnotationToPageAsync(annotation: Annotation, index: Int): Completable
  /**
   * Redeclared from AnnotationProvider, as removeOnAnnotationUpdatedListener is below.
   */
  override fun addOnAnnotationUpdatedListener(listener: OnAnnotationUpdatedListener): Unit
  fun appendAnnotationState(annotation: Annotation, annotationStateChange: AnnotationStateChange ): Unit
  fun appendAnnotationStateAsync(annotation: Annotation, annotationStateChange: AnnotationStateChange ): Completable
  fun canEditAnnotation(annotation: Annotation): Boolean
  /**
   * The blocking form returns a non-null Annotation, while its async twin is typed
   * Single<Annotation?>.
   */
  fun createAnnotationFromInstantJson(annotationJson: String): Annotation
  fun createAnnotationFromInstantJsonAsync(annotationJson: String): Single<Annotation?>
  /**
   * fromPageIndex and pageCount bound the search to a run of pages; the async twin emits matches
   * one at a time as an Observable.
   */
  fun getAllAnnotationsOfType(annotationTypes: EnumSet<AnnotationType>?, fromPageIndex: Int, pageCount: Int ): List<Annotation>
  fun getAnnotationRepliesAsync(annotation: Annotation): Single<List<Annotation>>
  fun getFlattenedAnnotationRepliesAsync(annotation: Annotation): Single<List<Annotation>>
  fun getReviewHistoryAsync(annotation: Annotation): Single<List<AnnotationStateChange>>
  fun getReviewSummaryAsync(annotation: Annotation, summaryId: String? ): Maybe<AnnotationReviewSummary?>
  /**
   * There are three moveAnnotation overloads: by target index, by an AnnotationZIndexMove, and by
   * page with source and target indexes.
   */
  fun moveAnnotation(annotation: Annotation, toIndex: Int): Unit
  fun moveAnnotation(annotation: Annotation, move: AnnotationZIndexMove): Unit
  fun removeAnnotationFromPageAsync(annotation: Annotation): Completable
  fun removeAppearanceStreamGenerator(appearanceStreamGenerator: AppearanceStreamGenerator): Unit
  override fun removeOnAnnotationUpdatedListener(listener: OnAnnotationUpdatedListener): Unit
  fun addAppearanceStreamGenerator(annotationAppearanceStreamGenerator: AppearanceStreamGenerator): Unit
  fun addAppearanceStreamGenerator(annotationAppearanceStreamGenerator: AppearanceStreamGenerator, insertFirst: Boolean ): Unit
  fun getAllAnnotationsOfTypeAsync(annotationTypes: EnumSet<AnnotationType>?, fromPageIndex: Int, pageCount: Int ): Observable<Annotation>
  /**
   * Both the requested object numbers and the returned entries are nullable.
   */
  fun getAnnotations(objectNumbers: MutableCollection<Int?>): MutableList<Annotation?>
  fun getAnnotationsAsync(objectNumbers: MutableCollection<Int?>): Observable<MutableList<Annotation?>?>
  fun moveAnnotation(pageIndex: Int, fromIndex: Int, toIndex: Int): Unit
  fun moveAnnotationAsync(annotation: Annotation, move: AnnotationZIndexMove): Completable
  fun moveAnnotationAsync(annotation: Annotation, toIndex: Int): Completable
  /**
   * Takes a set of page indexes and returns an ArrayList of nullable annotations.
   */
  fun invalidatePages(pages: Set<Int?>): ArrayList<Annotation?>
  fun synchronizeChanges(): Unit
  /**
   * ClipboardHandler calls this with holdIfDetached true for a native annotation not yet added to
   * a page. It then sets properties on the result and passes it to addAnnotationToPage.
   */
  fun createAnnotationFromNative(nativeAnnotation: NativeAnnotation, holdIfDetached: Boolean): Annotation?
}
