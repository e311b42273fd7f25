/*
 * Supplies the EnvironmentApplicationInitializer that AppModule builds without other inputs. get
 * forwards to the static provideEnvironmentApplicationInitializer, and create is the static way to
 * build the factory around a module.
 */
package com.syvodex.pilottraining.app;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideEnvironmentApplicationInitializerFactory implements Factory<EnvironmentApplicationInitializer> {
  private final AppModule module;

  public AppModule_ProvideEnvironmentApplicationInitializerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentApplicationInitializer get() {
    // Every call reaches the module again; the factory stores nothing between calls.
    return provideEnvironmentApplicationInitializer(module);
  }

  public static AppModule_ProvideEnvironmentApplicationInitializerFactory create(AppModule module) {
    return new AppModule_ProvideEnvironmentApplicationInitializerFactory(module);
  }

  public static EnvironmentApplicationInitializer provideEnvironmentApplicationInitializer(AppModule instance) {
    // When the module returns null, a NullPointerException is thrown here instead.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentApplicationInitializer());
  }
}
