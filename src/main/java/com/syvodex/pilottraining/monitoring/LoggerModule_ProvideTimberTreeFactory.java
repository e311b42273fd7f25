/*
 * Dagger factory for the Timber logging tree: get forwards to the static provideTimberTree, which
 * calls LoggerModule.provideTimberTree each time and throws if it returns null, so callers can
 * rely on a non-null tree.
 */
package com.syvodex.pilottraining.monitoring;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import timber.log.Timber;

public final class LoggerModule_ProvideTimberTreeFactory implements Factory<Timber.Tree> {
  private final LoggerModule module;

  public LoggerModule_ProvideTimberTreeFactory(LoggerModule module) {
    this.module = module;
  }

  @Override
  public Timber.Tree get() {
    return provideTimberTree(module);
  }

  public static LoggerModule_ProvideTimberTreeFactory create(LoggerModule module) {
    return new LoggerModule_ProvideTimberTreeFactory(module);
  }

  public static Timber.Tree provideTimberTree(LoggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimberTree());
  }
}
