/*
 * Dagger factory that builds a FigureViewModel from four providers. get asks each provider for a
 * value in constructor order and passes the values to newInstance, which calls the constructor, so
 * each get returns a new view model. Whether the dependencies are shared across calls depends on
 * how each provider is scoped. create wraps the given providers in a factory, and newInstance lets
 * code that already holds the dependencies build the model without providers.
 */
package com.syvodex.pilottraining.ui.figures;

import android.app.Application;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.data.download.FiguresRepository;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FigureViewModel_Factory implements Factory<FigureViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  private final Provider<FiguresRepository> figuresRepositoryProvider;

  public FigureViewModel_Factory(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<FiguresRepository> figuresRepositoryProvider) {
    this.appProvider = appProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.courseInteractorProvider = courseInteractorProvider;
    this.figuresRepositoryProvider = figuresRepositoryProvider;
  }

  @Override
  public FigureViewModel get() {
    // The providers are resolved at this call rather than at construction, so the factory can
    // exist before its dependencies are available.
    return newInstance(appProvider.get(), crashReporterProvider.get(), courseInteractorProvider.get(), figuresRepositoryProvider.get());
  }

  public static FigureViewModel_Factory create(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<FiguresRepository> figuresRepositoryProvider) {
    return new FigureViewModel_Factory(appProvider, crashReporterProvider, courseInteractorProvider, figuresRepositoryProvider);
  }

  public static FigureViewModel newInstance(Application app, CrashReporter crashReporter,
      CourseInteractor courseInteractor, FiguresRepository figuresRepository) {
    return new FigureViewModel(app, crashReporter, courseInteractor, figuresRepository);
  }
}
