/*
 * Supplies the OkHttpClient: get() resolves a Cache, an HttpLoggingInterceptor level and an
 * OkHttpSecurityModifier, and DataModule.provideOkHttpClient combines them. The Cache arrives as a
 * dependency, so its directory and size are decided wherever Cache is provided, not in this
 * factory.
 */
package com.syvodex.pilottraining.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<Cache> cacheProvider;

  // Uses the nested HttpLoggingInterceptor.Level type; the resolved value is passed unchanged to
  // the module method.
  private final Provider<HttpLoggingInterceptor.Level> logLevelProvider;

  private final Provider<OkHttpSecurityModifier> securityModifierProvider;

  public DataModule_ProvideOkHttpClientFactory(DataModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor.Level> logLevelProvider,
      Provider<OkHttpSecurityModifier> securityModifierProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.logLevelProvider = logLevelProvider;
    this.securityModifierProvider = securityModifierProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are resolved left to right, so the cache provider is queried first and the
    // security modifier last. Every get() queries all three again and builds through the module
    // method anew.
    return provideOkHttpClient(module, cacheProvider.get(), logLevelProvider.get(), securityModifierProvider.get());
  }

  public static DataModule_ProvideOkHttpClientFactory create(DataModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor.Level> logLevelProvider,
      Provider<OkHttpSecurityModifier> securityModifierProvider) {
    return new DataModule_ProvideOkHttpClientFactory(module, cacheProvider, logLevelProvider, securityModifierProvider);
  }

  // Static path taking already-resolved inputs; a null client from the module method throws
  // NullPointerException.
  public static OkHttpClient provideOkHttpClient(DataModule instance, Cache cache,
      HttpLoggingInterceptor.Level logLevel, OkHttpSecurityModifier securityModifier) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cache, logLevel, securityModifier));
  }
}
