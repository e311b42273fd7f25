/*
 * Creates UserGuideViewModel instances for Dagger, passing the Application from the injected
 * provider to the view model's constructor.
 */
package com.syvodex.pilottraining.ui.userguide;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGuideViewModel_Factory implements Factory<UserGuideViewModel> {
  private final Provider<Application> appProvider;

  public UserGuideViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public UserGuideViewModel get() {
    return newInstance(appProvider.get());
  }

  public static UserGuideViewModel_Factory create(Provider<Application> appProvider) {
    return new UserGuideViewModel_Factory(appProvider);
  }

  public static UserGuideViewModel newInstance(Application app) {
    return new UserGuideViewModel(app);
  }
}
