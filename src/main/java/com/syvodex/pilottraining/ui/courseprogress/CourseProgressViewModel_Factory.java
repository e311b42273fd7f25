/*
 * Builds CourseProgressViewModel instances for Dagger from four providers. get() pulls one value
 * from each provider, in constructor parameter order (application, crash reporter, user
 * interactor, course interactor), and passes them to newInstance, which calls the constructor.
 * Each get() call therefore makes a new view model. create only wraps the providers, and
 * newInstance lets callers that already hold the four dependencies build one directly.
 */
package com.syvodex.pilottraining.ui.courseprogress;

import android.app.Application;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.data.UserInteractor;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseProgressViewModel_Factory implements Factory<CourseProgressViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  public CourseProgressViewModel_Factory(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<UserInteractor> userInteractorProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    this.appProvider = appProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.courseInteractorProvider = courseInteractorProvider;
  }

  @Override
  public CourseProgressViewModel get() {
    // The providers are asked only now, when a view model is requested, not when the factory is
    // built.
    return newInstance(appProvider.get(), crashReporterProvider.get(), userInteractorProvider.get(), courseInteractorProvider.get());
  }

  public static CourseProgressViewModel_Factory create(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<UserInteractor> userInteractorProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    return new CourseProgressViewModel_Factory(appProvider, crashReporterProvider, userInteractorProvider, courseInteractorProvider);
  }

  // No checks are made here; the arguments go to the constructor exactly as given.
  public static CourseProgressViewModel newInstance(Application app, CrashReporter crashReporter,
      UserInteractor userInteractor, CourseInteractor courseInteractor) {
    return new CourseProgressViewModel(app, crashReporter, userInteractor, courseInteractor);
  }
}
