/*
 * Holds typed references to the views of the fragment_new_session layout (four buttons, three text
 * views, five guidelines and a toolbar) and two bindable variables, a CourseViewModel and a
 * UserQuiz. The static inflate and bind methods create or attach an instance for that layout
 * through ViewDataBinding. A concrete subclass supplies setVm and setItem and decides how the two
 * variables reach the views. Callers inflate or bind first, then set the variables. The getters
 * only return what those setters stored.
 */
package com.syvodex.pilottraining.ui.learninghistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserQuiz;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class NewSessionDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Button correctSessionButton;

  @NonNull
  public final Button currentSessionButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Button incorrectSessionButton;

  @NonNull
  public final Button markedSessionButton;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Holds the view model last passed to setVm; getVm returns it directly, so it stays null until a
   * subclass setter assigns it.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * Holds the quiz last passed to setItem; getItem returns it, or null before any assignment.
   */
  @Bindable
  protected UserQuiz mItem;

  /**
   * Receives views already located in the inflated hierarchy and keeps them in final fields;
   * _localFieldCount tells the base class how many observable objects the subclass will track.
   */
  protected NewSessionDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, Button correctSessionButton, Button currentSessionButton,
      TextView desc, Guideline endGuideline, Button incorrectSessionButton, Button markedSessionButton,
      Guideline middleGuideline, Guideline startGuideline, TextView title, TextView title2,
      Toolbar toolbar, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.correctSessionButton = correctSessionButton;
    this.currentSessionButton = currentSessionButton;
    this.desc = desc;
    this.endGuideline = endGuideline;
    this.incorrectSessionButton = incorrectSessionButton;
    this.markedSessionButton = markedSessionButton;
    this.middleGuideline = middleGuideline;
    this.startGuideline = startGuideline;
    this.title = title;
    this.title2 = title2;
    this.toolbar = toolbar;
    this.topGuideline = topGuideline;
  }

  /**
   * Implementations must store the view model in mVm and schedule a rebind so the views pick up
   * the new value.
   */
  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable UserQuiz item);

  @Nullable
  public UserQuiz getItem() {
    return mItem;
  }

  /**
   * Uses the application-wide default binding component, so callers need not pass one.
   */
  @NonNull
  public static NewSessionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewSessionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_new_session, adding it to root only when attachToRoot is
    // true, and returns the binding attached to that layout.
    return ViewDataBinding.<NewSessionDialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_new_session, root, attachToRoot, component);
  }

  @NonNull
  public static NewSessionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewSessionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is not attached anywhere, so the
    // caller must add getRoot() to a parent itself.
    return ViewDataBinding.<NewSessionDialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_new_session, null, false, component);
  }

  public static NewSessionDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewSessionDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_new_session, since the base bind
    // looks up the binding for that layout id.
    return (NewSessionDialogFragmentBinding)bind(component, view, R.layout.fragment_new_session);
  }
}
