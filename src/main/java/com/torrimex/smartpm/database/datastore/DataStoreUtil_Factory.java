/*
 * Supplies DataStoreUtil objects for Dagger injection. Each get() call asks the stored provider
 * for a DataStore<Preferences> and hands it to newInstance, so every call builds a new
 * DataStoreUtil. create wraps a provider, and newInstance builds one directly from a given
 * DataStore.
 */
package com.torrimex.smartpm.database.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreUtil_Factory implements Factory<DataStoreUtil> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DataStoreUtil_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DataStoreUtil get() {
    // The provider is asked only here, when an instance is requested, not when the factory is
    // built.
    return newInstance(dataStoreProvider.get());
  }

  public static DataStoreUtil_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DataStoreUtil_Factory(dataStoreProvider);
  }

  public static DataStoreUtil newInstance(DataStore<Preferences> dataStore) {
    return new DataStoreUtil(dataStore);
  }
}
