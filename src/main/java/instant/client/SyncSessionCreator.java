/*
 * Rebuilds SyncSession instances through their Parcel constructor and allocates typed arrays, as
 * Parcelable.Creator requires.
 */
package instant.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class SyncSessionCreator implements Parcelable.Creator<SyncSession> {
    @Override
    public SyncSession createFromParcel(Parcel in) {
        return new SyncSession(in);
    }

    @Override
    public SyncSession[] newArray(int size) {
        return new SyncSession[size];
    }
}
