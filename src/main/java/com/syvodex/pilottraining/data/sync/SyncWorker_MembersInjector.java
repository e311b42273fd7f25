/*
 * Sets the syncInteractor field of a SyncWorker, taking the value from a provider kept since
 * construction and writing it through a static setter that assigns the field directly.
 */
package com.syvodex.pilottraining.data.sync;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncWorker_MembersInjector implements MembersInjector<SyncWorker> {
  private final Provider<SyncInteractor> syncInteractorProvider;

  public SyncWorker_MembersInjector(Provider<SyncInteractor> syncInteractorProvider) {
    this.syncInteractorProvider = syncInteractorProvider;
  }

  public static MembersInjector<SyncWorker> create(
      Provider<SyncInteractor> syncInteractorProvider) {
    return new SyncWorker_MembersInjector(syncInteractorProvider);
  }

  @Override
  public void injectMembers(SyncWorker instance) {
    // The provider is asked on each injectMembers call, not once at construction.
    injectSyncInteractor(instance, syncInteractorProvider.get());
  }

  public static void injectSyncInteractor(SyncWorker instance, SyncInteractor syncInteractor) {
    instance.syncInteractor = syncInteractor;
  }
}
