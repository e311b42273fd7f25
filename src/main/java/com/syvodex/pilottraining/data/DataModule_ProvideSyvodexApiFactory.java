/*
 * Supplies the SyvodexApiService by resolving Retrofit and passing it to
 * DataModule.provideSyvodexApi. The returned service type is the one that ResetInteractor's
 * factory takes as its API dependency.
 */
package com.syvodex.pilottraining.data;

import com.syvodex.pilottraining.data.syvodex.SyvodexApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideSyvodexApiFactory implements Factory<SyvodexApiService> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideSyvodexApiFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyvodexApiService get() {
    return provideSyvodexApi(module, retrofitProvider.get());
  }

  public static DataModule_ProvideSyvodexApiFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideSyvodexApiFactory(module, retrofitProvider);
  }

  // Callers already holding a Retrofit can use this directly; a null service from the module
  // method throws NullPointerException instead of being returned.
  public static SyvodexApiService provideSyvodexApi(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyvodexApi(retrofit));
  }
}
