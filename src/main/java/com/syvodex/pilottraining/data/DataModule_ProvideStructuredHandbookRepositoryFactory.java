/*
 * Supplies a StructuredHandbookRepository to Dagger by asking DataModule to build one from the
 * Application, resolving the Application provider on each get() and rejecting a null result.
 */
package com.syvodex.pilottraining.data;

import android.app.Application;

import com.syvodex.pilottraining.data.structuredhandbook.StructuredHandbookRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideStructuredHandbookRepositoryFactory implements Factory<StructuredHandbookRepository> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvideStructuredHandbookRepositoryFactory(DataModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public StructuredHandbookRepository get() {
    // No instance is cached here, so every call re-runs the module method with whatever the
    // provider returns at that moment.
    return provideStructuredHandbookRepository(module, appProvider.get());
  }

  public static DataModule_ProvideStructuredHandbookRepositoryFactory create(DataModule module,
      Provider<Application> appProvider) {
    return new DataModule_ProvideStructuredHandbookRepositoryFactory(module, appProvider);
  }

  public static StructuredHandbookRepository provideStructuredHandbookRepository(DataModule instance,
      Application app) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStructuredHandbookRepository(app));
  }
}
