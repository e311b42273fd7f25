/*
 * Supplies the ApplicationVariantInitializer that AppModule makes, needing no other dependency.
 * get and the static provideApplicationVariantInitializer both end in one module call, and create
 * wraps a module in a new factory.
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
public final class AppModule_ProvideApplicationVariantInitializerFactory implements Factory<ApplicationVariantInitializer> {
  private final AppModule module;

  public AppModule_ProvideApplicationVariantInitializerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApplicationVariantInitializer get() {
    // No instance is kept; each call asks the module for a new result.
    return provideApplicationVariantInitializer(module);
  }

  public static AppModule_ProvideApplicationVariantInitializerFactory create(AppModule module) {
    return new AppModule_ProvideApplicationVariantInitializerFactory(module);
  }

  public static ApplicationVariantInitializer provideApplicationVariantInitializer(AppModule instance) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationVariantInitializer());
  }
}
