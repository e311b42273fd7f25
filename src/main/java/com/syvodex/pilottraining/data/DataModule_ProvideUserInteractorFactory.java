/*
 * Supplies the UserInteractor binding, which DataModule builds from a CrashReporter, a
 * SyvodexApiService, a CourseProgressStore and SyvodexPreferences. This binding has four
 * dependencies, more than any other factory here. get() resolves all four providers and hands them
 * to the static provide method, which calls the module and turns a null result into an exception.
 * The SyncInteractor factory in this package takes a provider of this same UserInteractor type.
 */
package com.syvodex.pilottraining.data;

import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore;
import com.syvodex.pilottraining.data.syvodex.SyvodexApiService;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideUserInteractorFactory implements Factory<UserInteractor> {
  private final DataModule module;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<SyvodexApiService> syvodexApiProvider;

  /**
   * Named storeProvider here, but it carries the same CourseProgressStore type that the
   * SyncRepository factory asks for.
   */
  private final Provider<CourseProgressStore> storeProvider;

  private final Provider<SyvodexPreferences> preferencesProvider;

  public DataModule_ProvideUserInteractorFactory(DataModule module,
      Provider<CrashReporter> crashReporterProvider, Provider<SyvodexApiService> syvodexApiProvider,
      Provider<CourseProgressStore> storeProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    this.module = module;
    this.crashReporterProvider = crashReporterProvider;
    this.syvodexApiProvider = syvodexApiProvider;
    this.storeProvider = storeProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserInteractor get() {
    // The four dependencies are resolved in the module method's parameter order before any is
    // used, and nothing is cached between calls.
    return provideUserInteractor(module, crashReporterProvider.get(), syvodexApiProvider.get(), storeProvider.get(), preferencesProvider.get());
  }

  public static DataModule_ProvideUserInteractorFactory create(DataModule module,
      Provider<CrashReporter> crashReporterProvider, Provider<SyvodexApiService> syvodexApiProvider,
      Provider<CourseProgressStore> storeProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    return new DataModule_ProvideUserInteractorFactory(module, crashReporterProvider, syvodexApiProvider, storeProvider, preferencesProvider);
  }

  public static UserInteractor provideUserInteractor(DataModule instance,
      CrashReporter crashReporter, SyvodexApiService syvodexApi, CourseProgressStore store,
      SyvodexPreferences preferences) {
    // A null return from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserInteractor(crashReporter, syvodexApi, store, preferences));
  }
}
