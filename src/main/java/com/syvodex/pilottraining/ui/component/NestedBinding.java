/*
 * Declares the typed handle for the horizontal group item layout. It exposes the name text, the
 * thumbnail and lock image views, and bindable listener and item slots whose setters subclasses
 * implement. The static inflate overloads inflate R.layout.item_horizontal_group and bind wraps an
 * inflated view; the overloads without a component forward DataBindingUtil.getDefaultComponent().
 */
package com.syvodex.pilottraining.ui.component;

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
import com.syvodex.pilottraining.data.model.UserCourseGroup;

public abstract class NestedBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeHorizontalName;

  @NonNull
  public final ImageView homeHorizontalThumbnail;

  @NonNull
  public final ImageView locked;

  /**
   * The subclasses read this at click time, so replacing it takes effect on the next click without
   * a rebind.
   */
  @Bindable
  protected NestedListener mListener;

  /**
   * Supplies the name, thumbnail URL and accessibility shown in the views; subclasses also pass it
   * to the listener when the thumbnail is clicked.
   */
  @Bindable
  protected UserCourseGroup mItem;

  protected NestedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeHorizontalName, ImageView homeHorizontalThumbnail, ImageView locked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeHorizontalName = homeHorizontalName;
    this.homeHorizontalThumbnail = homeHorizontalThumbnail;
    this.locked = locked;
  }

  public abstract void setListener(@Nullable NestedListener listener);

  @Nullable
  public NestedListener getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable UserCourseGroup item);

  @Nullable
  public UserCourseGroup getItem() {
    return mItem;
  }

  @NonNull
  public static NestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant below with the same layout id.
    return ViewDataBinding.<NestedBinding>inflateInternal(inflater, R.layout.item_horizontal_group, root, attachToRoot, component);
  }

  @NonNull
  public static NestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller then
    // attaches.
    return ViewDataBinding.<NestedBinding>inflateInternal(inflater, R.layout.item_horizontal_group, null, false, component);
  }

  public static NestedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NestedBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view has to come from the item_horizontal_group layout.
    return (NestedBinding)bind(component, view, R.layout.item_horizontal_group);
  }
}
