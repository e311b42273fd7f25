/*
 * Supplies QuizViewModel instances for dependency injection. The four providers given at
 * construction are queried on every get, and newInstance hands their results straight to the
 * QuizViewModel constructor.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.app.Application;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.data.SyvodexPreferences;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizViewModel_Factory implements Factory<QuizViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  private final Provider<SyvodexPreferences> preferencesProvider;

  public QuizViewModel_Factory(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    this.appProvider = appProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.courseInteractorProvider = courseInteractorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call builds a new view model and calls get on all four providers. Whether those
   * dependencies are shared between view models depends on how the providers are scoped.
   */
  @Override public QuizViewModel get() {
    return newInstance(appProvider.get(), crashReporterProvider.get(), courseInteractorProvider.get(), preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor; it keeps the providers without calling them.
   */
  public static QuizViewModel_Factory create(Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    return new QuizViewModel_Factory(appProvider, crashReporterProvider, courseInteractorProvider, preferencesProvider);
  }

  /**
   * Builds a view model from instances already at hand, without going through providers.
   */
  public static QuizViewModel newInstance(Application app, CrashReporter crashReporter,
      CourseInteractor courseInteractor, SyvodexPreferences preferences) {
    return new QuizViewModel(app, crashReporter, courseInteractor, preferences);
  }
}
