/*
 * Typed data-binding handle for the item_course_preview layout: it exposes the description text
 * and thumbnail image and holds the UserCourse the row shows. The static inflate and bind methods
 * either inflate that layout or attach to a view already inflated from it, and use the default
 * binding component when none is passed. The concrete subclass supplies setItem and does the
 * actual rebinding.
 */
package com.syvodex.pilottraining.ui.purchasepreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserCourse;

public abstract class PurchasePreviewCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseDescription;

  @NonNull
  public final ImageView courseThumbnail;

  /**
   * Last item passed to setItem; getItem returns it, and it is null until one is set.
   */
  @Bindable
  protected UserCourse mItem;

  protected PurchasePreviewCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseDescription, ImageView courseThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseDescription = courseDescription;
    this.courseThumbnail = courseThumbnail;
  }

  /**
   * Implementations store the item and schedule a rebind that refreshes the text and the image.
   */
  public abstract void setItem(@Nullable UserCourse item);

  @Nullable
  public UserCourse getItem() {
    return mItem;
  }

  @NonNull
  public static PurchasePreviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters, and a null root means no parent at all.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchasePreviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML this binding can wrap; the subclass's view slots depend on it.
    return ViewDataBinding.<PurchasePreviewCellBinding>inflateInternal(inflater, R.layout.item_course_preview, root, attachToRoot, component);
  }

  @NonNull
  public static PurchasePreviewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchasePreviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<PurchasePreviewCellBinding>inflateInternal(inflater, R.layout.item_course_preview, null, false, component);
  }

  @NonNull
  public static PurchasePreviewCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchasePreviewCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_course_preview layout.
    return (PurchasePreviewCellBinding)bind(component, view, R.layout.item_course_preview);
  }
}
