/*
 * Rebuilds AnnotationRef instances through their Parcel constructor and allocates arrays of the
 * requested size, as Parcelable.Creator requires.
 */
package adapter.document;

import android.os.Parcel;
import android.os.Parcelable;

public final class AnnotationRefCreator implements Parcelable.Creator<AnnotationRef> {
    @Override // android.os.Parcelable.Creator
    public AnnotationRef createFromParcel(Parcel parcel) {
        return new AnnotationRef(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public AnnotationRef[] newArray(int i) {
        return new AnnotationRef[i];
    }
}
