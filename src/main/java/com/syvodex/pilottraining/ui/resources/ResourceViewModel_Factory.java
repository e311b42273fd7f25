/*
 * Dagger factory that builds ResourceViewModel from three providers: the Application, a
 * CrashReporter and a FiguresRepository. create wraps the providers. get asks each provider for a
 * value on every call and passes the results to newInstance, which calls the constructor directly.
 */
package com.syvodex.pilottraining.ui.resources;

import android.app.Application;

import com.syvodex.pilottraining.data.download.FiguresRepository;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceViewModel_Factory implements Factory<ResourceViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<FiguresRepository> figuresRepositoryProvider;

  public ResourceViewModel_Factory(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<FiguresRepository> figuresRepositoryProvider) {
    this.appProvider = appProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.figuresRepositoryProvider = figuresRepositoryProvider;
  }

  @Override
  public ResourceViewModel get() {
    // Each call to get constructs a new ResourceViewModel. Whether the arguments are shared
    // between calls depends on the providers' scopes.
    return newInstance(appProvider.get(), crashReporterProvider.get(), figuresRepositoryProvider.get());
  }

  public static ResourceViewModel_Factory create(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<FiguresRepository> figuresRepositoryProvider) {
    return new ResourceViewModel_Factory(appProvider, crashReporterProvider, figuresRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the model without using any
   * providers.
   */
  public static ResourceViewModel newInstance(Application app, CrashReporter crashReporter,
      FiguresRepository figuresRepository) {
    return new ResourceViewModel(app, crashReporter, figuresRepository);
  }
}
