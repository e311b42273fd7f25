/*
 * Saved view state holding two lists, a selected flag and a query string. The Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them, and CREATOR is how Android
 * rebuilds the object.
 */
package ui.docinfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public final class DocumentInfoSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<DocumentInfoSavedState>
            CREATOR = new DocumentInfoSavedStateCreator();

    public ArrayList items;
    public ArrayList selectedItems;
    public boolean selected;
    public String query;

    public DocumentInfoSavedState(Parcelable p) {
        super(p);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // A presence byte comes before each list so that null survives the round trip; 0 means
        // null and no list follows.
        if (items == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeList(this.items);
        }

        if (selectedItems == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            ArrayList arraylist = selectedItems;
            out.writeList(arraylist);
        }

        int selectedValue;
        if (selected) {
            selectedValue = 1;
        } else {
            selectedValue = 0;
        }

        out.writeByte((byte) selectedValue);
        out.writeString(query);
    }

    public DocumentInfoSavedState(Parcel in) {
        super(in);
        boolean flag = true;
        if (in.readByte() == 1) {
            items = new ArrayList();
            // Elements are unmarshalled with the class loader of Integer.
            in.readList(items, Integer.class.getClassLoader());
        } else {
            items = null;
        }
        if (in.readByte() == 1) {
            selectedItems = new ArrayList();
            in.readList(selectedItems, Integer.class.getClassLoader());
        } else {
            selectedItems = null;
        }
        // Any byte other than 0 restores true.
        if (in.readByte() == 0) {
            flag = false;
        }
        this.selected = flag;
        // writeString and readString carry a null query through as null.
        this.query = in.readString();
    }
}
