/*
 * Fills the injectable fields of a CourseGroupActivity from two providers. The view-model factory
 * is set through the base activity's injector, and the preferences are assigned directly here.
 * Each injectMembers call asks both providers for a value, so whether the activity gets a shared
 * or a fresh instance is decided by the providers, not here.
 */
package com.syvodex.pilottraining.ui.coursegroups;

import androidx.lifecycle.ViewModelProvider;

import com.syvodex.pilottraining.data.SyvodexPreferences;
import com.syvodex.pilottraining.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseGroupActivity_MembersInjector implements MembersInjector<CourseGroupActivity> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  
  private final Provider<SyvodexPreferences> preferencesProvider;
  
  /**
   * Keeps the providers themselves rather than their values, so nothing is resolved until
   * injectMembers runs.
   */
  public CourseGroupActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SyvodexPreferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CourseGroupActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SyvodexPreferences> preferencesProvider) {
    return new CourseGroupActivity_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CourseGroupActivity instance) {
    // Sets the inherited field first, through the base class's static helper, and then this
    // class's own field.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static so it can be called without building an injector. It writes straight to the field, so
   * that field has to stay visible to this package.
   */
  public static void injectPreferences(CourseGroupActivity instance,
      SyvodexPreferences preferences) {
    instance.preferences = preferences;
  }
}
