/*
 * Builds CourseViewModel instances for Dagger by holding one Provider per constructor dependency
 * and resolving all eight each time get() is called. create() only wraps the supplied providers in
 * a new factory. newInstance() calls the CourseViewModel constructor with values that are already
 * resolved, and get() delegates to it. Because the providers are queried on every get(), whether
 * dependencies are shared between view models depends on the providers passed in, not on this
 * class.
 */
package com.syvodex.pilottraining.ui.course;

import android.app.Application;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.data.SyvodexPreferences;
import com.syvodex.pilottraining.data.UserInteractor;
import com.syvodex.pilottraining.data.download.VideoDownloadInteractor;
import com.syvodex.pilottraining.data.download.VideoDownloadRepository;
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient;
import com.syvodex.pilottraining.monitoring.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so each get() call constructs a fresh CourseViewModel rather than
 * caching one.
 */
public final class CourseViewModel_Factory implements Factory<CourseViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  private final Provider<VideoDownloadInteractor> videoDownloadInteractorProvider;

  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  private final Provider<SyvodexBillingClient> billingClientProvider;

  private final Provider<SyvodexPreferences> syvodexPreferencesProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs; null arguments are not checked here and would fail later inside get().
   */
  public CourseViewModel_Factory(Provider<Application> appProvider,
      Provider<Analytics> analyticsProvider, Provider<UserInteractor> userInteractorProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<VideoDownloadInteractor> videoDownloadInteractorProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<SyvodexBillingClient> billingClientProvider,
      Provider<SyvodexPreferences> syvodexPreferencesProvider) {
    this.appProvider = appProvider;
    this.analyticsProvider = analyticsProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.courseInteractorProvider = courseInteractorProvider;
    this.videoDownloadInteractorProvider = videoDownloadInteractorProvider;
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
    this.billingClientProvider = billingClientProvider;
    this.syvodexPreferencesProvider = syvodexPreferencesProvider;
  }

  @Override
  public CourseViewModel get() {
    // Each provider is asked exactly once per call, in constructor-parameter order. The argument
    // order must stay aligned with newInstance and with the CourseViewModel constructor, or
    // dependencies of the same type would be swapped silently.
    return newInstance(appProvider.get(), analyticsProvider.get(), userInteractorProvider.get(), courseInteractorProvider.get(), videoDownloadInteractorProvider.get(), videoDownloadRepositoryProvider.get(), billingClientProvider.get(), syvodexPreferencesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same eight providers in the same
   * order.
   */
  public static CourseViewModel_Factory create(Provider<Application> appProvider,
      Provider<Analytics> analyticsProvider, Provider<UserInteractor> userInteractorProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<VideoDownloadInteractor> videoDownloadInteractorProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<SyvodexBillingClient> billingClientProvider,
      Provider<SyvodexPreferences> syvodexPreferencesProvider) {
    return new CourseViewModel_Factory(appProvider, analyticsProvider, userInteractorProvider, courseInteractorProvider, videoDownloadInteractorProvider, videoDownloadRepositoryProvider, billingClientProvider, syvodexPreferencesProvider);
  }

  /**
   * Direct construction path for callers that already hold concrete instances; get() funnels
   * through here, so any change to the CourseViewModel constructor signature must be mirrored
   * here.
   */
  public static CourseViewModel newInstance(Application app, Analytics analytics,
      UserInteractor userInteractor, CourseInteractor courseInteractor,
      VideoDownloadInteractor videoDownloadInteractor,
      VideoDownloadRepository videoDownloadRepository, SyvodexBillingClient billingClient,
      SyvodexPreferences syvodexPreferences) {
    return new CourseViewModel(app, analytics, userInteractor, courseInteractor, videoDownloadInteractor, videoDownloadRepository, billingClient, syvodexPreferences);
  }
}
