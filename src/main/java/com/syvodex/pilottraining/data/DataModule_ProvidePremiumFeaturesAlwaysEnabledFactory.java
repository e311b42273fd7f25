/*
 * Supplies the premiumFeaturesAlwaysEnabled flag by calling
 * DataModule.providePremiumFeaturesAlwaysEnabled with the resolved Application.
 */
package com.syvodex.pilottraining.data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvidePremiumFeaturesAlwaysEnabledFactory implements Factory<Boolean> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvidePremiumFeaturesAlwaysEnabledFactory(DataModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  // Returns the boxed Boolean that Factory requires; the primitive from the static method is
  // autoboxed here.
  @Override
  public Boolean get() {
    return providePremiumFeaturesAlwaysEnabled(module, appProvider.get());
  }

  public static DataModule_ProvidePremiumFeaturesAlwaysEnabledFactory create(DataModule module,
      Provider<Application> appProvider) {
    return new DataModule_ProvidePremiumFeaturesAlwaysEnabledFactory(module, appProvider);
  }

  // Unlike the other factories here, no null check wraps this call, because a primitive boolean
  // cannot be null.
  public static boolean providePremiumFeaturesAlwaysEnabled(DataModule instance, Application app) {
    return instance.providePremiumFeaturesAlwaysEnabled(app);
  }
}
