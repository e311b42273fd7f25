/*
 * Keeps a parcelable handle to an annotation made of its page index, object number and UUID, plus
 * the live annotation while one is held. Only the three identifiers are written to a parcel. A ref
 * rebuilt from a parcel therefore starts with a null annotation until resolveAnnotation finds it
 * in a document and caches it.
 */
package adapter.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.annotations.Annotation;

import app.annotation.layout.Preconditions2;
import document.PdfDocument2;
import io.reactivex.rxjava3.core.Maybe;

public final class AnnotationRef implements Parcelable {
    public static final Parcelable.Creator<AnnotationRef> CREATOR = new AnnotationRefCreator();

    public final int objectNumber;
    public final int pageIndex;
    /**
     * Not final: it is null after unparceling and is replaced by resolveAnnotation on each
     * successful lookup.
     */
    public Annotation annotation;
    public final String uuid;

    public AnnotationRef(Annotation annotation) {
        Preconditions2.checkNotNull(annotation, "annotation");

        this.annotation = annotation;
        this.pageIndex = annotation.getPageIndex();
        this.uuid = annotation.getInternal().getUuid();
        this.objectNumber = annotation.getObjectNumber();
    }

    public final Maybe<Annotation> resolveAnnotation(PdfDocument2 document) {
        // The cached instance is reused only if it belongs to this exact document. Otherwise the
        // lookup goes by UUID first and falls back to the object number when the UUID yields
        // nothing.
        if (annotation != null && annotation.getInternal().getInternalDocument() == document) {
            return Maybe.just(annotation);
        }
        Maybe limit = ((DocumentAnnotationManager) document.getAnnotationProvider()).getAnnotationByUuidAsync(pageIndex, uuid)
                .switchIfEmpty(((DocumentAnnotationManager) document.getAnnotationProvider()).getAnnotationAsync(pageIndex, objectNumber));
        // Update our cached annotation reference so we can return it next time.
        limit = limit.doOnSuccess(annotationCache -> {
            annotation = (Annotation) annotationCache;
        });
        return limit;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here must match the read order in the Parcel constructor, or the fields
        // come back swapped.
        parcel.writeInt(pageIndex);
        parcel.writeInt(objectNumber);
        parcel.writeString(uuid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AnnotationRef(Parcel in) {
        this.pageIndex = in.readInt();
        this.objectNumber = in.readInt();
        this.uuid = in.readString();
    }
}
