/*
 * Rebuilds saved document-info state from a parcel through the state's parcel constructor, and
 * allocates typed arrays of it for the parcel framework.
 */
package ui.docinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs DocumentInfoSavedState.CREATOR.
 */
public final class DocumentInfoSavedStateCreator implements Parcelable.Creator<DocumentInfoSavedState> {
    @Override
    public DocumentInfoSavedState createFromParcel(Parcel in) {
        return new DocumentInfoSavedState(in);
    }

    @Override
    public DocumentInfoSavedState[] newArray(int size) {
        return new DocumentInfoSavedState[size];
    }
}
