/*
 * Supplies the FiguresRepository, built by DataModule.provideFiguresRepository from the
 * Application and the CrashReporter. get() resolves both providers in that order and passes the
 * results straight through. The static provideFiguresRepository lets callers supply the two
 * instances directly.
 */
package com.syvodex.pilottraining.data;

import android.app.Application;

import com.syvodex.pilottraining.data.download.FiguresRepository;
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
public final class DataModule_ProvideFiguresRepositoryFactory implements Factory<FiguresRepository> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  // Only stores the providers, so neither the Application nor the CrashReporter is resolved until
  // get() is first called.
  public DataModule_ProvideFiguresRepositoryFactory(DataModule module,
      Provider<Application> appProvider, Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public FiguresRepository get() {
    return provideFiguresRepository(module, appProvider.get(), crashReporterProvider.get());
  }

  public static DataModule_ProvideFiguresRepositoryFactory create(DataModule module,
      Provider<Application> appProvider, Provider<CrashReporter> crashReporterProvider) {
    return new DataModule_ProvideFiguresRepositoryFactory(module, appProvider, crashReporterProvider);
  }

  // A null repository from the module method is turned into a NullPointerException here, so a
  // FiguresRepository obtained this way is never null.
  public static FiguresRepository provideFiguresRepository(DataModule instance, Application app,
      CrashReporter crashReporter) {
    return Preconditions.checkNotNullFromProvides(instance.provideFiguresRepository(app, crashReporter));
  }
}
