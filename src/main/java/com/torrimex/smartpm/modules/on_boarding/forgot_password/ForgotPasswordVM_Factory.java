/*
 * Builds ForgotPasswordVM from three providers: application, saved state and repository. Each
 * get() resolves every provider anew and passes the values to newInstance, which calls the
 * ForgotPasswordVM constructor. No instance is cached between calls.
 */
package com.torrimex.smartpm.modules.on_boarding.forgot_password;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.network.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordVM_Factory implements Factory<ForgotPasswordVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Repository> repositoryProvider;

  public ForgotPasswordVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Repository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForgotPasswordVM get() {
    // Provider order here must line up with newInstance's parameters and the ForgotPasswordVM
    // constructor. If any provider throws, no view model is built.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), repositoryProvider.get());
  }

  public static ForgotPasswordVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Repository> repositoryProvider) {
    return new ForgotPasswordVM_Factory(applicationProvider, savedStateHandleProvider, repositoryProvider);
  }

  /**
   * Can be called without providers to build a ForgotPasswordVM from values already in hand.
   */
  public static ForgotPasswordVM newInstance(Application application,
      SavedStateHandle savedStateHandle, Repository repository) {
    return new ForgotPasswordVM(application, savedStateHandle, repository);
  }
}
