/*
 * Builds the CourseInteractor from eight collaborators: crash reporting, the touchstone and
 * course-progress stores, the user, sync and reset interactors, video downloads and the billing
 * client. Each collaborator sits behind its own Provider, so none is resolved until get() runs.
 * get() then resolves all eight before handing them to DataModule.provideCourseInteractor. Because
 * resolution follows argument order, a failure in an earlier provider stops the later ones from
 * being called. The static provideCourseInteractor takes already-resolved instances and applies
 * the same non-null check.
 */
package com.syvodex.pilottraining.data;

import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore;
import com.syvodex.pilottraining.data.download.VideoDownloadInteractor;
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient;
import com.syvodex.pilottraining.data.sync.SyncInteractor;
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideCourseInteractorFactory implements Factory<CourseInteractor> {
  // Module instance whose provideCourseInteractor method does the actual construction; held for
  // the lifetime of this factory.
  private final DataModule module;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<TouchstoneStore> touchstoneStoreProvider;

  private final Provider<CourseProgressStore> courseProgressStoreProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<ResetInteractor> resetInteractorProvider;

  private final Provider<VideoDownloadInteractor> videoDownloadInteractorProvider;

  private final Provider<SyvodexBillingClient> billingClientProvider;

  // Only stores the providers and calls none of them, which lets the graph be wired before any
  // collaborator exists. For example, ResetInteractor's own factory in turn needs UserInteractor.
  public DataModule_ProvideCourseInteractorFactory(DataModule module,
      Provider<CrashReporter> crashReporterProvider,
      Provider<TouchstoneStore> touchstoneStoreProvider,
      Provider<CourseProgressStore> courseProgressStoreProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<ResetInteractor> resetInteractorProvider,
      Provider<VideoDownloadInteractor> videoDownloadInteractorProvider,
      Provider<SyvodexBillingClient> billingClientProvider) {
    this.module = module;
    this.crashReporterProvider = crashReporterProvider;
    this.touchstoneStoreProvider = touchstoneStoreProvider;
    this.courseProgressStoreProvider = courseProgressStoreProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.resetInteractorProvider = resetInteractorProvider;
    this.videoDownloadInteractorProvider = videoDownloadInteractorProvider;
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public CourseInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: crash
    // reporter, touchstone store, progress store, user, sync, reset, video download, billing. Each
    // call to get() queries all eight again.
    return provideCourseInteractor(module, crashReporterProvider.get(), touchstoneStoreProvider.get(), courseProgressStoreProvider.get(), userInteractorProvider.get(), syncInteractorProvider.get(), resetInteractorProvider.get(), videoDownloadInteractorProvider.get(), billingClientProvider.get());
  }

  // Static creation entry point, equivalent to the constructor; like it, this calls no provider.
  public static DataModule_ProvideCourseInteractorFactory create(DataModule module,
      Provider<CrashReporter> crashReporterProvider,
      Provider<TouchstoneStore> touchstoneStoreProvider,
      Provider<CourseProgressStore> courseProgressStoreProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<ResetInteractor> resetInteractorProvider,
      Provider<VideoDownloadInteractor> videoDownloadInteractorProvider,
      Provider<SyvodexBillingClient> billingClientProvider) {
    return new DataModule_ProvideCourseInteractorFactory(module, crashReporterProvider, touchstoneStoreProvider, courseProgressStoreProvider, userInteractorProvider, syncInteractorProvider, resetInteractorProvider, videoDownloadInteractorProvider, billingClientProvider);
  }

  // Lets a caller supply instances directly, bypassing the providers; a null result from the
  // module method throws NullPointerException instead of being returned.
  public static CourseInteractor provideCourseInteractor(DataModule instance,
      CrashReporter crashReporter, TouchstoneStore touchstoneStore,
      CourseProgressStore courseProgressStore, UserInteractor userInteractor,
      SyncInteractor syncInteractor, ResetInteractor resetInteractor,
      VideoDownloadInteractor videoDownloadInteractor, SyvodexBillingClient billingClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCourseInteractor(crashReporter, touchstoneStore, courseProgressStore, userInteractor, syncInteractor, resetInteractor, videoDownloadInteractor, billingClient));
  }
}
