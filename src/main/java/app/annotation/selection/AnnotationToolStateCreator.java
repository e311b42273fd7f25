/*
 * Rebuilds AnnotationToolState objects from a Parcel through their Parcel constructor, and
 * allocates typed arrays of them, serving as that class's CREATOR.
 */
package app.annotation.selection;

import android.os.Parcel;
import android.os.Parcelable;

public final class AnnotationToolStateCreator implements Parcelable.Creator<AnnotationToolState> {
    @Override
    public final AnnotationToolState createFromParcel(Parcel source) {
        return new AnnotationToolState(source);
    }

    @Override
    public final AnnotationToolState[] newArray(int size) {
        return new AnnotationToolState[size];
    }
}
