/*
 * Creator that Android's parcel machinery uses to rebuild EditorState from a parcel and to
 * allocate typed arrays of it.
 */
package app.noteeditor;

import android.os.Parcel;
import android.os.Parcelable;

public final class EditorStateCreator implements Parcelable.Creator {

    public EditorStateCreator() {
        super();
    }

    @Override
    public EditorState createFromParcel(Parcel source) {
        return new EditorState(source);
    }

    @Override
    public EditorState[] newArray(int size) {
        return new EditorState[size];
    }
}
