/*
 * Fills a StartingActivity's injected fields. injectMembers takes the view model factory and the
 * preferences from their providers, hands the factory to the base activity injector and assigns
 * the preferences directly. It works on an existing instance, so it must run before that instance
 * reads either field.
 */
package com.syvodex.pilottraining.ui.startingactivity;

import androidx.lifecycle.ViewModelProvider;

import com.syvodex.pilottraining.data.SyvodexPreferences;
import com.syvodex.pilottraining.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartingActivity_MembersInjector implements MembersInjector<StartingActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SyvodexPreferences> preferencesProvider;

  public StartingActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<StartingActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    return new StartingActivity_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(StartingActivity instance) {
    // Sets the base class field first through its own injector, then this activity's field; each
    // value is fetched from its provider at call time.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static so that callers can assign the field without providers; the direct write requires the
   * field to be visible from this package.
   */
  public static void injectPreferences(StartingActivity instance, SyvodexPreferences preferences) {
    instance.preferences = preferences;
  }
}
