/*
 * Builds AddNoteVM instances for Dagger. The constructor or create() stores five Providers, and
 * each get() pulls one value from every provider and passes them to newInstance, which calls the
 * AddNoteVM constructor. Each get() therefore returns a new view model; only the stored providers
 * persist between calls.
 */
package com.torrimex.smartpm.modules.note.add_note;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNoteVM_Factory implements Factory<AddNoteVM> {
  /**
   * The provider fields are set once in the constructor and only read in get(). Whether a provider
   * hands back a fresh or a shared object depends on how that provider was bound.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  public AddNoteVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Repository> repositoryProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
  }

  @Override
  public AddNoteVM get() {
    // The argument order differs from the other note view models: application, saved state,
    // database, repository, then data store. It must match AddNoteVM's constructor, so changing
    // one means changing this call and newInstance too.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), appDatabaseProvider.get(), repositoryProvider.get(), dataStoreUtilProvider.get());
  }

  /**
   * Does the same as the constructor and caches nothing, so two calls give two separate factories.
   */
  public static AddNoteVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Repository> repositoryProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider) {
    return new AddNoteVM_Factory(applicationProvider, savedStateHandleProvider, appDatabaseProvider, repositoryProvider, dataStoreUtilProvider);
  }

  /**
   * Bypasses the providers, so the caller must supply all five objects already resolved, in this
   * parameter order.
   */
  public static AddNoteVM newInstance(Application application, SavedStateHandle savedStateHandle,
      AppDatabase appDatabase, Repository repository, DataStoreUtil dataStoreUtil) {
    return new AddNoteVM(application, savedStateHandle, appDatabase, repository, dataStoreUtil);
  }
}
