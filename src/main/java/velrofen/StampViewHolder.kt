/*
 * Shows a preview of one StampPickerItem in an icon and reports taps on it to the picker's
 * listener. bind stores the item for the click handler and then picks a preview. A plain bitmap is
 * scaled to the item's default PDF size. Otherwise a StampDrawable sized from the stamp's bounding
 * box is shown, and when the item has an appearance stream generator, a rendered bitmap is handed
 * to StampBitmapConsumer on the main thread.
 */
package velrofen

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.StampPickerItem
import app.stamp3.StampDrawable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.annotation.layout.ViewUtils

internal class StampViewHolder constructor(val adapter: StampAdapter, root: View) :
    RecyclerView.ViewHolder(root) {

    /**
     * The value stays null until the first bind, and a tap does nothing until then.
     */
    var selectedItem: StampPickerItem? = null
    val icon: ImageView

    init {
        val picker = adapter.picker
        icon = root.findViewById(R.id.pspdf__icon)
        icon.setOnClickListener { onIconClicked(picker) }
    }

    private fun onIconClicked(picker: VelroFenView) {
        selectedItem?.apply { picker.listener?.onStampAction(this) }
    }
    fun bind(item: StampPickerItem) {
        selectedItem = item
        // The bitmap path is used only when there is no generator. Width and height are truncated
        // to whole pixels.
        if (item.appearanceStreamGenerator == null && item.bitmap != null) {
            item.bitmap?.let {
                icon.setImageBitmap(
                    Bitmap.createScaledBitmap(
                        it,
                        item.defaultPdfWidth.toInt(),
                        item.defaultPdfHeight.toInt(), false
                    )
                )
            }
            icon.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            // Use default Stamp generator for image preview.
            val stamp = item.createStampAnnotation(0)
            val stampDrawable = StampDrawable(adapter.context, stamp)
            val stampBoundingBox = stamp.boundingBox
            // sort() orders the rect's edges, so width() and height() come out non-negative even
            // when top is numerically below bottom.
            stampBoundingBox.sort()
            // The box size is treated as dp and converted to pixels. For example, a width of 100
            // at density 2 gives 200 px.
            val width = ViewUtils.dpToPxFloat(adapter.context, stampBoundingBox.width())
                .toInt()
            val height = ViewUtils.dpToPxFloat(
                adapter.context,
                stampBoundingBox.height()
            ).toInt()

            // Update width and height.
            stampDrawable.intrinsicWidth = width
            stampDrawable.intrinsicHeight = height
            icon.setImageDrawable(stampDrawable)

            // If the stamp has an appearance stream generator, render it to a bitmap.
            if (item.appearanceStreamGenerator != null) {
                // Render errors are ignored, which leaves the drawable preview in place.
                item
                    .renderAppearanceStreamToBitmapAsync(adapter.context)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(StampBitmapConsumer(this@StampViewHolder, item)) { _ -> }
            }
        }
        icon.contentDescription = item.title
    }
}
