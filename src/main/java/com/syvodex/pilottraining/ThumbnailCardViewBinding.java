/*
 * Declares the binding for the item_thumbnail_card_view layout, whose only bound view is its root,
 * together with a bindable card model and click listener. ThumbnailCardViewBindingImpl supplies
 * the setters and hands both values to that root view. Instances come from inflate, which builds
 * the layout, or from bind, which attaches to an existing view of it.
 */
package com.syvodex.pilottraining;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.ui.component.ThumbnailCardModel;
import com.syvodex.pilottraining.ui.component.ThumbnailClickListener;

public abstract class ThumbnailCardViewBinding extends ViewDataBinding {
  @Bindable
  protected ThumbnailCardModel mModel;

  @Bindable
  protected ThumbnailClickListener mListener;

  /**
   * Unlike the course-item binding, no child views are passed up, because the layout root is the
   * only view this binding touches.
   */
  protected ThumbnailCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable ThumbnailCardModel model);

  /**
   * Returns the value last given to setModel, which the view may not reflect yet.
   */
  @Nullable
  public ThumbnailCardModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable ThumbnailClickListener listener);

  @Nullable
  public ThumbnailClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ThumbnailCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThumbnailCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_thumbnail_card_view and returns the binding attached to its root, adding it to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ThumbnailCardViewBinding>inflateInternal(inflater, R.layout.item_thumbnail_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static ThumbnailCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThumbnailCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThumbnailCardViewBinding>inflateInternal(inflater, R.layout.item_thumbnail_card_view, null, false, component);
  }

  public static ThumbnailCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThumbnailCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_thumbnail_card_view, the layout id passed along
    // with it.
    return (ThumbnailCardViewBinding)bind(component, view, R.layout.item_thumbnail_card_view);
  }
}
