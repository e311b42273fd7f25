/*
 * Supplies the NotificationManager from AndroidModule. get delegates to the static
 * provideNotificationManager, which callers holding only a module can also use, and create is the
 * static way to build the factory.
 */
package com.syvodex.pilottraining.app;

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
public final class AndroidModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final AndroidModule module;

  public AndroidModule_ProvideNotificationManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public NotificationManager get() {
    // The module is asked again on every call; the factory keeps no result.
    return provideNotificationManager(module);
  }

  public static AndroidModule_ProvideNotificationManagerFactory create(AndroidModule module) {
    return new AndroidModule_ProvideNotificationManagerFactory(module);
  }

  public static NotificationManager provideNotificationManager(AndroidModule instance) {
    // A module method that returns null makes this throw a NullPointerException instead of handing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager());
  }
}
