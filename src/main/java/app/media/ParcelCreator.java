/*
 * Rebuilds PageRenderInfo from a Parcel through its Parcel constructor and creates typed arrays of
 * the requested size.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator<PageRenderInfo> {
    @Override
    public final PageRenderInfo createFromParcel(Parcel parcel) {
        return new PageRenderInfo(parcel);
    }

    @Override
    public final PageRenderInfo[] newArray(int i) {
        return new PageRenderInfo[i];
    }
}
