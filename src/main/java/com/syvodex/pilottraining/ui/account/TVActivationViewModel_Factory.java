/*
 * Dagger factory that builds a TVActivationViewModel from three providers. get takes one value
 * from each provider, in the order application, crash reporter, user interactor, and passes them
 * to newInstance. The static create wraps existing providers in a factory, and newInstance builds
 * the view model directly from ready values without providers.
 */
package com.syvodex.pilottraining.ui.account;

import android.app.Application;

import com.syvodex.pilottraining.data.UserInteractor;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TVActivationViewModel_Factory implements Factory<TVActivationViewModel> {
  /**
   * The providers are held, not their values, so each get call asks them again.
   */
  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public TVActivationViewModel_Factory(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.appProvider = appProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public TVActivationViewModel get() {
    // Each call builds a new view model; whether the dependencies are shared between view models
    // depends on how the providers are bound.
    return newInstance(appProvider.get(), crashReporterProvider.get(), userInteractorProvider.get());
  }

  public static TVActivationViewModel_Factory create(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new TVActivationViewModel_Factory(appProvider, crashReporterProvider, userInteractorProvider);
  }

  public static TVActivationViewModel newInstance(Application app, CrashReporter crashReporter,
      UserInteractor userInteractor) {
    return new TVActivationViewModel(app, crashReporter, userInteractor);
  }
}
