/*
 * Builds JobTypeListVM instances for Dagger from seven providers. The constructor or create only
 * keeps the providers. Every get call draws one value from each provider and hands them to
 * newInstance, which runs the view model constructor. Dependencies are therefore resolved when a
 * view model is requested, not when this factory is set up.
 */
package com.torrimex.smartpm.modules.add_lead;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores providers instead of values, so no view model or dependency outlives a single get call
 * inside this factory.
 */
public final class JobTypeListVM_Factory implements Factory<JobTypeListVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public JobTypeListVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.repositoryProvider = repositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.workManagerProvider = workManagerProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  /**
   * Every call queries each provider afresh and returns a new JobTypeListVM. Whether dependencies
   * are shared between calls rests only on each provider's scoping.
   */
  @Override
  public JobTypeListVM get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), repositoryProvider.get(), appDatabaseProvider.get(), workManagerProvider.get(), connectivityObserverProvider.get());
  }

  /**
   * Static entry point equal to the constructor. There is no caching, so repeated calls give
   * separate factories.
   */
  public static JobTypeListVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new JobTypeListVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, repositoryProvider, appDatabaseProvider, workManagerProvider, connectivityObserverProvider);
  }

  /**
   * The parameter order must line up exactly with the JobTypeListVM constructor. Code that already
   * holds resolved dependencies can call this directly without providers.
   */
  public static JobTypeListVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil, Repository repository,
      AppDatabase appDatabase, WorkManager workManager,
      ConnectivityObserver connectivityObserver) {
    return new JobTypeListVM(application, savedStateHandle, dataStoreUtil, repository, appDatabase, workManager, connectivityObserver);
  }
}
