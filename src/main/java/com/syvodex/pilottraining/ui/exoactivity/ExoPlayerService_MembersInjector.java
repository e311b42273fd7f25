/*
 * Fills the courseInteractor, crashReporter and preferences fields of an ExoPlayerService that
 * already exists, rather than building one. injectMembers asks each provider once, in that order,
 * and hands each value to a static setter. The setters write straight into package-visible fields,
 * so they can also be called alone to set one dependency. create only wraps the three providers.
 */
package com.syvodex.pilottraining.ui.exoactivity;

import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.data.SyvodexPreferences;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExoPlayerService_MembersInjector implements MembersInjector<ExoPlayerService> {
  private final Provider<CourseInteractor> courseInteractorProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<SyvodexPreferences> preferencesProvider;

  public ExoPlayerService_MembersInjector(Provider<CourseInteractor> courseInteractorProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    this.courseInteractorProvider = courseInteractorProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ExoPlayerService> create(
      Provider<CourseInteractor> courseInteractorProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<SyvodexPreferences> preferencesProvider) {
    return new ExoPlayerService_MembersInjector(courseInteractorProvider, crashReporterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ExoPlayerService instance) {
    // The order of these calls decides the order in which the providers are asked.
    injectCourseInteractor(instance, courseInteractorProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectCourseInteractor(ExoPlayerService instance,
      CourseInteractor courseInteractor) {
    // The value is stored as given, with no null check; a null instance throws
    // NullPointerException.
    instance.courseInteractor = courseInteractor;
  }

  public static void injectCrashReporter(ExoPlayerService instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectPreferences(ExoPlayerService instance, SyvodexPreferences preferences) {
    instance.preferences = preferences;
  }
}
