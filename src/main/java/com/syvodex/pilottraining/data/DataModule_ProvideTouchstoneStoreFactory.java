/*
 * Produces the TouchstoneStore binding by asking DataModule to build it from the Application and a
 * CourseResourcesStore. get() resolves both providers in that order and passes them to the static
 * provide method, which null-checks what the module returns.
 */
package com.syvodex.pilottraining.data;

import android.app.Application;

import com.syvodex.pilottraining.data.touchstone.CourseResourcesStore;
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideTouchstoneStoreFactory implements Factory<TouchstoneStore> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  /**
   * Resolved on every get(), and this factory does not hold on to what it returns.
   */
  private final Provider<CourseResourcesStore> courseResourcesStoreProvider;

  public DataModule_ProvideTouchstoneStoreFactory(DataModule module,
      Provider<Application> appProvider,
      Provider<CourseResourcesStore> courseResourcesStoreProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.courseResourcesStoreProvider = courseResourcesStoreProvider;
  }

  @Override
  public TouchstoneStore get() {
    return provideTouchstoneStore(module, appProvider.get(), courseResourcesStoreProvider.get());
  }

  public static DataModule_ProvideTouchstoneStoreFactory create(DataModule module,
      Provider<Application> appProvider,
      Provider<CourseResourcesStore> courseResourcesStoreProvider) {
    return new DataModule_ProvideTouchstoneStoreFactory(module, appProvider, courseResourcesStoreProvider);
  }

  public static TouchstoneStore provideTouchstoneStore(DataModule instance, Application app,
      CourseResourcesStore courseResourcesStore) {
    // Both arguments pass straight to the module. A null TouchstoneStore from it raises
    // NullPointerException rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTouchstoneStore(app, courseResourcesStore));
  }
}
