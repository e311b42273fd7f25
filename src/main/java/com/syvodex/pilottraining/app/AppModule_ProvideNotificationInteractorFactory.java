/*
 * Builds a NotificationInteractor for Dagger by passing the Application and NotificationManager
 * from their providers to AppModule.provideNotificationInteractor. get() resolves both
 * dependencies again on every call and keeps no result, so any reuse depends on how this factory
 * is wrapped.
 */
package com.syvodex.pilottraining.app;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideNotificationInteractorFactory implements Factory<NotificationInteractor> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  // Stores the module and the providers only; nothing is resolved until get() runs.
  public AppModule_ProvideNotificationInteractorFactory(AppModule module, Provider<Application> appProvider, Provider<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationInteractor get() {
    return provideNotificationInteractor(module, appProvider.get(), notificationManagerProvider.get());
  }

  public static AppModule_ProvideNotificationInteractorFactory create(AppModule module, Provider<Application> appProvider, Provider<NotificationManager> notificationManagerProvider) {
    return new AppModule_ProvideNotificationInteractorFactory(module, appProvider, notificationManagerProvider);
  }

  // Static form for callers that already hold both dependencies. If the module returns null, the
  // call throws, so null never enters the graph.
  public static NotificationInteractor provideNotificationInteractor(AppModule instance, Application app, NotificationManager notificationManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationInteractor(app, notificationManager));
  }
}
