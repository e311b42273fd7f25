/*
 * Supplies an OkHttp Cache for injection: get() resolves the Application from its provider and
 * hands it to DataModule.provideCache, returning whatever that module method builds.
 */
package com.syvodex.pilottraining.data;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideCacheFactory implements Factory<Cache> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvideCacheFactory(DataModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, appProvider.get());
  }

  public static DataModule_ProvideCacheFactory create(DataModule module,
      Provider<Application> appProvider) {
    return new DataModule_ProvideCacheFactory(module, appProvider);
  }

  // Usable without a factory instance when the Application is already at hand; a null return from
  // the module method becomes a NullPointerException here rather than a null Cache being injected.
  public static Cache provideCache(DataModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache(app));
  }
}
