/*
 * Builds a CertificatesViewModel for Dagger from four injected providers: the Application, a
 * CrashReporter, a UserInteractor and a CourseInteractor. create wraps the providers. Each call to
 * get pulls one value from every provider and passes them to newInstance, which calls the
 * constructor directly.
 */
package com.syvodex.pilottraining.ui.certificates;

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
public final class CertificatesViewModel_Factory implements Factory<CertificatesViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  public CertificatesViewModel_Factory(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    this.appProvider = appProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.courseInteractorProvider = courseInteractorProvider;
  }

  @Override
  public CertificatesViewModel get() {
    // Pulls from the providers on every call and constructs a new view model each time, so whether
    // a dependency is shared depends on how its provider scopes it.
    return newInstance(appProvider.get(), crashReporterProvider.get(), userInteractorProvider.get(), courseInteractorProvider.get());
  }

  public static CertificatesViewModel_Factory create(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    return new CertificatesViewModel_Factory(appProvider, crashReporterProvider, userInteractorProvider, courseInteractorProvider);
  }

  // Lets callers that already hold the four dependencies build the view model without going
  // through providers.
  public static CertificatesViewModel newInstance(Application app, CrashReporter crashReporter,
      UserInteractor userInteractor, CourseInteractor courseInteractor) {
    return new CertificatesViewModel(app, crashReporter, userInteractor, courseInteractor);
  }
}
