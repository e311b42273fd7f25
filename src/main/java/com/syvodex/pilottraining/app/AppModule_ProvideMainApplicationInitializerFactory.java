/*
 * Builds the MainApplicationInitializer from AppModule out of seven values, each taken from its
 * own provider: the Application, a Timber tree, the touchstone store, the course interactor, the
 * figures repository, the sync interactor and the course resources store. The providers are stored
 * at construction and only resolved when get runs. get then passes all seven values in one call to
 * the module. The static create and provideMainApplicationInitializer mirror the constructor and
 * get for callers that hold either providers or ready values.
 */
package com.syvodex.pilottraining.app;

import android.app.Application;
import com.syvodex.pilottraining.data.CourseInteractor;
import com.syvodex.pilottraining.data.download.FiguresRepository;
import com.syvodex.pilottraining.data.sync.SyncInteractor;
import com.syvodex.pilottraining.data.touchstone.CourseResourcesStore;
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore;
import timber.log.Timber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideMainApplicationInitializerFactory implements Factory<MainApplicationInitializer> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Timber.Tree> loggerProvider;

  private final Provider<TouchstoneStore> touchstoneStoreProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  private final Provider<FiguresRepository> figuresRepositoryProvider;

  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<CourseResourcesStore> courseResourcesStoreProvider;

  // Only providers are stored here, none is called, so building the factory does no work and
  // cannot fail on a dependency.
  public AppModule_ProvideMainApplicationInitializerFactory(AppModule module, Provider<Application> applicationProvider, Provider<Timber.Tree> loggerProvider, Provider<TouchstoneStore> touchstoneStoreProvider, Provider<CourseInteractor> courseInteractorProvider, Provider<FiguresRepository> figuresRepositoryProvider, Provider<SyncInteractor> syncInteractorProvider, Provider<CourseResourcesStore> courseResourcesStoreProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
    this.touchstoneStoreProvider = touchstoneStoreProvider;
    this.courseInteractorProvider = courseInteractorProvider;
    this.figuresRepositoryProvider = figuresRepositoryProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.courseResourcesStoreProvider = courseResourcesStoreProvider;
  }

  @Override
  public MainApplicationInitializer get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the order
    // written, from application through courseResourcesStore, all before the module method runs.
    // If one of them throws, the later ones are never asked and no initializer is made. Each call
    // resolves them all again.
    return provideMainApplicationInitializer(module, applicationProvider.get(), loggerProvider.get(), touchstoneStoreProvider.get(), courseInteractorProvider.get(), figuresRepositoryProvider.get(), syncInteractorProvider.get(), courseResourcesStoreProvider.get());
  }

  // The parameter order must match the constructor, since the values are passed on by position and
  // several share the Provider type.
  public static AppModule_ProvideMainApplicationInitializerFactory create(AppModule module, Provider<Application> applicationProvider, Provider<Timber.Tree> loggerProvider, Provider<TouchstoneStore> touchstoneStoreProvider, Provider<CourseInteractor> courseInteractorProvider, Provider<FiguresRepository> figuresRepositoryProvider, Provider<SyncInteractor> syncInteractorProvider, Provider<CourseResourcesStore> courseResourcesStoreProvider) {
    return new AppModule_ProvideMainApplicationInitializerFactory(module, applicationProvider, loggerProvider, touchstoneStoreProvider, courseInteractorProvider, figuresRepositoryProvider, syncInteractorProvider, courseResourcesStoreProvider);
  }

  // Lets a caller that already has all seven values skip the providers and call the module
  // directly.
  public static MainApplicationInitializer provideMainApplicationInitializer(AppModule instance, Application application, Timber.Tree logger, TouchstoneStore touchstoneStore, CourseInteractor courseInteractor, FiguresRepository figuresRepository, SyncInteractor syncInteractor, CourseResourcesStore courseResourcesStore) {
    // The module's result is checked, and a null becomes a NullPointerException here rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMainApplicationInitializer(application, logger, touchstoneStore, courseInteractor, figuresRepository, syncInteractor, courseResourcesStore));
  }
}
