/*
 * Supplies Settings to Dagger: each get() takes a Context from its provider, passes it to
 * AppModule.provideSettings and rejects a null result.
 */
package com.syvodex.pilottraining.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideSettingsFactory implements Factory<Settings> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSettingsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    // Looks up the Context again on every call; the factory keeps no Settings of its own.
    return provideSettings(module, contextProvider.get());
  }

  public static AppModule_ProvideSettingsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingsFactory(module, contextProvider);
  }

  // Shared by get() and by callers that already hold a Context, so both paths apply the same null
  // check.
  public static Settings provideSettings(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettings(context));
  }
}
