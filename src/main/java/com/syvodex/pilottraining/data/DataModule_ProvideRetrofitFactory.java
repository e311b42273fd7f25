/*
 * Supplies the Retrofit instance from three resolved inputs: the OkHttpClient, the base URL string
 * and the Converter.Factory, all passed to DataModule.provideRetrofit. The base URL is a plain
 * String dependency, so the string that arrives is fixed by whatever binding backs this
 * Provider<String>.
 */
package com.syvodex.pilottraining.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public DataModule_ProvideRetrofitFactory(DataModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Resolution order is client, then base URL, then converter factory. A failure in any provider
    // stops the later ones, and no Retrofit is built.
    return provideRetrofit(module, clientProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  public static DataModule_ProvideRetrofitFactory create(DataModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new DataModule_ProvideRetrofitFactory(module, clientProvider, baseUrlProvider, converterFactoryProvider);
  }

  // The null check on the module's result means callers of this static path get either a Retrofit
  // or a NullPointerException.
  public static Retrofit provideRetrofit(DataModule instance, OkHttpClient client, String baseUrl,
      Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, baseUrl, converterFactory));
  }
}
