/*
 * Supplies the Preferences DataStore by calling DataStoreModule.getDataStore with a Context from
 * the injected provider and rejecting a null result. get resolves the Context on each call, while
 * the static getDataStore lets the same call be made with explicit arguments.
 */
package com.zalrorel.mvvmdemo.database.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_GetDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final DataStoreModule module;

  private final Provider<Context> contextProvider;

  public DataStoreModule_GetDataStoreFactory(DataStoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return getDataStore(module, contextProvider.get());
  }

  public static DataStoreModule_GetDataStoreFactory create(DataStoreModule module,
      Provider<Context> contextProvider) {
    return new DataStoreModule_GetDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> getDataStore(DataStoreModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null DataStore.
    return Preconditions.checkNotNullFromProvides(instance.getDataStore(context));
  }
}
