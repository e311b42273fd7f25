/*
 * Declares the view references and model holder for the fragment_question_quantity layout: a
 * number picker, its container and label, a title, a toolbar and guidelines. It also offers static
 * factories that inflate or bind that layout. A subclass supplies setVm and does the view updates.
 */
package com.syvodex.pilottraining.ui.studysession;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class QuestionQuantityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final LinearLayout numberPickerContainer;

  @NonNull
  public final TextView pickerText;

  @NonNull
  public final NumberPicker quantityPicker;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setVm and returned by getVm. It is null until a model is set.
   */
  @Bindable
  protected CourseViewModel mVm;

  protected QuestionQuantityFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endGuideline, LinearLayout numberPickerContainer,
      TextView pickerText, NumberPicker quantityPicker, Guideline startGuideline, TextView text,
      TextView title, Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.numberPickerContainer = numberPickerContainer;
    this.pickerText = pickerText;
    this.quantityPicker = quantityPicker;
    this.startGuideline = startGuideline;
    this.text = text;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store vm, observe it and schedule a rebind.
   */
  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static QuestionQuantityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuestionQuantityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionQuantityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_question_quantity; when attachToParent is true the root is added to
    // parent.
    return ViewDataBinding.<QuestionQuantityFragmentBinding>inflateInternal(inflater, R.layout.fragment_question_quantity, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static QuestionQuantityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root's layout parameters are not applied.
    return ViewDataBinding.<QuestionQuantityFragmentBinding>inflateInternal(inflater, R.layout.fragment_question_quantity, null, false, component);
  }

  @NonNull
  public static QuestionQuantityFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionQuantityFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the view, then casts it to this type.
    return (QuestionQuantityFragmentBinding)bind(component, view, R.layout.fragment_question_quantity);
  }
}
