/*
 * Fills the injected fields of a VideoPlayerActivity. Each injectMembers call takes a value from
 * both providers, sets the view model factory through the base activity's injector, then sets the
 * preferences through injectPreferences. create stores both providers for later use.
 */
package com.syvodex.pilottraining.ui.videoplayer;

import androidx.lifecycle.ViewModelProvider;

import com.syvodex.pilottraining.data.SyvodexPreferences;
import com.syvodex.pilottraining.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SyvodexPreferences> preferencesProvider;

  public VideoPlayerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    return new VideoPlayerActivity_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // The base class field is set before the activity's own field.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * This assigns the field directly, so preferences must be non-private and visible from this
   * package in VideoPlayerActivity.
   */
  public static void injectPreferences(VideoPlayerActivity instance,
      SyvodexPreferences preferences) {
    instance.preferences = preferences;
  }
}
