/*
 * Fills the injectable fields of an existing MainApplication, because the platform creates the
 * application instance and Dagger does not. injectMembers asks each of the six providers for a
 * value and writes it directly into the matching field, so those fields must be reachable from
 * this package. Injection must finish before the application reads any of these fields; until then
 * they hold whatever MainApplication itself set them to.
 */
package com.syvodex.pilottraining.app;

import com.syvodex.pilottraining.data.UserInteractor;
import com.syvodex.pilottraining.monitoring.Analytics;
import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  /**
   * There is one provider per injected field. Each is queried once per injectMembers call, never
   * during construction.
   */
  private final Provider<EnvironmentApplicationInitializer> environmentApplicationInitializerProvider;

  private final Provider<ApplicationVariantInitializer> applicationVariantInitializerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<MainApplicationInitializer> initializerProvider;

  /**
   * Keeps the providers without calling them, so the injector can exist before any dependency is
   * built.
   */
  public MainApplication_MembersInjector(
      Provider<EnvironmentApplicationInitializer> environmentApplicationInitializerProvider,
      Provider<ApplicationVariantInitializer> applicationVariantInitializerProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<Analytics> analyticsProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<MainApplicationInitializer> initializerProvider) {
    this.environmentApplicationInitializerProvider = environmentApplicationInitializerProvider;
    this.applicationVariantInitializerProvider = applicationVariantInitializerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsProvider = analyticsProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.initializerProvider = initializerProvider;
  }

  /**
   * Static entry point that returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<MainApplication> create(
      Provider<EnvironmentApplicationInitializer> environmentApplicationInitializerProvider,
      Provider<ApplicationVariantInitializer> applicationVariantInitializerProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<Analytics> analyticsProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<MainApplicationInitializer> initializerProvider) {
    return new MainApplication_MembersInjector(environmentApplicationInitializerProvider, applicationVariantInitializerProvider, crashReporterProvider, analyticsProvider, userInteractorProvider, initializerProvider);
  }

  /**
   * Each provider is resolved just before its field is written. If one throws, the fields before
   * it stay set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(MainApplication instance) {
    injectEnvironmentApplicationInitializer(instance, environmentApplicationInitializerProvider.get());
    injectApplicationVariantInitializer(instance, applicationVariantInitializerProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectInitializer(instance, initializerProvider.get());
  }

  /**
   * Each static inject method is a bare field write with no null check; passing null clears the
   * field.
   */
  public static void injectEnvironmentApplicationInitializer(MainApplication instance,
      EnvironmentApplicationInitializer environmentApplicationInitializer) {
    instance.environmentApplicationInitializer = environmentApplicationInitializer;
  }

  public static void injectApplicationVariantInitializer(MainApplication instance,
      ApplicationVariantInitializer applicationVariantInitializer) {
    instance.applicationVariantInitializer = applicationVariantInitializer;
  }

  public static void injectCrashReporter(MainApplication instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectAnalytics(MainApplication instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserInteractor(MainApplication instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  /**
   * The field named initializer receives the MainApplicationInitializer. It is separate from the
   * two other initializer fields set above.
   */
  public static void injectInitializer(MainApplication instance,
      MainApplicationInitializer initializer) {
    instance.initializer = initializer;
  }
}
