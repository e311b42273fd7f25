/*
 * Hands Dagger a SyncRepository that DataModule builds from a CourseProgressStore. get() resolves
 * the store provider and passes it to the static provide method, which delegates to the module and
 * null-checks the result.
 */
package com.syvodex.pilottraining.data;

import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore;
import com.syvodex.pilottraining.data.sync.SyncRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSyncRepositoryFactory implements Factory<SyncRepository> {
  private final DataModule module;

  private final Provider<CourseProgressStore> courseProgressStoreProvider;

  public DataModule_ProvideSyncRepositoryFactory(DataModule module,
      Provider<CourseProgressStore> courseProgressStoreProvider) {
    this.module = module;
    this.courseProgressStoreProvider = courseProgressStoreProvider;
  }

  @Override
  public SyncRepository get() {
    // The store is fetched from its provider on every call, and the repository is not kept, so
    // each call goes back to the module.
    return provideSyncRepository(module, courseProgressStoreProvider.get());
  }

  public static DataModule_ProvideSyncRepositoryFactory create(DataModule module,
      Provider<CourseProgressStore> courseProgressStoreProvider) {
    return new DataModule_ProvideSyncRepositoryFactory(module, courseProgressStoreProvider);
  }

  public static SyncRepository provideSyncRepository(DataModule instance,
      CourseProgressStore courseProgressStore) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncRepository(courseProgressStore));
  }
}
