/*
 * Supplies the base URL string by resolving Settings and passing it to DataModule.provideBaseUrl.
 * The URL is derived from the settings each time get() is called, not fixed when this factory is
 * built.
 */
package com.syvodex.pilottraining.data;

import com.syvodex.pilottraining.app.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideBaseUrlFactory implements Factory<String> {
  private final DataModule module;

  private final Provider<Settings> settingsProvider;

  public DataModule_ProvideBaseUrlFactory(DataModule module,
      Provider<Settings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public String get() {
    return provideBaseUrl(module, settingsProvider.get());
  }

  public static DataModule_ProvideBaseUrlFactory create(DataModule module,
      Provider<Settings> settingsProvider) {
    return new DataModule_ProvideBaseUrlFactory(module, settingsProvider);
  }

  // Static path for callers that already hold Settings; a null URL from the module method throws
  // NullPointerException here.
  public static String provideBaseUrl(DataModule instance, Settings settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl(settings));
  }
}
