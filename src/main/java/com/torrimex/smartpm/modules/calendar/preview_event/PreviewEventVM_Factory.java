/*
 * Builds a PreviewEventVM from five dependencies, each fetched through its own javax.inject
 * Provider. The constructor or create() stores the providers, and each get() pulls one value from
 * every provider and hands them to newInstance, which calls the view-model constructor directly.
 * Because newInstance is static, a caller that already holds the five values can use it without
 * any providers.
 */
package com.torrimex.smartpm.modules.calendar.preview_event;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewEventVM_Factory implements Factory<PreviewEventVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Repository> repositoryProvider;

  public PreviewEventVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PreviewEventVM get() {
    // Java evaluates the provider calls left to right, and every get() returns a new
    // PreviewEventVM. Whether the dependencies themselves are new on each call depends on how each
    // provider is bound.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get(), repositoryProvider.get());
  }

  public static PreviewEventVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider) {
    return new PreviewEventVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, appDatabaseProvider, repositoryProvider);
  }

  public static PreviewEventVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil, AppDatabase appDatabase,
      Repository repository) {
    // The argument order must match the PreviewEventVM constructor: application, saved state, data
    // store, database, then repository.
    return new PreviewEventVM(application, savedStateHandle, dataStoreUtil, appDatabase, repository);
  }
}
