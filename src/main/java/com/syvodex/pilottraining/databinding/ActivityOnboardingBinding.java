/*
 * Binds the activity_onboarding layout to typed fields: a ConstraintLayout root with a ViewPager,
 * three indicator images, a Button and two FrameLayouts. Both inflate paths end in bind, which
 * looks up all seven children by id in a fixed order. The first absent child stops construction
 * with a NullPointerException naming its resource.
 */
package com.syvodex.pilottraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syvodex.pilottraining.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a FrameLayout, unlike the Guideline fields of the how-to layout.
   */
  @NonNull
  public final FrameLayout bottomGuideline;

  /**
   * Here get_started is a FrameLayout, separate from the getStartedButton Button; the same id is
   * bound as a Button in the how-to layout.
   */
  @NonNull
  public final FrameLayout getStarted;

  @NonNull
  public final Button getStartedButton;

  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final ImageView indicator3;

  @NonNull
  public final ViewPager pager;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomGuideline, @NonNull FrameLayout getStarted,
      @NonNull Button getStartedButton, @NonNull ImageView indicator1,
      @NonNull ImageView indicator2, @NonNull ImageView indicator3, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.getStarted = getStarted;
    this.getStartedButton = getStartedButton;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root; parent only gives
    // layout params unless attachToParent adds the view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the shared error
    // below.
    missingId: {
      // Order decides which id is reported: if bottom_guideline is present but indicator1 and
      // pager are both missing, the message names indicator1.
      id = R.id.bottom_guideline;
      FrameLayout bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.get_started;
      FrameLayout getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.indicator1;
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      ImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      ImageView indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, bottomGuideline, getStarted,
          getStartedButton, indicator1, indicator2, indicator3, pager);
    }
    // id holds the id whose lookup failed, converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
