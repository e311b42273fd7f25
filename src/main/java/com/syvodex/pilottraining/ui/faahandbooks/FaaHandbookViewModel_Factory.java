/*
 * Dagger factory for FaaHandbookViewModel. It keeps one provider per constructor argument
 * (application, crash reporter, figures repository). On each get, it asks every provider for a
 * value and passes them in order to newInstance, which calls the constructor. create is the static
 * way to build the factory, and newInstance also lets callers build a model directly from values
 * they already hold.
 */
package com.syvodex.pilottraining.ui.faahandbooks;

import android.app.Application;

import com.syvodex.pilottraining.data.download.FiguresRepository;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FaaHandbookViewModel_Factory implements Factory<FaaHandbookViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<FiguresRepository> figuresRepositoryProvider;

  public FaaHandbookViewModel_Factory(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<FiguresRepository> figuresRepositoryProvider) {
    this.appProvider = appProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.figuresRepositoryProvider = figuresRepositoryProvider;
  }

  @Override
  public FaaHandbookViewModel get() {
    // The providers are queried and a new view model is constructed on every call, so no instance
    // is reused between calls.
    return newInstance(appProvider.get(), crashReporterProvider.get(), figuresRepositoryProvider.get());
  }

  public static FaaHandbookViewModel_Factory create(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<FiguresRepository> figuresRepositoryProvider) {
    return new FaaHandbookViewModel_Factory(appProvider, crashReporterProvider, figuresRepositoryProvider);
  }

  public static FaaHandbookViewModel newInstance(Application app, CrashReporter crashReporter,
      FiguresRepository figuresRepository) {
    return new FaaHandbookViewModel(app, crashReporter, figuresRepository);
  }
}
