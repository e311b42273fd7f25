/*
 * Declares the binding for the item_study_resource_pdf layout, whose only exposed view is the
 * title TextView. It holds four bindable variables: a CourseViewModel, a StudyResourceModel item,
 * a StudyResourcePdfListener and a Resources object. The abstract setters are implemented in
 * StudyResourceBindingImpl, and the static inflate and bind methods create instances for new or
 * existing views of that layout.
 */
package com.syvodex.pilottraining.ui.component;

import android.content.res.Resources;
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
import com.syvodex.pilottraining.ui.course.CourseViewModel;
import com.syvodex.pilottraining.ui.studyresources.StudyResourceModel;

public abstract class StudyResourceBinding extends ViewDataBinding {
  /**
   * The only view exposed to callers; the row's root view is held by the subclass.
   */
  @NonNull
  public final TextView title;

  /**
   * The subclass observes this variable through local field 0.
   */
  @Bindable
  protected CourseViewModel mVm;

  @Bindable
  protected StudyResourceModel mItem;

  @Bindable
  protected StudyResourcePdfListener mListener;

  /**
   * Stored so it can be read back through getRes; the subclass's executeBindings does not use it.
   */
  @Bindable
  protected Resources mRes;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which sizes its observable tracking with it.
   */
  protected StudyResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setVm(@Nullable CourseViewModel Vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable StudyResourceModel Item);

  @Nullable
  public StudyResourceModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable StudyResourcePdfListener Listener);

  @Nullable
  public StudyResourcePdfListener getListener() {
    return mListener;
  }

  public abstract void setRes(@Nullable Resources Res);

  @Nullable
  public Resources getRes() {
    return mRes;
  }

  @NonNull
  public static StudyResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Applies DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's parent and attach flag as given; a null parent with attachToRoot true has
    // no container to attach to.
    return ViewDataBinding.<StudyResourceBinding>inflateInternal(inflater, R.layout.item_study_resource_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static StudyResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container.
    return ViewDataBinding.<StudyResourceBinding>inflateInternal(inflater, R.layout.item_study_resource_pdf, null, false, component);
  }

  public static StudyResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyResourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view; the cast assumes the view came from
    // item_study_resource_pdf.
    return (StudyResourceBinding)bind(component, view, R.layout.item_study_resource_pdf);
  }
}
