/*
 * Supplies SharedPreferences from AndroidModule, which needs the Application to build them. The
 * Application comes from a second provider, so this factory depends on whatever supplies that
 * provider.
 */
package com.syvodex.pilottraining.app;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AndroidModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidModule module;

  private final Provider<Application> appProvider;

  public AndroidModule_ProvideSharedPreferencesFactory(AndroidModule module, Provider<Application> appProvider) {
    this.module = module;
    // Only the provider is stored; the Application is not fetched until get runs.
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is resolved fresh from its provider on each call and passed straight to the
    // module, so nothing is cached at either step.
    return provideSharedPreferences(module, appProvider.get());
  }

  public static AndroidModule_ProvideSharedPreferencesFactory create(AndroidModule module, Provider<Application> appProvider) {
    return new AndroidModule_ProvideSharedPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences provideSharedPreferences(AndroidModule instance, Application app) {
    // Throws a NullPointerException if the module returns null preferences.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(app));
  }
}
