/*
 * Supplies a VideoDownloadRepository built by DataModule from the Application and a CrashReporter.
 * get() resolves both providers and forwards them to the static provide method, which delegates to
 * the module and refuses a null result. The resulting repository type is what the
 * VideoDownloadInteractor factory in this package asks for.
 */
package com.syvodex.pilottraining.data;

import android.app.Application;

import com.syvodex.pilottraining.data.download.VideoDownloadRepository;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideVideoDownloadRepositoryFactory implements Factory<VideoDownloadRepository> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DataModule_ProvideVideoDownloadRepositoryFactory(DataModule module,
      Provider<Application> appProvider, Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public VideoDownloadRepository get() {
    // Nothing is memoised, so each call yields whatever the module builds at that moment.
    return provideVideoDownloadRepository(module, appProvider.get(), crashReporterProvider.get());
  }

  public static DataModule_ProvideVideoDownloadRepositoryFactory create(DataModule module,
      Provider<Application> appProvider, Provider<CrashReporter> crashReporterProvider) {
    return new DataModule_ProvideVideoDownloadRepositoryFactory(module, appProvider, crashReporterProvider);
  }

  public static VideoDownloadRepository provideVideoDownloadRepository(DataModule instance,
      Application app, CrashReporter crashReporter) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoDownloadRepository(app, crashReporter));
  }
}
