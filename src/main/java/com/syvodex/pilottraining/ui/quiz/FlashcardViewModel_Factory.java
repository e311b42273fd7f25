/*
 * Builds a FlashcardViewModel from the Application that a Provider supplies, either through get()
 * or through the static newInstance.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashcardViewModel_Factory implements Factory<FlashcardViewModel> {
  private final Provider<Application> appProvider;

  public FlashcardViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public FlashcardViewModel get() {
    // Asks the provider on every call, so each get() constructs a new view model.
    return newInstance(appProvider.get());
  }

  public static FlashcardViewModel_Factory create(Provider<Application> appProvider) {
    return new FlashcardViewModel_Factory(appProvider);
  }

  public static FlashcardViewModel newInstance(Application app) {
    return new FlashcardViewModel(app);
  }
}
