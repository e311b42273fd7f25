package velrofen;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.pspdfkit.annotations.stamps.StampPickerItem;

import io.reactivex.rxjava3.functions.Consumer;

public final class StampBitmapConsumer implements Consumer<Bitmap> {
  public final StampViewHolder holder;
  // By storing the stamp we can check that the holder is still linked to the same stamp.
  public final StampPickerItem stamp;

  public StampBitmapConsumer(StampViewHolder holder, StampPickerItem stamp) {
    this.holder = holder;
    this.stamp = stamp;
  }

  @Override
  public final void accept(Bitmap bitmap) {
    // The holder may have been rebound while the bitmap loaded. The reference check drops bitmaps
    // for an earlier stamp.
    if (holder.getSelectedItem() == stamp) {
      holder.getIcon().setImageBitmap(bitmap);
      holder.getIcon().setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
  }
}
