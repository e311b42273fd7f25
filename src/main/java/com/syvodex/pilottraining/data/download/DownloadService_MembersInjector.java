/*
 * Fills the two dependency fields of a DownloadService with values from providers kept since
 * construction. injectMembers takes one value from each provider and passes it to the matching
 * static setter. Each setter writes the service's field directly, so those fields must be visible
 * to this package and cannot be private.
 */
package com.syvodex.pilottraining.data.download;

import com.syvodex.pilottraining.app.NotificationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  private final Provider<VideoDownloadInteractor> videoDownloadInteractorProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  public DownloadService_MembersInjector(
      Provider<VideoDownloadInteractor> videoDownloadInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider) {
    this.videoDownloadInteractorProvider = videoDownloadInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
  }

  public static MembersInjector<DownloadService> create(
      Provider<VideoDownloadInteractor> videoDownloadInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider) {
    return new DownloadService_MembersInjector(videoDownloadInteractorProvider, notificationInteractorProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    // The providers are queried again on every call, so a second injection sets whatever the next
    // get() returns; the video interactor field is written before the notification one.
    injectVideoDownloadInteractor(instance, videoDownloadInteractorProvider.get());
    injectNotificationInteractor(instance, notificationInteractorProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can set this one field without building an
   * injector.
   */
  public static void injectVideoDownloadInteractor(DownloadService instance,
      VideoDownloadInteractor videoDownloadInteractor) {
    instance.videoDownloadInteractor = videoDownloadInteractor;
  }

  public static void injectNotificationInteractor(DownloadService instance,
      NotificationInteractor notificationInteractor) {
    instance.notificationInteractor = notificationInteractor;
  }
}
