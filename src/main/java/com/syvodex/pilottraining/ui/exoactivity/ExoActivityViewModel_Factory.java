/*
 * Dagger factory for ExoActivityViewModel that keeps three providers and asks each of them, in
 * constructor order, every time get() is called. newInstance then builds a fresh view model from
 * the application, crash reporter and course interactor. create is the static way to make the
 * factory, and newInstance builds a view model without providers.
 */
package com.syvodex.pilottraining.ui.exoactivity;

import android.app.Application;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExoActivityViewModel_Factory implements Factory<ExoActivityViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  public ExoActivityViewModel_Factory(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    this.appProvider = appProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.courseInteractorProvider = courseInteractorProvider;
  }

  @Override
  public ExoActivityViewModel get() {
    // This is a new view model on each call; whether the dependencies are shared depends on what
    // the providers return.
    return newInstance(appProvider.get(), crashReporterProvider.get(), courseInteractorProvider.get());
  }

  public static ExoActivityViewModel_Factory create(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    return new ExoActivityViewModel_Factory(appProvider, crashReporterProvider, courseInteractorProvider);
  }

  public static ExoActivityViewModel newInstance(Application app, CrashReporter crashReporter,
      CourseInteractor courseInteractor) {
    return new ExoActivityViewModel(app, crashReporter, courseInteractor);
  }
}
