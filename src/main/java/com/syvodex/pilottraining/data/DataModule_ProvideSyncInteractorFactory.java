/*
 * Builds a SyncInteractor through DataModule from three dependencies: a UserInteractor, a
 * SyncRepository and a SyvodexApiService. get() resolves the three providers, then hands them to
 * the static provide method, which calls the module and rejects a null result. Callers that
 * already hold the dependencies can use the static form and skip the providers.
 */
package com.syvodex.pilottraining.data;

import com.syvodex.pilottraining.data.syvodex.SyvodexApiService;
import com.syvodex.pilottraining.data.sync.SyncInteractor;
import com.syvodex.pilottraining.data.sync.SyncRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSyncInteractorFactory implements Factory<SyncInteractor> {
  private final DataModule module;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<SyvodexApiService> syvodexApiProvider;

  public DataModule_ProvideSyncInteractorFactory(DataModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<SyvodexApiService> syvodexApiProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.syvodexApiProvider = syvodexApiProvider;
  }

  @Override
  public SyncInteractor get() {
    // Providers are resolved left to right in the order the module method takes them. Nothing is
    // cached, so each call builds through the module again.
    return provideSyncInteractor(module, userInteractorProvider.get(), syncRepositoryProvider.get(), syvodexApiProvider.get());
  }

  public static DataModule_ProvideSyncInteractorFactory create(DataModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<SyvodexApiService> syvodexApiProvider) {
    return new DataModule_ProvideSyncInteractorFactory(module, userInteractorProvider, syncRepositoryProvider, syvodexApiProvider);
  }

  public static SyncInteractor provideSyncInteractor(DataModule instance,
      UserInteractor userInteractor, SyncRepository syncRepository, SyvodexApiService syvodexApi) {
    // A null from the module method becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncInteractor(userInteractor, syncRepository, syvodexApi));
  }
}
