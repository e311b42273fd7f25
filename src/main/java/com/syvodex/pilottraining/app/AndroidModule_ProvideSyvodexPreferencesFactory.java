/*
 * Builds SyvodexPreferences from AndroidModule on top of SharedPreferences taken from another
 * provider. The chain is module to SharedPreferences provider, then to this factory's get.
 * Whatever that provider does on each call, such as building the preferences again, happens here
 * too.
 */
package com.syvodex.pilottraining.app;

import android.content.SharedPreferences;
import com.syvodex.pilottraining.data.SyvodexPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AndroidModule_ProvideSyvodexPreferencesFactory implements Factory<SyvodexPreferences> {
  private final AndroidModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AndroidModule_ProvideSyvodexPreferencesFactory(AndroidModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    // The SharedPreferences provider is kept unresolved until get is called.
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SyvodexPreferences get() {
    // The SharedPreferences are fetched from their provider first, then handed to the module; if
    // that provider throws, the module is never called.
    return provideSyvodexPreferences(module, sharedPreferencesProvider.get());
  }

  public static AndroidModule_ProvideSyvodexPreferencesFactory create(AndroidModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AndroidModule_ProvideSyvodexPreferencesFactory(module, sharedPreferencesProvider);
  }

  public static SyvodexPreferences provideSyvodexPreferences(AndroidModule instance, SharedPreferences sharedPreferences) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSyvodexPreferences(sharedPreferences));
  }
}
