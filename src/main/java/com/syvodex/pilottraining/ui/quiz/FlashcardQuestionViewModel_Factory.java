/*
 * Builds FlashcardQuestionViewModel instances from an Application and a CourseInteractor, each
 * taken from its own Provider. get asks both providers for a value at call time and passes the
 * results to newInstance, so each get call constructs a new view model.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.app.Application;

import com.syvodex.pilottraining.data.CourseInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashcardQuestionViewModel_Factory implements Factory<FlashcardQuestionViewModel> {
  /**
   * Each provider is kept and asked again on every get call; none of the values is stored here.
   */
  private final Provider<Application> appProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  public FlashcardQuestionViewModel_Factory(Provider<Application> appProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    this.appProvider = appProvider;
    this.courseInteractorProvider = courseInteractorProvider;
  }

  @Override
  public FlashcardQuestionViewModel get() {
    return newInstance(appProvider.get(), courseInteractorProvider.get());
  }

  public static FlashcardQuestionViewModel_Factory create(Provider<Application> appProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    return new FlashcardQuestionViewModel_Factory(appProvider, courseInteractorProvider);
  }

  /**
   * Builds the view model directly from values the caller already holds, without using any
   * provider.
   */
  public static FlashcardQuestionViewModel newInstance(Application app,
      CourseInteractor courseInteractor) {
    return new FlashcardQuestionViewModel(app, courseInteractor);
  }
}
