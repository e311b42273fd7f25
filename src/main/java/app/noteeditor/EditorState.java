/*
 * Parcelable saved state for the note editor holding one flag, written as a single byte and
 * recreated through EditorStateCreator.
 */
package app.noteeditor;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.reply.RestorableState;

public final class EditorState implements RestorableState, Parcelable {

    public final boolean enabled;
    public static final Parcelable.Creator<EditorState> CREATOR = new EditorStateCreator();

    public EditorState(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public EditorState(Parcel parcel) {
        super();
        // Reads the byte written by writeToParcel; any nonzero value counts as enabled.
        this.enabled = parcel.readByte() != 0;
    }
}
