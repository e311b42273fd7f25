/*
 * Declares the typed view holder for the activity_courses layout. It exposes the drawer, the two
 * radio buttons and their group, the coordinator layout and the toolbar, plus a bindable
 * CourseGroupViewModel slot. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which returns the concrete subclass. The overloads without a component argument
 * supply DataBindingUtil's default component and delegate to the deprecated overloads. setVm is
 * left abstract for that subclass.
 */
package com.syvodex.pilottraining.ui.coursegroups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.syvodex.pilottraining.R;

public abstract class CoursesActivityBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final RadioButton homeAllButton;

  public final RadioButton homePurchasedButton;

  public final RadioGroup homeSwitchGroup;

  public final CoordinatorLayout rootLayout;

  public final Toolbar toolbar;

  /**
   * Holds whatever setVm stored; getVm returns it unchanged and gives null before any setVm call.
   */
  @Bindable
  protected CourseGroupViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive in the order the subclass reads them from its mapped array, and each one is kept in a
   * final field for the binding's lifetime.
   */
  protected CoursesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, RadioButton homeAllButton, RadioButton homePurchasedButton,
      RadioGroup homeSwitchGroup, CoordinatorLayout rootLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.homeAllButton = homeAllButton;
    this.homePurchasedButton = homePurchasedButton;
    this.homeSwitchGroup = homeSwitchGroup;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass decides what storing a model triggers, such as observer registration
   * or a rebind.
   */
  public abstract void setVm(CourseGroupViewModel vm);

  public CourseGroupViewModel getVm() {
    return mVm;
  }

  public static CoursesActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root supplies the parent for the inflated tree, and attachToRoot decides whether the tree is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoursesActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Hands over the fixed layout id, so this binding type can only come from activity_courses.
    return ViewDataBinding.<CoursesActivityBinding>inflateInternal(inflater, R.layout.activity_courses, root, attachToRoot, component);
  }

  public static CoursesActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoursesActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the tree comes back detached and the caller must add the
    // root view itself.
    return ViewDataBinding.<CoursesActivityBinding>inflateInternal(inflater, R.layout.activity_courses, null, false, component);
  }

  public static CoursesActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoursesActivityBinding bind(View view, Object component) {
    // Binds a view that is already inflated from activity_courses instead of inflating a new one,
    // and casts the result to this type.
    return (CoursesActivityBinding)bind(component, view, R.layout.activity_courses);
  }
}
