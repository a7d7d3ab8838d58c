package com.torrimex.smartpm;

import com.torrimex.smartpm.ui.theme.ThemeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainActivity.themeRepository directly, so that field cannot be private. A Kotlin lateinit
 * property exposes its backing field with the property's visibility, which is what this relies on.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public MainActivity_MembersInjector(Provider<ThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new MainActivity_MembersInjector(themeRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Calls get() once per injection, so the ThemeRepository binding's scope decides whether the
    // instance is shared.
    injectThemeRepository(instance, themeRepositoryProvider.get());
  }

  public static void injectThemeRepository(MainActivity instance,
      ThemeRepository themeRepository) {
    instance.themeRepository = themeRepository;
  }
}
