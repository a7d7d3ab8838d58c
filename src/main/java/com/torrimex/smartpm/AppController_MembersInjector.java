/*
 * Sets AppController's appLogger field: injectMembers asks the provider for a logger on each call
 * and hands it to the static injectAppLogger.
 */
package com.torrimex.smartpm;

import com.torrimex.smartpm.logging.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppController_MembersInjector implements MembersInjector<AppController> {
  private final Provider<AppLogger> appLoggerProvider;

  public AppController_MembersInjector(Provider<AppLogger> appLoggerProvider) {
    this.appLoggerProvider = appLoggerProvider;
  }

  public static MembersInjector<AppController> create(Provider<AppLogger> appLoggerProvider) {
    return new AppController_MembersInjector(appLoggerProvider);
  }

  @Override
  public void injectMembers(AppController instance) {
    injectAppLogger(instance, appLoggerProvider.get());
  }

  public static void injectAppLogger(AppController instance, AppLogger appLogger) {
    // This is a direct field write, so appLogger must stay non-private.
    instance.appLogger = appLogger;
  }
}
