/*
 * Builds TagUsersVM objects from six injected providers. The factory is made once through create
 * or its constructor, which stores the providers. Each get call then asks every provider for a
 * value and passes the results to newInstance, which runs the TagUsersVM constructor. newInstance
 * can also be called directly with ready-made values, skipping the providers.
 */
package com.torrimex.smartpm.modules.users;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagUsersVM_Factory implements Factory<TagUsersVM> {
  /**
   * The factory keeps providers rather than values, so every get call fetches its dependencies
   * again; whether a provider hands back a shared or a fresh object is up to that provider.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public TagUsersVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Repository> repositoryProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  /**
   * Java evaluates the provider calls left to right, so application is resolved first and
   * connectivityObserver last. The argument order must match newInstance, where AppDatabase comes
   * before DataStoreUtil.
   */
  @Override
  public TagUsersVM get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), appDatabaseProvider.get(), repositoryProvider.get(), dataStoreUtilProvider.get(), connectivityObserverProvider.get());
  }

  /**
   * Static equivalent of the constructor with no caching, so each call returns a distinct factory.
   */
  public static TagUsersVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Repository> repositoryProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new TagUsersVM_Factory(applicationProvider, savedStateHandleProvider, appDatabaseProvider, repositoryProvider, dataStoreUtilProvider, connectivityObserverProvider);
  }

  /**
   * Each call constructs a new TagUsersVM, passing the six arguments through unchanged and in the
   * same order.
   */
  public static TagUsersVM newInstance(Application application, SavedStateHandle savedStateHandle,
      AppDatabase appDatabase, Repository repository, DataStoreUtil dataStoreUtil,
      ConnectivityObserver connectivityObserver) {
    return new TagUsersVM(application, savedStateHandle, appDatabase, repository, dataStoreUtil, connectivityObserver);
  }
}
