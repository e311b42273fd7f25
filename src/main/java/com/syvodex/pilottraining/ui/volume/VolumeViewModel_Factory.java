/*
 * Dagger factory that builds a VolumeViewModel from six injected dependencies. It stores one
 * Provider per constructor argument. Each get call asks every provider for a value, in constructor
 * order, and passes the values to newInstance, which calls the VolumeViewModel constructor. create
 * is the static way to build the factory, and newInstance can also be called directly when the
 * dependencies are already at hand.
 */
package com.syvodex.pilottraining.ui.volume;

import android.app.Application;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.data.download.VideoDownloadInteractor;
import com.syvodex.pilottraining.data.download.VideoDownloadRepository;
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VolumeViewModel_Factory implements Factory<VolumeViewModel> {
  // Providers are held instead of their values, so each get reads them again; whether they hand
  // back shared or fresh objects depends on how they were bound.
  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  private final Provider<VideoDownloadInteractor> videoDownloadInteractorProvider;

  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  private final Provider<SyvodexBillingClient> billingClientProvider;

  public VolumeViewModel_Factory(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<VideoDownloadInteractor> videoDownloadInteractorProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<SyvodexBillingClient> billingClientProvider) {
    this.appProvider = appProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.courseInteractorProvider = courseInteractorProvider;
    this.videoDownloadInteractorProvider = videoDownloadInteractorProvider;
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public VolumeViewModel get() {
    // Constructs a new VolumeViewModel on every call; the factory keeps no instance.
    return newInstance(appProvider.get(), crashReporterProvider.get(), courseInteractorProvider.get(), videoDownloadInteractorProvider.get(), videoDownloadRepositoryProvider.get(), billingClientProvider.get());
  }

  public static VolumeViewModel_Factory create(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<VideoDownloadInteractor> videoDownloadInteractorProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<SyvodexBillingClient> billingClientProvider) {
    // Passes the providers through in the same order; each is typed differently, so a swapped
    // argument fails to compile.
    return new VolumeViewModel_Factory(appProvider, crashReporterProvider, courseInteractorProvider, videoDownloadInteractorProvider, videoDownloadRepositoryProvider, billingClientProvider);
  }

  public static VolumeViewModel newInstance(Application app, CrashReporter crashReporter,
      CourseInteractor courseInteractor, VideoDownloadInteractor videoDownloadInteractor,
      VideoDownloadRepository videoDownloadRepository, SyvodexBillingClient billingClient) {
    // Argument order must match the VolumeViewModel constructor, which get relies on when it calls
    // this method.
    return new VolumeViewModel(app, crashReporter, courseInteractor, videoDownloadInteractor, videoDownloadRepository, billingClient);
  }
}
