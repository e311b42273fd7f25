/*
 * Typed data-binding handle for the fragment_purchase_preview layout, which offers a course or
 * course group for preview and purchase. It exposes the layout's views as public fields and holds
 * two bound variables, a User and a PurchasePreviewViewModel. The static inflate and bind entry
 * points resolve to this layout and use the default binding component unless one is passed. The
 * subclass implements both setters and decides what each variable changes on screen.
 */
package com.syvodex.pilottraining.ui.purchasepreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.User;

public abstract class PurchasePreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentDescription;

  @NonNull
  public final TextView courseDescription;

  @NonNull
  public final ImageView courseThumbnail;

  /**
   * The dividers, guidelines and the two constraint containers carry no bound data; the subclass
   * only finds them by id so they are reachable here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final Guideline endGuidelineButtons;

  @NonNull
  public final Guideline endGuidelineText;

  @NonNull
  public final ConstraintLayout previewContainer;

  /**
   * The preview, purchase and sign-in buttons get click listeners from the subclass on its first
   * full bind, and each forwards to the view model.
   */
  @NonNull
  public final Button previewCourseButton;

  /**
   * List of preview images, shown by the subclass instead of the single-course card when the
   * course group is a bundle.
   */
  @NonNull
  public final RecyclerView previewImages;

  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final ConstraintLayout purchasePreviewModal;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Guideline startGuidelineButtons;

  @NonNull
  public final Guideline startGuidelineText;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Held for the layout only: in the subclass, setting it neither marks anything dirty nor
   * triggers a rebind.
   */
  @Bindable
  protected User mUser;

  /**
   * Source of every displayed value and of all three button actions; the subclass observes it for
   * property changes.
   */
  @Bindable
  protected PurchasePreviewViewModel mVm;

  /**
   * Views arrive already cast from the mapped binding array, and the parameter order must match
   * the subclass's positional call exactly or views would land in the wrong fields.
   */
  protected PurchasePreviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentDescription, TextView courseDescription,
      ImageView courseThumbnail, View divider, View divider2, Guideline endGuidelineButtons,
      Guideline endGuidelineText, ConstraintLayout previewContainer, Button previewCourseButton,
      RecyclerView previewImages, Button purchaseButton, ConstraintLayout purchasePreviewModal,
      Button signInButton, Guideline startGuidelineButtons, Guideline startGuidelineText,
      TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentDescription = contentDescription;
    this.courseDescription = courseDescription;
    this.courseThumbnail = courseThumbnail;
    this.divider = divider;
    this.divider2 = divider2;
    this.endGuidelineButtons = endGuidelineButtons;
    this.endGuidelineText = endGuidelineText;
    this.previewContainer = previewContainer;
    this.previewCourseButton = previewCourseButton;
    this.previewImages = previewImages;
    this.purchaseButton = purchaseButton;
    this.purchasePreviewModal = purchasePreviewModal;
    this.signInButton = signInButton;
    this.startGuidelineButtons = startGuidelineButtons;
    this.startGuidelineText = startGuidelineText;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * The subclass only stores this value.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Implementations observe the new view model and schedule a rebind of everything it drives.
   */
  public abstract void setVm(@Nullable PurchasePreviewViewModel vm);

  @Nullable
  public PurchasePreviewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PurchasePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated screen is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchasePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchasePreviewFragmentBinding>inflateInternal(inflater, R.layout.fragment_purchase_preview, root, attachToRoot, component);
  }

  @NonNull
  public static PurchasePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchasePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<PurchasePreviewFragmentBinding>inflateInternal(inflater, R.layout.fragment_purchase_preview, null, false, component);
  }

  @NonNull
  public static PurchasePreviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchasePreviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_purchase_preview layout.
    return (PurchasePreviewFragmentBinding)bind(component, view, R.layout.fragment_purchase_preview);
  }
}
