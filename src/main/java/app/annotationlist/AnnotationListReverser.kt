/*
 * Reverses a page's annotation list in place and re-emits it one item at a time, so each page
 * appears in the opposite order to the one the provider returned.
 */
package app.annotationlist

import com.pspdfkit.annotations.Annotation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object AnnotationListReverser : Function<MutableList<Annotation>, ObservableSource<Annotation>> {
    override fun apply(annotations: MutableList<Annotation>): ObservableSource<Annotation> {
        annotations.reverse()
        return Observable.fromIterable(annotations)
    }
}
