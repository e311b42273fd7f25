/*
 * Completes injection of a StructuredHandbookActivity. injectMembers resolves the view model
 * factory and the handbook interactor from the two providers supplied at construction. It then
 * writes the factory through BaseActivity_MembersInjector and assigns the interactor straight to
 * the activity's field. Both values are read at call time, so the providers' scope decides whether
 * different activities share them.
 */
package com.syvodex.pilottraining.ui.structuredhandbook;

import androidx.lifecycle.ViewModelProvider;

import com.syvodex.pilottraining.data.structuredhandbook.StructuredHandbookInteractor;
import com.syvodex.pilottraining.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StructuredHandbookActivity_MembersInjector implements MembersInjector<StructuredHandbookActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StructuredHandbookInteractor> structuredHandbookInteractorProvider;

  public StructuredHandbookActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StructuredHandbookInteractor> structuredHandbookInteractorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.structuredHandbookInteractorProvider = structuredHandbookInteractorProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<StructuredHandbookActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StructuredHandbookInteractor> structuredHandbookInteractorProvider) {
    return new StructuredHandbookActivity_MembersInjector(viewModelFactoryProvider, structuredHandbookInteractorProvider);
  }

  @Override
  public void injectMembers(StructuredHandbookActivity instance) {
    // Follows the class hierarchy: the inherited factory field is set first, then this activity's
    // own interactor.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStructuredHandbookInteractor(instance, structuredHandbookInteractorProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be visible within this package.
   */
  public static void injectStructuredHandbookInteractor(StructuredHandbookActivity instance,
      StructuredHandbookInteractor structuredHandbookInteractor) {
    instance.structuredHandbookInteractor = structuredHandbookInteractor;
  }
}
