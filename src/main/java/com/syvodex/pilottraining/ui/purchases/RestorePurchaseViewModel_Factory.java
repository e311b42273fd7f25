/*
 * Builds RestorePurchaseViewModel instances for Dagger from four providers that stay unresolved
 * until get() runs. Each get() resolves all four and passes them to newInstance, which calls the
 * constructor. Unlike the purchase preview factory, this one takes no CrashReporter and puts
 * CourseInteractor before UserInteractor.
 */
package com.syvodex.pilottraining.ui.purchases;

import android.app.Application;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.data.UserInteractor;
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestorePurchaseViewModel_Factory implements Factory<RestorePurchaseViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SyvodexBillingClient> billingClientProvider;

  public RestorePurchaseViewModel_Factory(Provider<Application> appProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SyvodexBillingClient> billingClientProvider) {
    this.appProvider = appProvider;
    this.courseInteractorProvider = courseInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public RestorePurchaseViewModel get() {
    // Every call resolves each provider again and constructs a new view model, so the factory
    // keeps no view model between calls.
    return newInstance(appProvider.get(), courseInteractorProvider.get(), userInteractorProvider.get(), billingClientProvider.get());
  }

  public static RestorePurchaseViewModel_Factory create(Provider<Application> appProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SyvodexBillingClient> billingClientProvider) {
    // Only stores the providers; none of them is resolved until get() is called.
    return new RestorePurchaseViewModel_Factory(appProvider, courseInteractorProvider, userInteractorProvider, billingClientProvider);
  }

  /**
   * Argument order must match the constructor: Application, CourseInteractor, UserInteractor, then
   * SyvodexBillingClient.
   */
  public static RestorePurchaseViewModel newInstance(Application app,
      CourseInteractor courseInteractor, UserInteractor userInteractor,
      SyvodexBillingClient billingClient) {
    return new RestorePurchaseViewModel(app, courseInteractor, userInteractor, billingClient);
  }
}
