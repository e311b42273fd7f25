/*
 * Builds NavDrawerViewModel instances through dagger's Factory interface from five providers. The
 * constructor, or the static create, stores the providers. Each get call asks every provider for
 * one value and passes them to newInstance, which calls the view model's constructor. newInstance
 * can also be called directly with ready objects, bypassing the providers.
 */
package com.syvodex.pilottraining.ui.navdrawer;

import android.app.Application;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.data.SyvodexPreferences;
import com.syvodex.pilottraining.data.UserInteractor;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavDrawerViewModel_Factory implements Factory<NavDrawerViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  private final Provider<SyvodexPreferences> preferencesProvider;

  public NavDrawerViewModel_Factory(
      Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    this.appProvider = appProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.courseInteractorProvider = courseInteractorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The providers are asked on every call, in constructor-parameter order. Whether two view models
   * share a dependency depends on the providers passed in.
   */
  @Override
  public NavDrawerViewModel get() {
    return newInstance(
        appProvider.get(),
        crashReporterProvider.get(),
        userInteractorProvider.get(),
        courseInteractorProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor. It keeps the same parameter order, which must match the
   * view model's constructor.
   */
  public static NavDrawerViewModel_Factory create(
      Provider<Application> appProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    return new NavDrawerViewModel_Factory(
        appProvider,
        crashReporterProvider,
        userInteractorProvider,
        courseInteractorProvider,
        preferencesProvider);
  }

  public static NavDrawerViewModel newInstance(
      Application app,
      CrashReporter crashReporter,
      UserInteractor userInteractor,
      CourseInteractor courseInteractor,
      SyvodexPreferences preferences) {
    return new NavDrawerViewModel(
        app, crashReporter, userInteractor, courseInteractor, preferences);
  }
}
