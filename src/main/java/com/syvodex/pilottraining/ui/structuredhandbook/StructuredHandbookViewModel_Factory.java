/*
 * Supplies StructuredHandbookViewModel to Dagger by pairing one provider for the handbook
 * interactor with the view model constructor; get() resolves the interactor and builds a new view
 * model on every call.
 */
package com.syvodex.pilottraining.ui.structuredhandbook;

import com.syvodex.pilottraining.data.structuredhandbook.StructuredHandbookInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StructuredHandbookViewModel_Factory implements Factory<StructuredHandbookViewModel> {
  private final Provider<StructuredHandbookInteractor> handbookInteractorProvider;

  public StructuredHandbookViewModel_Factory(
      Provider<StructuredHandbookInteractor> handbookInteractorProvider) {
    this.handbookInteractorProvider = handbookInteractorProvider;
  }

  @Override
  public StructuredHandbookViewModel get() {
    // Creates a new view model per call; whether the interactor is shared is left to the provider.
    return newInstance(handbookInteractorProvider.get());
  }

  public static StructuredHandbookViewModel_Factory create(
      Provider<StructuredHandbookInteractor> handbookInteractorProvider) {
    return new StructuredHandbookViewModel_Factory(handbookInteractorProvider);
  }

  /**
   * Static path for building the view model when the interactor is already resolved.
   */
  public static StructuredHandbookViewModel newInstance(
      StructuredHandbookInteractor handbookInteractor) {
    return new StructuredHandbookViewModel(handbookInteractor);
  }
}
