/*
 * Supplies the OkHttpSecurityModifier that VariantModule.provideOkHttpClientTrustAllBinding
 * returns, passing it the Settings taken from its provider on each get() call.
 */
package com.syvodex.pilottraining.app;

import com.syvodex.pilottraining.data.OkHttpSecurityModifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VariantModule_ProvideOkHttpClientTrustAllBindingFactory implements Factory<OkHttpSecurityModifier> {
  private final VariantModule module;

  private final Provider<Settings> settingsProvider;

  // Holds the module and the Settings provider; nothing is created until get() runs.
  public VariantModule_ProvideOkHttpClientTrustAllBindingFactory(VariantModule module, Provider<Settings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public OkHttpSecurityModifier get() {
    // Nothing is cached: every call resolves Settings again and asks the module for a new
    // modifier.
    return provideOkHttpClientTrustAllBinding(module, settingsProvider.get());
  }

  public static VariantModule_ProvideOkHttpClientTrustAllBindingFactory create(VariantModule module, Provider<Settings> settingsProvider) {
    return new VariantModule_ProvideOkHttpClientTrustAllBindingFactory(module, settingsProvider);
  }

  // Throws if the module returns null, so the graph never hands out a missing
  // OkHttpSecurityModifier.
  public static OkHttpSecurityModifier provideOkHttpClientTrustAllBinding(VariantModule instance, Settings settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientTrustAllBinding(settings));
  }
}
