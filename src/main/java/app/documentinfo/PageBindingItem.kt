/*
 * Holds the document's page binding as a document info item and derives its display text from the
 * current binding. Parcelling writes the base item's data first, then the binding as its enum
 * ordinal.
 */
package app.documentinfo

import android.content.Context
import android.os.Parcel
import app.annotation.layout.ResourceUtils
import com.pspdfkit.R
import com.pspdfkit.document.PageBinding

/**
 * Represents the page binding item of the document info.
 */
class PageBindingItem : DocumentInfoItem {
    var binding: PageBinding

    constructor(context: Context, currentPageBinding: PageBinding) :
            super(15, ResourceUtils.getString(context,  R.string.pspdf__page_binding), currentPageBinding.toString(), true) {
        binding = currentPageBinding
    }

    override fun getDisplayValue(context: Context): String {
        if (binding === PageBinding.LEFT_EDGE) {
            return ResourceUtils.getString(context,  R.string.pspdf__page_binding_left_edge)
        } else if (binding === PageBinding.RIGHT_EDGE) {
            return ResourceUtils.getString(context,  R.string.pspdf__page_binding_right_edge)
        }
        // UNKNOWN and any value other than the two edges fall back to the unknown text.
        return ResourceUtils.getString(context,  R.string.pspdf__page_binding_unknown)
    }

    override fun isUnset(): Boolean {
        return binding === PageBinding.UNKNOWN
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        parcel.writeInt(binding.ordinal)
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Reads in the same order writeToParcel wrote. The ordinal indexes values(), so both ends
        // need the same enum order.
        binding = PageBinding.values()[parcel.readInt()]
    }

    companion object {
        @JvmField
        val CREATOR = PageBindingItemCreator()
    }
}
