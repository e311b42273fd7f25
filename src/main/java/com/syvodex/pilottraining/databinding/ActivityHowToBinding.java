/*
 * Binds the activity_how_to layout to typed fields: a ConstraintLayout root holding an app bar, a
 * toolbar, several title and body text views, two guidelines and a button. Callers either inflate
 * the layout or bind an existing view, and both paths end in bind. bind finds every child by id
 * and builds the binding only once all thirteen are present. A missing view stops construction
 * with a NullPointerException that names its resource.
 */
package com.syvodex.pilottraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syvodex.pilottraining.R;

public final class ActivityHowToBinding implements ViewBinding {
  /**
   * The layout's root, handed out by getRoot; it stays private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appToolbar;

  @NonNull
  public final TextView concurrentTitle;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Button getStarted;

  @NonNull
  public final TextView howToUseBody;

  @NonNull
  public final TextView howToUseTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView welcomeBody;

  @NonNull
  public final TextView welcomeBodyBottom;

  @NonNull
  public final TextView welcomeBodyBullets;

  @NonNull
  public final TextView welcomeBodyTop;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Private, so instances come only from bind, which has checked that every argument was found and
   * is non-null.
   */
  private ActivityHowToBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appToolbar,
      @NonNull TextView concurrentTitle, @NonNull Guideline endGuideline,
      @NonNull Button getStarted, @NonNull TextView howToUseBody, @NonNull TextView howToUseTitle,
      @NonNull Guideline startGuideline, @NonNull Toolbar toolbar, @NonNull TextView welcomeBody,
      @NonNull TextView welcomeBodyBottom, @NonNull TextView welcomeBodyBullets,
      @NonNull TextView welcomeBodyTop, @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.concurrentTitle = concurrentTitle;
    this.endGuideline = endGuideline;
    this.getStarted = getStarted;
    this.howToUseBody = howToUseBody;
    this.howToUseTitle = howToUseTitle;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
    this.welcomeBody = welcomeBody;
    this.welcomeBodyBottom = welcomeBodyBottom;
    this.welcomeBodyBullets = welcomeBodyBullets;
    this.welcomeBodyTop = welcomeBodyTop;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the view gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, while
    // parent still supplies layout params; attaching is done by hand below and fails with
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_how_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block turns each failed lookup into a break past the return, so one shared
    // error path below handles every missing view.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so only that one is
      // reported; if app_toolbar and toolbar were both missing, the error would name app_toolbar.
      id = R.id.app_toolbar;
      AppBarLayout appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.concurrent_title;
      TextView concurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (concurrentTitle == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.get_started;
      Button getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.how_to_use_body;
      TextView howToUseBody = ViewBindings.findChildViewById(rootView, id);
      if (howToUseBody == null) {
        break missingId;
      }

      id = R.id.how_to_use_title;
      TextView howToUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (howToUseTitle == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.welcome_body;
      TextView welcomeBody = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBody == null) {
        break missingId;
      }

      id = R.id.welcome_body_bottom;
      TextView welcomeBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBodyBottom == null) {
        break missingId;
      }

      id = R.id.welcome_body_bullets;
      TextView welcomeBodyBullets = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBodyBullets == null) {
        break missingId;
      }

      id = R.id.welcome_body_top;
      TextView welcomeBodyTop = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBodyTop == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityHowToBinding((ConstraintLayout) rootView, appToolbar, concurrentTitle,
          endGuideline, getStarted, howToUseBody, howToUseTitle, startGuideline, toolbar, welcomeBody,
          welcomeBodyBottom, welcomeBodyBullets, welcomeBodyTop, welcomeTitle);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
