/*
 * Fills the injectable fields of a course activity from two providers. injectMembers first hands
 * the view-model factory to the base activity's injector, then stores the preferences object
 * through injectPreferences. Each injectMembers call asks both providers again, so whether
 * instances are shared depends on how the providers were built.
 */
package com.syvodex.pilottraining.ui.course;

import androidx.lifecycle.ViewModelProvider;

import com.syvodex.pilottraining.data.SyvodexPreferences;
import com.syvodex.pilottraining.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseActivity_MembersInjector implements MembersInjector<CourseActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SyvodexPreferences> preferencesProvider;

  public CourseActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CourseActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    return new CourseActivity_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CourseActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The static form lets a caller that already holds a resolved instance write the field without a
   * provider.
   */
  public static void injectPreferences(CourseActivity instance, SyvodexPreferences preferences) {
    instance.preferences = preferences;
  }
}
