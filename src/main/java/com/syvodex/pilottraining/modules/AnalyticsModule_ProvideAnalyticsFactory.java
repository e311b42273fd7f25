/*
 * Dagger factory that supplies Analytics by calling provideAnalytics on the AnalyticsModule it
 * holds; get and the static provideAnalytics share that path, and a null result from the module
 * makes checkNotNullFromProvides throw instead of being injected.
 */
package com.syvodex.pilottraining.modules;

import com.syvodex.pilottraining.monitoring.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(module);
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module);
  }

  public static Analytics provideAnalytics(AnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics());
  }
}
