/*
 * Supplies the CourseProgressDatabase by resolving a Context and passing it to
 * DataModule.provideCourseProgressDatabase. The factory keeps no reference to a built database, so
 * every get() calls the module method again.
 */
package com.syvodex.pilottraining.data;

import android.content.Context;

import com.syvodex.pilottraining.data.courseprogress.CourseProgressDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideCourseProgressDatabaseFactory implements Factory<CourseProgressDatabase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideCourseProgressDatabaseFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CourseProgressDatabase get() {
    return provideCourseProgressDatabase(module, contextProvider.get());
  }

  public static DataModule_ProvideCourseProgressDatabaseFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideCourseProgressDatabaseFactory(module, contextProvider);
  }

  // Takes a plain Context rather than the Application that the other factories here use; a null
  // database from the module throws NullPointerException.
  public static CourseProgressDatabase provideCourseProgressDatabase(DataModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCourseProgressDatabase(context));
  }
}
