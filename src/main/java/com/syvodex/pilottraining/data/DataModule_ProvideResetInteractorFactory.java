/*
 * Supplies the ResetInteractor, built by DataModule.provideResetInteractor from the UserInteractor
 * and the SyvodexApiService. Both are resolved lazily through providers when get() runs, so
 * neither is created until a ResetInteractor is requested.
 */
package com.syvodex.pilottraining.data;

import com.syvodex.pilottraining.data.syvodex.SyvodexApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideResetInteractorFactory implements Factory<ResetInteractor> {
  private final DataModule module;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SyvodexApiService> syvodexApiProvider;

  public DataModule_ProvideResetInteractorFactory(DataModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SyvodexApiService> syvodexApiProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
    this.syvodexApiProvider = syvodexApiProvider;
  }

  @Override
  public ResetInteractor get() {
    // The user interactor is resolved before the API service; each get() resolves both and calls
    // the module method again.
    return provideResetInteractor(module, userInteractorProvider.get(), syvodexApiProvider.get());
  }

  public static DataModule_ProvideResetInteractorFactory create(DataModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SyvodexApiService> syvodexApiProvider) {
    return new DataModule_ProvideResetInteractorFactory(module, userInteractorProvider, syvodexApiProvider);
  }

  // Throws NullPointerException if the module returns null, so this path never yields a null
  // ResetInteractor.
  public static ResetInteractor provideResetInteractor(DataModule instance,
      UserInteractor userInteractor, SyvodexApiService syvodexApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideResetInteractor(userInteractor, syvodexApi));
  }
}
