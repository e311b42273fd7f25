/*
 * Creates QuestionViewModel instances for Dagger injection. get() pulls an Application from the
 * injected provider on every call and builds a new view model each time. create wraps a provider
 * in a factory, and newInstance builds the view model directly from an Application.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionViewModel_Factory implements Factory<QuestionViewModel> {
  private final Provider<Application> appProvider;

  public QuestionViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public QuestionViewModel get() {
    // Each call asks the provider again, so whatever that provider returns is passed into a new
    // view model.
    return newInstance(appProvider.get());
  }

  public static QuestionViewModel_Factory create(Provider<Application> appProvider) {
    return new QuestionViewModel_Factory(appProvider);
  }

  public static QuestionViewModel newInstance(Application app) {
    return new QuestionViewModel(app);
  }
}
