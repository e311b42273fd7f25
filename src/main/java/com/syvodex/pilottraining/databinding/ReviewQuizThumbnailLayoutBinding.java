/*
 * Abstract data binding for review_quiz_thumbnail_layout, holding its TextView label and a
 * ThumbnailCardModel variable. Every inflate overload ends in ViewDataBinding.inflateInternal, and
 * every bind ends in the base bind, with this layout id. The overloads without a component pass
 * DataBindingUtil's default. setItem is left to ReviewQuizThumbnailLayoutBindingImpl, which stores
 * the model in mItem and requests a rebind.
 */
package com.syvodex.pilottraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.component.ThumbnailCardModel;

/**
 * Typed view holder for R.layout.review_quiz_thumbnail_layout, the review quiz mark that thumbnail cards include.
 */
public abstract class ReviewQuizThumbnailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView reviewQuizLabel;

  @Bindable
  protected ThumbnailCardModel mItem;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected ReviewQuizThumbnailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView reviewQuizLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewQuizLabel = reviewQuizLabel;
  }

  public abstract void setItem(@Nullable ThumbnailCardModel item);

  @Nullable
  public ThumbnailCardModel getItem() {
    return mItem;
  }

  @NonNull
  public static ReviewQuizThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewQuizThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewQuizThumbnailLayoutBinding>inflateInternal(inflater, R.layout.review_quiz_thumbnail_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ReviewQuizThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewQuizThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReviewQuizThumbnailLayoutBinding>inflateInternal(inflater, R.layout.review_quiz_thumbnail_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ReviewQuizThumbnailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewQuizThumbnailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ReviewQuizThumbnailLayoutBinding)bind(component, view, R.layout.review_quiz_thumbnail_layout);
  }
}
