/*
 * Declares the typed view handle for the fragment_new_study_session_categories layout: seven views
 * stored once in the constructor, a bindable CourseViewModel slot, and static factories that
 * inflate or bind that layout. Every factory reaches ViewDataBinding.inflateInternal or bind with
 * the same layout resource, so callers get back whatever subclass the data binding library maps to
 * that resource. setVm is abstract so the subclass can register for the model's changes and
 * schedule a rebind. getVm only returns the stored field.
 */
package com.syvodex.pilottraining.ui.studysession;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class NewStudySessionCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonWrapper;

  @NonNull
  public final RecyclerView categoryItems;

  @NonNull
  public final TextView categrorySelectAllText;

  @NonNull
  public final CheckBox categrorySelectAllcheckBox;

  @NonNull
  public final ConstraintLayout purchasePreviewModal;

  @NonNull
  public final ConstraintLayout selectAllLayout;

  @NonNull
  public final TextView selectCategoriesTitle;

  /**
   * The subclass reads this at bind time and again at click time. It stays null until setVm is
   * called; while it is null, the bound views get default values and clicks do nothing.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The categories
   * subclass passes 1, which is used for the view model.
   */
  protected NewStudySessionCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonWrapper, RecyclerView categoryItems,
      TextView categrorySelectAllText, CheckBox categrorySelectAllcheckBox,
      ConstraintLayout purchasePreviewModal, ConstraintLayout selectAllLayout,
      TextView selectCategoriesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonWrapper = buttonWrapper;
    this.categoryItems = categoryItems;
    this.categrorySelectAllText = categrorySelectAllText;
    this.categrorySelectAllcheckBox = categrorySelectAllcheckBox;
    this.purchasePreviewModal = purchasePreviewModal;
    this.selectAllLayout = selectAllLayout;
    this.selectCategoriesTitle = selectCategoriesTitle;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned view itself.
   */
  @NonNull
  public static NewStudySessionCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStudySessionCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewStudySessionCategoriesBinding>inflateInternal(inflater, R.layout.fragment_new_study_session_categories, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root gets no container layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static NewStudySessionCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStudySessionCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewStudySessionCategoriesBinding>inflateInternal(inflater, R.layout.fragment_new_study_session_categories, null, false, component);
  }

  /**
   * view must be the root of this same layout so that the base bind yields this type.
   */
  public static NewStudySessionCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewStudySessionCategoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewStudySessionCategoriesBinding)bind(component, view, R.layout.fragment_new_study_session_categories);
  }
}
