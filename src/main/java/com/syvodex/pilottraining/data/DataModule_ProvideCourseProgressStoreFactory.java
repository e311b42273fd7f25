/*
 * Supplies the CourseProgressStore from the progress database and a boolean
 * premiumFeaturesAlwaysEnabled flag. Both are resolved through providers on each get() and passed
 * to DataModule.provideCourseProgressStore.
 */
package com.syvodex.pilottraining.data;

import com.syvodex.pilottraining.data.courseprogress.CourseProgressDatabase;
import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideCourseProgressStoreFactory implements Factory<CourseProgressStore> {
  private final DataModule module;

  private final Provider<CourseProgressDatabase> databaseProvider;

  // Boxed Boolean provider whose value is unboxed when passed to provideCourseProgressStore. A
  // null from this provider would therefore throw NullPointerException before the module method
  // runs.
  private final Provider<Boolean> premiumFeaturesAlwaysEnabledProvider;

  public DataModule_ProvideCourseProgressStoreFactory(DataModule module,
      Provider<CourseProgressDatabase> databaseProvider,
      Provider<Boolean> premiumFeaturesAlwaysEnabledProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.premiumFeaturesAlwaysEnabledProvider = premiumFeaturesAlwaysEnabledProvider;
  }

  @Override
  public CourseProgressStore get() {
    // The database is resolved before the flag, following Java's left-to-right argument
    // evaluation.
    return provideCourseProgressStore(module, databaseProvider.get(), premiumFeaturesAlwaysEnabledProvider.get());
  }

  public static DataModule_ProvideCourseProgressStoreFactory create(DataModule module,
      Provider<CourseProgressDatabase> databaseProvider,
      Provider<Boolean> premiumFeaturesAlwaysEnabledProvider) {
    return new DataModule_ProvideCourseProgressStoreFactory(module, databaseProvider, premiumFeaturesAlwaysEnabledProvider);
  }

  // Takes the flag as a primitive, so callers using this static path cannot pass null; the
  // module's result is still checked for null.
  public static CourseProgressStore provideCourseProgressStore(DataModule instance,
      CourseProgressDatabase database, boolean premiumFeaturesAlwaysEnabled) {
    return Preconditions.checkNotNullFromProvides(instance.provideCourseProgressStore(database, premiumFeaturesAlwaysEnabled));
  }
}
