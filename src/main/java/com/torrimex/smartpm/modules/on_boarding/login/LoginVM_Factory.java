/*
 * Builds LoginVM from five providers covering the application, saved state, repository, data store
 * and work manager. create() or the constructor keeps the providers. get() asks each provider for
 * a value and passes the values through newInstance to the LoginVM constructor. Every get() call
 * produces a new LoginVM.
 */
package com.torrimex.smartpm.modules.on_boarding.login;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.network.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginVM_Factory implements Factory<LoginVM> {
  /**
   * Held as providers so that values are obtained only when get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<WorkManager> workManagerProvider;

  public LoginVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Repository> repoProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<WorkManager> workManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repoProvider = repoProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public LoginVM get() {
    // Values are fetched in the same order as newInstance's parameters. If any provider throws, no
    // LoginVM is built.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), repoProvider.get(), dataStoreUtilProvider.get(), workManagerProvider.get());
  }

  public static LoginVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Repository> repoProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<WorkManager> workManagerProvider) {
    return new LoginVM_Factory(applicationProvider, savedStateHandleProvider, repoProvider, dataStoreUtilProvider, workManagerProvider);
  }

  /**
   * The parameter types are all distinct, so a wrong argument order fails to compile instead of
   * passing the wrong dependency.
   */
  public static LoginVM newInstance(Application application, SavedStateHandle savedStateHandle,
      Repository repo, DataStoreUtil dataStoreUtil, WorkManager workManager) {
    return new LoginVM(application, savedStateHandle, repo, dataStoreUtil, workManager);
  }
}
