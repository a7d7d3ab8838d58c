/*
 * Builds NoteListVM instances for Dagger. The constructor or create() stores five Providers, and
 * each get() pulls one value from every provider and passes them to newInstance, which calls the
 * NoteListVM constructor. Each get() therefore returns a new view model; only the stored providers
 * persist between calls.
 */
package com.torrimex.smartpm.modules.note;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteListVM_Factory implements Factory<NoteListVM> {
  /**
   * The provider fields are set once in the constructor and only read in get(). Whether a provider
   * hands back a fresh or a shared object depends on how that provider was bound.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Repository> repositoryProvider;

  public NoteListVM_Factory(Provider<Application> applicationProvider,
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
  public NoteListVM get() {
    // Values are fetched and passed in constructor order: application, saved state, data store,
    // database, repository. If NoteListVM's constructor parameters change, this call and
    // newInstance must change with it.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get(), repositoryProvider.get());
  }

  /**
   * Does the same as the constructor and caches nothing, so two calls give two separate factories.
   */
  public static NoteListVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider) {
    return new NoteListVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, appDatabaseProvider, repositoryProvider);
  }

  /**
   * Bypasses the providers, so the caller must supply all five objects already resolved.
   */
  public static NoteListVM newInstance(Application application, SavedStateHandle savedStateHandle,
      DataStoreUtil dataStoreUtil, AppDatabase appDatabase, Repository repository) {
    return new NoteListVM(application, savedStateHandle, dataStoreUtil, appDatabase, repository);
  }
}
