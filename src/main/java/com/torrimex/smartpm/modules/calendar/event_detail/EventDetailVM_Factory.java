/*
 * Builds EventDetailVM objects for Dagger: get() takes one value from each of the five providers
 * and passes them, in constructor order, to newInstance, which calls the constructor directly.
 */
package com.torrimex.smartpm.modules.calendar.event_detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventDetailVM_Factory implements Factory<EventDetailVM> {
  public Provider<Application> applicationProvider;

  public Provider<SavedStateHandle> savedStateHandleProvider;

  public Provider<DataStoreUtil> dataStoreUtilProvider;

  public Provider<AppDatabase> appDatabaseProvider;

  public Provider<Repository> repositoryProvider;

  @Override
  public EventDetailVM get() {
    // Each call asks every provider again, so the ViewModel is always new, while sharing of the
    // application, database or repository depends on how those providers scope them.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get(), repositoryProvider.get());
  }

  // Static, so code that already holds the five dependencies can build the ViewModel without any
  // provider objects.
  public static EventDetailVM newInstance(Application application, SavedStateHandle savedStateHandle,
      DataStoreUtil dataStoreUtil, AppDatabase appDatabase, Repository repository) {
    return new EventDetailVM(application, savedStateHandle, dataStoreUtil, appDatabase, repository);
  }
}
