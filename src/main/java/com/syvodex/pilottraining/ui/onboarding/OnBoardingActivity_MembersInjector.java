/*
 * Fills the dependencies of an OnBoardingActivity for Dagger: first the view-model factory that
 * its base activity declares, then its own SyvodexPreferences field. Each injectMembers call asks
 * both providers for a value again, so what the activity receives depends on how those providers
 * are bound.
 */
package com.syvodex.pilottraining.ui.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.syvodex.pilottraining.data.SyvodexPreferences;
import com.syvodex.pilottraining.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SyvodexPreferences> preferencesProvider;

  public OnBoardingActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    return new OnBoardingActivity_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    // Base-class members are injected first, through the base activity's injector, so the
    // activity's own field is always written last.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the field directly, so preferences must stay visible to this package; whatever value is
   * passed, null included, is stored as is.
   */
  public static void injectPreferences(OnBoardingActivity instance,
      SyvodexPreferences preferences) {
    instance.preferences = preferences;
  }
}
