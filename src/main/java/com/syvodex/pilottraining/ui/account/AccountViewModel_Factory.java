/*
 * Builds AccountViewModel instances from five providers. The providers are stored at construction,
 * and each get() pulls one value from every provider and passes them, in constructor order, to
 * newInstance, which calls the constructor directly. create offers the same construction as a
 * static call, and newInstance lets callers supply the dependencies themselves without providers.
 */
package com.syvodex.pilottraining.ui.account;

import android.app.Application;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.data.UserInteractor;
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets this class serve as a provider of AccountViewModel.
 */
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  private final Provider<SyvodexBillingClient> billingClientProvider;

  public AccountViewModel_Factory(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<SyvodexBillingClient> billingClientProvider) {
    this.appProvider = appProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.courseInteractorProvider = courseInteractorProvider;
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public AccountViewModel get() {
    // Every call asks each provider again and creates a new view model; whether the dependencies
    // are shared depends on how the providers are scoped.
    return newInstance(appProvider.get(), crashReporterProvider.get(), userInteractorProvider.get(), courseInteractorProvider.get(), billingClientProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<SyvodexBillingClient> billingClientProvider) {
    return new AccountViewModel_Factory(appProvider, crashReporterProvider, userInteractorProvider, courseInteractorProvider, billingClientProvider);
  }

  public static AccountViewModel newInstance(Application app, CrashReporter crashReporter,
      UserInteractor userInteractor, CourseInteractor courseInteractor,
      SyvodexBillingClient billingClient) {
    // Argument order must match the AccountViewModel constructor exactly.
    return new AccountViewModel(app, crashReporter, userInteractor, courseInteractor, billingClient);
  }
}
