/*
 * Dagger factory that hands out the OkHttp HttpLoggingInterceptor level chosen by LoggerModule;
 * create wraps a module, get reads the level through the static provideOkHttpLogLevel, and a null
 * level is rejected by checkNotNullFromProvides rather than passed on.
 */
package com.syvodex.pilottraining.monitoring;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggerModule_ProvideOkHttpLogLevelFactory implements Factory<HttpLoggingInterceptor.Level> {
  private final LoggerModule module;

  public LoggerModule_ProvideOkHttpLogLevelFactory(LoggerModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor.Level get() {
    return provideOkHttpLogLevel(module);
  }

  public static LoggerModule_ProvideOkHttpLogLevelFactory create(LoggerModule module) {
    return new LoggerModule_ProvideOkHttpLogLevelFactory(module);
  }

  public static HttpLoggingInterceptor.Level provideOkHttpLogLevel(LoggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpLogLevel());
  }
}
