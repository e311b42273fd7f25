/*
 * Supplies the Retrofit Converter.Factory, which needs no other dependency, by calling
 * DataModule.provideConverter on each get(). Nothing is cached here, so repeated calls run the
 * module method again.
 */
package com.syvodex.pilottraining.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  private final DataModule module;

  public DataModule_ProvideConverterFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return provideConverter(module);
  }

  public static DataModule_ProvideConverterFactory create(DataModule module) {
    return new DataModule_ProvideConverterFactory(module);
  }

  // Throws if the module method returns null, so callers never receive a null converter.
  public static Converter.Factory provideConverter(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverter());
  }
}
