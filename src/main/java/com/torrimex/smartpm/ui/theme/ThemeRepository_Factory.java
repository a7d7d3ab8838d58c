/*
 * Builds ThemeRepository instances for Dagger. Each get call pulls a DataStoreUtil from the held
 * provider and passes it to the constructor, while newInstance serves callers that already hold a
 * DataStoreUtil.
 */
package com.torrimex.smartpm.ui.theme;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeRepository_Factory implements Factory<ThemeRepository> {
  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  public ThemeRepository_Factory(Provider<DataStoreUtil> dataStoreUtilProvider) {
    this.dataStoreUtilProvider = dataStoreUtilProvider;
  }

  @Override
  public ThemeRepository get() {
    // No instance is cached here, so every call constructs a new repository and asks the provider
    // again.
    return newInstance(dataStoreUtilProvider.get());
  }

  public static ThemeRepository_Factory create(
      Provider<DataStoreUtil> dataStoreUtilProvider) {
    return new ThemeRepository_Factory(dataStoreUtilProvider);
  }

  public static ThemeRepository newInstance(DataStoreUtil dataStoreUtil) {
    return new ThemeRepository(dataStoreUtil);
  }
}
