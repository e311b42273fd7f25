/*
 * Declares the binding for the item_related_content_view layout, a card with an image, a title, a
 * subtitle and a view button placed between two guidelines. It holds a RelatedContentModel item
 * and a RelatedContentListener as bindable variables, each with a getter. The abstract setters are
 * implemented in RelatedContentBindingImpl, which writes the model into the views and routes
 * button clicks to the listener. Static inflate and bind methods create an instance for a new view
 * or for an existing view from that layout.
 */
package com.syvodex.pilottraining.ui.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.videoplayer.RelatedContentModel;

public abstract class RelatedContentBinding extends ViewDataBinding {
  /**
   * The guidelines take part only in constraint positioning; no variable is bound to them, but
   * they are still exposed for code that wants to adjust them.
   */
  @NonNull
  public final Guideline leftRelatedGuideline;

  @NonNull
  public final AppCompatImageView relatedContentImage;

  @NonNull
  public final TextView relatedSubtitleText;

  @NonNull
  public final TextView relatedTitleText;

  @NonNull
  public final Button relatedViewButton;

  @NonNull
  public final Guideline rightRelatedGuideline;

  /**
   * Supplies the image URL, title, subtitle and link URL that the subclass reads.
   */
  @Bindable
  protected RelatedContentModel mItem;

  /**
   * The click handler reads this field only at click time, so replacing the listener takes effect
   * on the next click.
   */
  @Bindable
  protected RelatedContentListener mListener;

  /**
   * The order of the view parameters matters, because the subclass passes array slots in this
   * exact order.
   */
  protected RelatedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline leftRelatedGuideline, AppCompatImageView relatedContentImage,
      TextView relatedSubtitleText, TextView relatedTitleText, Button relatedViewButton,
      Guideline rightRelatedGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftRelatedGuideline = leftRelatedGuideline;
    this.relatedContentImage = relatedContentImage;
    this.relatedSubtitleText = relatedSubtitleText;
    this.relatedTitleText = relatedTitleText;
    this.relatedViewButton = relatedViewButton;
    this.rightRelatedGuideline = rightRelatedGuideline;
  }

  public abstract void setItem(@Nullable RelatedContentModel Item);

  @Nullable
  public RelatedContentModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable RelatedContentListener Listener);

  @Nullable
  public RelatedContentListener getListener() {
    return mListener;
  }

  @NonNull
  public static RelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attachToRoot are forwarded unchanged. When attachToRoot is true, the inflated
    // root is added to the parent as part of inflation.
    return ViewDataBinding.<RelatedContentBinding>inflateInternal(inflater, R.layout.item_related_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static RelatedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // into a container.
    return ViewDataBinding.<RelatedContentBinding>inflateInternal(inflater, R.layout.item_related_content_view, null, false, component);
  }

  public static RelatedContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatedContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base can build the matching binding; the cast assumes the view
    // came from item_related_content_view.
    return (RelatedContentBinding)bind(component, view, R.layout.item_related_content_view);
  }
}
