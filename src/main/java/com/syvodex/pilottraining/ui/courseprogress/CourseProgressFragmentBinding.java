/*
 * Declares typed references to the views of the fragment_course_progress layout and to the
 * CourseProgressViewModel they display, plus static factories that inflate or bind that layout.
 * Each overload without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil's default component. The twin hands the layout id to ViewDataBinding, which
 * returns a concrete subclass. That subclass fills every view field once through the constructor
 * and must implement setVm, which writes mVm; getVm only reads it back.
 */
package com.syvodex.pilottraining.ui.courseprogress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public abstract class CourseProgressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button certificates;

  @NonNull
  public final TextView checkBoxTestOne;

  @NonNull
  public final TextView checkBoxTestTwo;

  @NonNull
  public final TextView checkBoxVideo;

  @NonNull
  public final TextView courseProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleTestOne;

  @NonNull
  public final TextView subtitleTestTwo;

  @NonNull
  public final TextView subtitleVideo;

  @NonNull
  public final ConstraintLayout testOneProgress;

  @NonNull
  public final ConstraintLayout testTwoProgress;

  @NonNull
  public final TextView titleTestOne;

  @NonNull
  public final TextView titleTestTwo;

  @NonNull
  public final TextView titleVideo;

  @NonNull
  public final ConstraintLayout videoProgress;

  /**
   * Holds the bound view model; setVm in the subclasses writes it, and it stays null until a view
   * model is set, so getVm may return null.
   */
  @Bindable
  protected CourseProgressViewModel mVm;

  /**
   * The view fields are final, so the views are fixed for the life of the binding;
   * _localFieldCount is the number of observed local fields, which both subclasses pass as 1 for
   * the view model.
   */
  protected CourseProgressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button certificates, TextView checkBoxTestOne, TextView checkBoxTestTwo,
      TextView checkBoxVideo, TextView courseProgress, ProgressBar progressBar,
      TextView subtitleTestOne, TextView subtitleTestTwo, TextView subtitleVideo,
      ConstraintLayout testOneProgress, ConstraintLayout testTwoProgress, TextView titleTestOne,
      TextView titleTestTwo, TextView titleVideo, ConstraintLayout videoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certificates = certificates;
    this.checkBoxTestOne = checkBoxTestOne;
    this.checkBoxTestTwo = checkBoxTestTwo;
    this.checkBoxVideo = checkBoxVideo;
    this.courseProgress = courseProgress;
    this.progressBar = progressBar;
    this.subtitleTestOne = subtitleTestOne;
    this.subtitleTestTwo = subtitleTestTwo;
    this.subtitleVideo = subtitleVideo;
    this.testOneProgress = testOneProgress;
    this.testTwoProgress = testTwoProgress;
    this.titleTestOne = titleTestOne;
    this.titleTestTwo = titleTestTwo;
    this.titleVideo = titleVideo;
    this.videoProgress = videoProgress;
  }

  public abstract void setVm(@Nullable CourseProgressViewModel vm);

  @Nullable
  public CourseProgressViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CourseProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseProgressFragmentBinding>inflateInternal(inflater, R.layout.fragment_course_progress, root, attachToRoot, component);
  }

  @NonNull
  public static CourseProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result is a detached tree that the
    // caller must add to a container itself.
    return ViewDataBinding.<CourseProgressFragmentBinding>inflateInternal(inflater, R.layout.fragment_course_progress, null, false, component);
  }

  @NonNull
  public static CourseProgressFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_course_progress instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseProgressFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_course_progress, because bind
    // looks up the binding type for that layout id.
    return (CourseProgressFragmentBinding)bind(component, view, R.layout.fragment_course_progress);
  }
}
