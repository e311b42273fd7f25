/*
 * Builds StandardsViewModel instances for Dagger. The factory keeps three providers, and each
 * get() pulls an Application, a CrashReporter and a CourseInteractor from them and passes them to
 * the view model constructor. Every call therefore returns a new view model, while each provider
 * decides whether its own dependency is shared. create and newInstance offer the same two steps as
 * static methods.
 */
package com.syvodex.pilottraining.ui.standards;

import android.app.Application;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandardsViewModel_Factory implements Factory<StandardsViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  public StandardsViewModel_Factory(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    this.appProvider = appProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.courseInteractorProvider = courseInteractorProvider;
  }

  @Override
  public StandardsViewModel get() {
    // Queries the providers in constructor argument order on every call; nothing is cached here.
    return newInstance(appProvider.get(), crashReporterProvider.get(), courseInteractorProvider.get());
  }

  public static StandardsViewModel_Factory create(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    return new StandardsViewModel_Factory(appProvider, crashReporterProvider, courseInteractorProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, without going through
   * providers.
   */
  public static StandardsViewModel newInstance(Application app, CrashReporter crashReporter,
      CourseInteractor courseInteractor) {
    return new StandardsViewModel(app, crashReporter, courseInteractor);
  }
}
