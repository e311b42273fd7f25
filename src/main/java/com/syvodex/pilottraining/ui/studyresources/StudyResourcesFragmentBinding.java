/*
 * Gives typed access to the views of fragment_study_resources. These are a RecyclerView named
 * document, four TextViews, two Guidelines, and the LinearLayouts faab4ufly and airmapdrone, plus
 * a bindable CourseViewModel. inflate creates the tree from the layout and bind wraps an existing
 * one. The overloads without a component argument forward to the ones that take one, using
 * DataBindingUtil's default component. The concrete subclass implements setVm, and getVm returns
 * the current mVm.
 */
package com.syvodex.pilottraining.ui.studyresources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class StudyResourcesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout airmapdrone;

  /**
   * In StudyResourcesFragmentBindingImpl, this is the only view that receives data from the view
   * model, through its item list.
   */
  @NonNull
  public final RecyclerView document;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView extraAppsTitle;

  @NonNull
  public final LinearLayout faab4ufly;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * Backing field for getVm. It is null until setVm runs in the subclass.
   */
  @Bindable
  protected CourseViewModel mVm;

  protected StudyResourcesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout airmapdrone, RecyclerView document,
      TextView documentTitle, Guideline endGuideline, TextView extraAppsTitle,
      LinearLayout faab4ufly, Guideline startGuideline, TextView title, TextView title2) {
    // The nine views are stored in final fields here. The subclass chooses which slot of its
    // bindings array supplies each one.
    super(_bindingComponent, _root, _localFieldCount);
    this.airmapdrone = airmapdrone;
    this.document = document;
    this.documentTitle = documentTitle;
    this.endGuideline = endGuideline;
    this.extraAppsTitle = extraAppsTitle;
    this.faab4ufly = faab4ufly;
    this.startGuideline = startGuideline;
    this.title = title;
    this.title2 = title2;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static StudyResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_study_resources, adding the tree to root only when attachToRoot is true.
    return ViewDataBinding.<StudyResourcesFragmentBinding>inflateInternal(inflater, R.layout.fragment_study_resources, root, attachToRoot, component);
  }

  @NonNull
  public static StudyResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<StudyResourcesFragmentBinding>inflateInternal(inflater, R.layout.fragment_study_resources, null, false, component);
  }

  public static StudyResourcesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyResourcesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_study_resources layout id along with the view. The cast to this type
    // relies on the view having been inflated from that layout.
    return (StudyResourcesFragmentBinding)bind(component, view, R.layout.fragment_study_resources);
  }
}
