/*
 * Builds CourseGroupViewModel instances from six providers: the application, the course and user
 * interactors, the video download interactor and repository, and the billing client. The
 * constructor only stores the providers. Each get() resolves every provider and passes the values,
 * in constructor order, to newInstance, which is the single place the view model is constructed.
 * The static create is a shortcut for the constructor, so callers need not use new.
 */
package com.syvodex.pilottraining.ui.coursegroups;

import android.app.Application;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.data.UserInteractor;
import com.syvodex.pilottraining.data.download.VideoDownloadInteractor;
import com.syvodex.pilottraining.data.download.VideoDownloadRepository;
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseGroupViewModel_Factory implements Factory<CourseGroupViewModel> {
  /**
   * Each field holds a provider, not a value, so building the factory does not create any of the
   * view model's dependencies.
   */
  private final Provider<Application> appProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<VideoDownloadInteractor> videoDownloadInteractorProvider;

  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  private final Provider<SyvodexBillingClient> billingClientProvider;

  /**
   * The parameter order here must match create and the field assignments. All six types differ, so
   * a swapped provider fails to compile rather than being wired to the wrong field.
   */
  public CourseGroupViewModel_Factory(Provider<Application> appProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<VideoDownloadInteractor> videoDownloadInteractorProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<SyvodexBillingClient> billingClientProvider) {
    this.appProvider = appProvider;
    this.courseInteractorProvider = courseInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.videoDownloadInteractorProvider = videoDownloadInteractorProvider;
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public CourseGroupViewModel get() {
    // Resolves the providers left to right, from application to billing client, and builds a new
    // view model on every call. This factory never caches the result, so reuse is up to its
    // caller.
    return newInstance(appProvider.get(), courseInteractorProvider.get(), userInteractorProvider.get(), videoDownloadInteractorProvider.get(), videoDownloadRepositoryProvider.get(), billingClientProvider.get());
  }

  /**
   * Only forwards to the constructor. Callers wanting a view model still need get() on the
   * returned factory.
   */
  public static CourseGroupViewModel_Factory create(Provider<Application> appProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<VideoDownloadInteractor> videoDownloadInteractorProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<SyvodexBillingClient> billingClientProvider) {
    return new CourseGroupViewModel_Factory(appProvider, courseInteractorProvider, userInteractorProvider, videoDownloadInteractorProvider, videoDownloadRepositoryProvider, billingClientProvider);
  }

  /**
   * Takes values that are already resolved instead of providers, so code holding ready instances
   * can build the view model without wrapping each one in a provider.
   */
  public static CourseGroupViewModel newInstance(Application app,
      CourseInteractor courseInteractor, UserInteractor userInteractor,
      VideoDownloadInteractor videoDownloadInteractor,
      VideoDownloadRepository videoDownloadRepository, SyvodexBillingClient billingClient) {
    return new CourseGroupViewModel(app, courseInteractor, userInteractor, videoDownloadInteractor, videoDownloadRepository, billingClient);
  }
}
