/*
 * Dagger factory for CrashReporter: get forwards to the static provideCrashReporter, which calls
 * the held CrashReporterModule on every request, with no caching in this class.
 */
package com.syvodex.pilottraining.modules;

import com.syvodex.pilottraining.monitoring.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrashReporterModule_ProvideCrashReporterFactory implements Factory<CrashReporter> {
  private final CrashReporterModule module;

  public CrashReporterModule_ProvideCrashReporterFactory(CrashReporterModule module) {
    this.module = module;
  }

  @Override
  public CrashReporter get() {
    return provideCrashReporter(module);
  }

  public static CrashReporterModule_ProvideCrashReporterFactory create(CrashReporterModule module) {
    return new CrashReporterModule_ProvideCrashReporterFactory(module);
  }

  public static CrashReporter provideCrashReporter(CrashReporterModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so injection sites never receive
    // a null reporter.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashReporter());
  }
}
