// Stand-in for the PDF SDK's public text selection (com.pspdfkit.datastructures.TextSelection): the selected text of
// one page and the page rects it covers; kept in saved tool state, so it is Parcelable.
package com.pspdfkit.datastructures;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class TextSelection implements Parcelable {
    public final int pageIndex;
    public final String text;
    public final List<RectF> textBlocks;

    /** The selection of the text that the rects cover on the document's page. */
    public static TextSelection fromTextRects(document.PdfDocument2 document, int pageIndex, TextSelectionRectangles rectangles) {
        return new TextSelection(pageIndex, rectangles.text, rectangles.rects);
    }

    public TextSelection(int pageIndex, String text, List<RectF> textBlocks) {
        this.pageIndex = pageIndex;
        this.text = text;
        this.textBlocks = new ArrayList<>(textBlocks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(pageIndex);
        parcel.writeString(text);
        parcel.writeTypedList(textBlocks);
    }

    public static final Creator<TextSelection> CREATOR = new Creator<TextSelection>() {
        @Override
        public TextSelection createFromParcel(Parcel in) {
            return new TextSelection(in.readInt(), in.readString(), in.createTypedArrayList(RectF.CREATOR));
        }

        @Override
        public TextSelection[] newArray(int size) {
            return new TextSelection[size];
        }
    };
}
