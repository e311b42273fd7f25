/*
 * Supplies the SyvodexBillingClient by resolving the Application and passing it to
 * DataModule.provideSportyBillingClient each time get() runs; no client is kept between calls.
 */
package com.syvodex.pilottraining.data;

import android.app.Application;

import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideSportyBillingClientFactory implements Factory<SyvodexBillingClient> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  // Stores the provider without calling it, so the Application is resolved only inside get().
  public DataModule_ProvideSportyBillingClientFactory(DataModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SyvodexBillingClient get() {
    return provideSportyBillingClient(module, appProvider.get());
  }

  public static DataModule_ProvideSportyBillingClientFactory create(DataModule module,
      Provider<Application> appProvider) {
    return new DataModule_ProvideSportyBillingClientFactory(module, appProvider);
  }

  // Static path for callers that already hold the Application; a null billing client from the
  // module method becomes a NullPointerException rather than being injected.
  public static SyvodexBillingClient provideSportyBillingClient(DataModule instance,
      Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideSportyBillingClient(app));
  }
}
