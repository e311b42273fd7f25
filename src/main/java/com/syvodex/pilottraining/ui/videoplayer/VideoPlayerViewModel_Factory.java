/*
 * Builds VideoPlayerViewModel instances for Dagger from four providers: the application,
 * analytics, crash reporter and course interactor. The constructor or create stores the providers.
 * Each get() asks every provider for a value and hands the four values to newInstance, which calls
 * the view model's constructor in that same order.
 */
package com.syvodex.pilottraining.ui.videoplayer;

import android.app.Application;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.monitoring.Analytics;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  public VideoPlayerViewModel_Factory(Provider<Application> appProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    this.appProvider = appProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.courseInteractorProvider = courseInteractorProvider;
  }

  @Override
  public VideoPlayerViewModel get() {
    // Providers are queried on each call rather than at construction, so every view model receives
    // whatever the bindings yield at that moment.
    return newInstance(appProvider.get(), analyticsProvider.get(), crashReporterProvider.get(), courseInteractorProvider.get());
  }

  public static VideoPlayerViewModel_Factory create(Provider<Application> appProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    return new VideoPlayerViewModel_Factory(appProvider, analyticsProvider, crashReporterProvider, courseInteractorProvider);
  }

  // Lets callers that already hold the four dependencies build a view model without any providers.
  public static VideoPlayerViewModel newInstance(Application app, Analytics analytics,
      CrashReporter crashReporter, CourseInteractor courseInteractor) {
    return new VideoPlayerViewModel(app, analytics, crashReporter, courseInteractor);
  }
}
