/*
 * Hands out the Application by asking AndroidModule on every get call. The static create and
 * provideApplication methods let callers build the factory or reach the value without holding one.
 */
package com.syvodex.pilottraining.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AndroidModule_ProvideApplicationFactory implements Factory<Application> {
  private final AndroidModule module;

  public AndroidModule_ProvideApplicationFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Nothing is kept here, so each call runs the module method again.
    return provideApplication(module);
  }

  public static AndroidModule_ProvideApplicationFactory create(AndroidModule module) {
    return new AndroidModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(AndroidModule instance) {
    // If the module returns null, a NullPointerException is thrown here rather than the null
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
