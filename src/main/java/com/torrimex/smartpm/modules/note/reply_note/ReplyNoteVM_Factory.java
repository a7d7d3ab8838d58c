/*
 * Builds ReplyNoteVM instances for Dagger. The constructor or create() stores five Providers, and
 * each get() pulls one value from every provider and passes them to newInstance, which calls the
 * ReplyNoteVM constructor. Each get() therefore returns a new view model; only the stored
 * providers persist between calls.
 */
package com.torrimex.smartpm.modules.note.reply_note;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyNoteVM_Factory implements Factory<ReplyNoteVM> {
  /**
   * The provider fields are set once in the constructor and only read in get(). Whether a provider
   * hands back a fresh or a shared object depends on how that provider was bound.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ReplyNoteVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repositoryProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.repositoryProvider = repositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ReplyNoteVM get() {
    // The order here is application, saved state, data store, repository, then database, which
    // differs from both sibling factories. It must match ReplyNoteVM's constructor, so changing
    // one means changing this call and newInstance too.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), repositoryProvider.get(), appDatabaseProvider.get());
  }

  /**
   * Does the same as the constructor and caches nothing, so two calls give two separate factories.
   */
  public static ReplyNoteVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repositoryProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new ReplyNoteVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, repositoryProvider, appDatabaseProvider);
  }

  /**
   * Bypasses the providers, so the caller must supply all five objects already resolved, in this
   * parameter order.
   */
  public static ReplyNoteVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil, Repository repository,
      AppDatabase appDatabase) {
    return new ReplyNoteVM(application, savedStateHandle, dataStoreUtil, repository, appDatabase);
  }
}
