/*
 * Gives Dagger a VideoDownloadInteractor that DataModule builds from the Application and a
 * VideoDownloadRepository. A matching factory in this package produces that repository type from
 * the Application and a CrashReporter. get() resolves both providers and passes them to the static
 * provide method, which delegates to the module.
 */
package com.syvodex.pilottraining.data;

import android.app.Application;

import com.syvodex.pilottraining.data.download.VideoDownloadInteractor;
import com.syvodex.pilottraining.data.download.VideoDownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideVideoDownloadInteractorFactory implements Factory<VideoDownloadInteractor> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  public DataModule_ProvideVideoDownloadInteractorFactory(DataModule module,
      Provider<Application> appProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
  }

  @Override
  public VideoDownloadInteractor get() {
    // Each call resolves both providers afresh and asks the module again, because this class
    // stores no result.
    return provideVideoDownloadInteractor(module, appProvider.get(), videoDownloadRepositoryProvider.get());
  }

  public static DataModule_ProvideVideoDownloadInteractorFactory create(DataModule module,
      Provider<Application> appProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider) {
    return new DataModule_ProvideVideoDownloadInteractorFactory(module, appProvider, videoDownloadRepositoryProvider);
  }

  public static VideoDownloadInteractor provideVideoDownloadInteractor(DataModule instance,
      Application app, VideoDownloadRepository videoDownloadRepository) {
    // Rejects a null interactor from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoDownloadInteractor(app, videoDownloadRepository));
  }
}
