/*
 * Supplies the StructuredHandbookInteractor, built by
 * DataModule.provideStructuredHandbookInteractor from the CourseProgressStore and the
 * StructuredHandbookRepository. get() resolves the progress store first and the repository second,
 * then hands both to the module method. The static variant accepts both instances directly and
 * applies the same null check on the result.
 */
package com.syvodex.pilottraining.data;

import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore;
import com.syvodex.pilottraining.data.structuredhandbook.StructuredHandbookInteractor;
import com.syvodex.pilottraining.data.structuredhandbook.StructuredHandbookRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideStructuredHandbookInteractorFactory implements Factory<StructuredHandbookInteractor> {
  private final DataModule module;

  // Same CourseProgressStore type that the CourseInteractor factory takes, so both interactors
  // work against a store of this type; whether it is one shared instance is not settled by this
  // factory.
  private final Provider<CourseProgressStore> courseProgressStoreProvider;

  private final Provider<StructuredHandbookRepository> structuredHandbookRepositoryProvider;

  public DataModule_ProvideStructuredHandbookInteractorFactory(DataModule module,
      Provider<CourseProgressStore> courseProgressStoreProvider,
      Provider<StructuredHandbookRepository> structuredHandbookRepositoryProvider) {
    this.module = module;
    this.courseProgressStoreProvider = courseProgressStoreProvider;
    this.structuredHandbookRepositoryProvider = structuredHandbookRepositoryProvider;
  }

  @Override
  public StructuredHandbookInteractor get() {
    return provideStructuredHandbookInteractor(module, courseProgressStoreProvider.get(), structuredHandbookRepositoryProvider.get());
  }

  public static DataModule_ProvideStructuredHandbookInteractorFactory create(DataModule module,
      Provider<CourseProgressStore> courseProgressStoreProvider,
      Provider<StructuredHandbookRepository> structuredHandbookRepositoryProvider) {
    return new DataModule_ProvideStructuredHandbookInteractorFactory(module, courseProgressStoreProvider, structuredHandbookRepositoryProvider);
  }

  // Throws NullPointerException when the module returns null, so consumers injected through this
  // path always receive an interactor.
  public static StructuredHandbookInteractor provideStructuredHandbookInteractor(
      DataModule instance, CourseProgressStore courseProgressStore,
      StructuredHandbookRepository structuredHandbookRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideStructuredHandbookInteractor(courseProgressStore, structuredHandbookRepository));
  }
}
