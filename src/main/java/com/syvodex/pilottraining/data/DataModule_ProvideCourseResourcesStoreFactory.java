/*
 * Supplies the CourseResourcesStore by resolving the Application and passing it to
 * DataModule.provideCourseResourcesStore on every get(). The factory holds only the module and the
 * provider, so it keeps no built store itself.
 */
package com.syvodex.pilottraining.data;

import android.app.Application;

import com.syvodex.pilottraining.data.touchstone.CourseResourcesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideCourseResourcesStoreFactory implements Factory<CourseResourcesStore> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvideCourseResourcesStoreFactory(DataModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public CourseResourcesStore get() {
    return provideCourseResourcesStore(module, appProvider.get());
  }

  public static DataModule_ProvideCourseResourcesStoreFactory create(DataModule module,
      Provider<Application> appProvider) {
    return new DataModule_ProvideCourseResourcesStoreFactory(module, appProvider);
  }

  // Static path for callers that already hold the Application; if the module method returns null,
  // checkNotNullFromProvides throws NullPointerException instead of returning it.
  public static CourseResourcesStore provideCourseResourcesStore(DataModule instance,
      Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideCourseResourcesStore(app));
  }
}
