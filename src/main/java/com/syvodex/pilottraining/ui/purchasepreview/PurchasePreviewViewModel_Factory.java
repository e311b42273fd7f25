/*
 * Builds PurchasePreviewViewModel instances for Dagger. The five providers are captured once, and
 * each get() resolves all of them and hands the results to newInstance, which calls the view
 * model's constructor. create is the static way to wrap the providers, and newInstance builds a
 * view model from dependencies that are already resolved.
 */
package com.syvodex.pilottraining.ui.purchasepreview;

import android.app.Application;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.data.UserInteractor;
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasePreviewViewModel_Factory implements Factory<PurchasePreviewViewModel> {
  /**
   * Each provider stays unresolved until get() runs, so dependencies are looked up for each view
   * model built rather than when the factory itself is made.
   */
  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  private final Provider<SyvodexBillingClient> billingClientProvider;

  public PurchasePreviewViewModel_Factory(Provider<Application> appProvider,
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
  public PurchasePreviewViewModel get() {
    // Arguments go in constructor order. Application, CrashReporter, UserInteractor,
    // CourseInteractor, then SyvodexBillingClient.
    return newInstance(appProvider.get(), crashReporterProvider.get(), userInteractorProvider.get(), courseInteractorProvider.get(), billingClientProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only stores the providers and resolves none of them.
   */
  public static PurchasePreviewViewModel_Factory create(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<SyvodexBillingClient> billingClientProvider) {
    return new PurchasePreviewViewModel_Factory(appProvider, crashReporterProvider, userInteractorProvider, courseInteractorProvider, billingClientProvider);
  }

  /**
   * get() delegates here, so a change to the view model's constructor parameters means changing
   * this call and the provider order in get() together.
   */
  public static PurchasePreviewViewModel newInstance(Application app, CrashReporter crashReporter,
      UserInteractor userInteractor, CourseInteractor courseInteractor,
      SyvodexBillingClient billingClient) {
    return new PurchasePreviewViewModel(app, crashReporter, userInteractor, courseInteractor, billingClient);
  }
}
