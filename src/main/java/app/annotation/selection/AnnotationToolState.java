/*
 * Captures an annotation tool, its variant, a list of annotations, an optional form widget, a text
 * selection and form state, so they can be parceled and later resolved against a document.
 * Annotations and the widget are stored as AnnotationRef values rather than live objects.
 * resolveAnnotations and resolveFormElement turn them back into annotations and a form element
 * asynchronously. writeToParcel and the Parcel constructor must use the same field order: tool
 * name, variant, annotation list, widget ref, text selection, form state.
 */
package app.annotation.selection;

import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapter.document.AnnotationRef;
import app.lorlatia.IntParcelable;
import app.core.SdkSingletons;
import document.PdfDocument2;

public final class AnnotationToolState implements Parcelable {
    public static final Parcelable.Creator<AnnotationToolState> CREATOR = new AnnotationToolStateCreator();
    public final AnnotationTool tool;
    public final AnnotationToolVariant variant;
    public final ArrayList<AnnotationRef> annotations;
    public final AnnotationRef widgetRef;
    public final TextSelection textSelection;
    public final IntParcelable formState;

    public AnnotationToolState(AnnotationTool tool, AnnotationToolVariant variant, List<? extends Annotation> annotations, FormElement formElement, TextSelection selection, IntParcelable formState) {
        this.tool = tool;
        this.variant = variant;
        // Only the widget annotation behind the form element is kept, as a reference;
        // resolveFormElement recovers the element from it.
        AnnotationRef formElement2 = formElement != null ? new AnnotationRef(formElement.getAnnotation()) : null;
        this.widgetRef = formElement2;
        this.textSelection = selection;
        // A null annotations list throws here; an empty list gives an empty reference list.
        this.annotations = new ArrayList<>(annotations.size());
        for (Annotation annotation : annotations) {
            this.annotations.add(new AnnotationRef(annotation));
        }
        this.formState = formState;
    }

    public final Single<List<Annotation>> resolveAnnotations(PdfDocument2 document) {
        // Returns an empty list at once without scheduling any work.
        if (this.annotations.isEmpty()) {
            return Single.just(Collections.emptyList());
        }
        // Resolution is subscribed on the session's computation scheduler, created with priority
        // value 5.
        Observable<AnnotationRef> subscribeOn = Observable.fromIterable(this.annotations).subscribeOn(SdkSingletons.getSessionState().computationWithPriority(5));
        // flatMapMaybe drops each reference that resolves to nothing, so the result can be shorter
        // than the stored list, and a null document drops every entry. Order may follow completion
        // rather than storage order when resolutions finish asynchronously.
        return subscribeOn.flatMapMaybe(annotationRef -> document == null ? Maybe.empty() : annotationRef.resolveAnnotation(document))
                .toList();
    }

    public final Maybe<FormElement> resolveFormElement(PdfDocument2 document) {
        AnnotationRef widgetRef = this.widgetRef;
        if (widgetRef != null && document != null) {
            return widgetRef.resolveAnnotation(document).flatMap(annotation -> {
                // A reference that resolves to a non-widget annotation yields an empty result
                // rather than an error.
                if (annotation.getType() == AnnotationType.WIDGET) {
                    return ((WidgetAnnotation) annotation).getFormElementAsync();
                }
                return Maybe.empty();
            });
        }
        return Maybe.empty();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        AnnotationTool tool = this.tool;
        // The enum is stored by name; a null tool is written as a null string and read back as
        // null.
        parcel.writeString(tool == null ? null : tool.name());
        parcel.writeParcelable(this.variant, 0);
        // Written as a typed list without class names, so the Parcel constructor must read it with
        // AnnotationRef.CREATOR.
        parcel.writeTypedList(this.annotations);
        parcel.writeParcelable(this.widgetRef, flags);
        parcel.writeParcelable(this.textSelection, flags);
        parcel.writeParcelable(this.formState, flags);
    }

    public AnnotationToolState(Parcel in) {
        String string = in.readString();
        // valueOf throws if the stored name matches no AnnotationTool constant.
        this.tool = string == null ? null : AnnotationTool.valueOf(string);
        this.variant = in.readParcelable(AnnotationToolVariant.class.getClassLoader());
        this.annotations = in.createTypedArrayList(AnnotationRef.CREATOR);
        this.widgetRef = in.readParcelable(AnnotationRef.class.getClassLoader());
        this.textSelection = in.readParcelable(TextSelection.class.getClassLoader());
        this.formState = in.readParcelable(IntParcelable.class.getClassLoader());
    }
}
