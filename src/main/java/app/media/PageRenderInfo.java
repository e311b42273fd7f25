/*
 * Parcelable snapshot of one media page: page index, object number, playback position and whether
 * it was in the cache.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class PageRenderInfo implements Parcelable {
    public static final Parcelable.Creator<PageRenderInfo> CREATOR = new ParcelCreator();
    public boolean inCache = true;
    public final int objectNumber;
    public final int pageIndex;
    public int position = 0;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Argument order is page index, object number, position, then cache flag; the field defaults
     * are always overwritten.
     */
    public PageRenderInfo(int i, int i2, int i3, boolean z) {
        this.pageIndex = i;
        this.objectNumber = i2;
        this.inCache = z;
        this.position = i3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Write order must match the Parcel constructor's read order.
        parcel.writeInt(this.pageIndex);
        parcel.writeInt(this.objectNumber);
        parcel.writeByte(this.inCache ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.position);
    }

    public PageRenderInfo(Parcel parcel) {
        this.pageIndex = parcel.readInt();
        this.objectNumber = parcel.readInt();
        boolean z = true;
        // Any nonzero byte reads back as true.
        if (parcel.readByte() == (byte) 0) {
            z = false;
        }
        this.inCache = z;
        this.position = parcel.readInt();
    }
}
