/*
 * Supplies a LogDatabase to Dagger by fetching a Context from the held provider and handing it to
 * the module's provideLogDatabase. The factory keeps no instance of its own, so whether one
 * database is shared across injections depends on how the factory is wrapped or on the module.
 */
package com.torrimex.smartpm.logging;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingModule_ProvideLogDatabaseFactory implements Factory<LogDatabase> {
  private final LoggingModule module;

  private final Provider<Context> appContextProvider;

  public LoggingModule_ProvideLogDatabaseFactory(LoggingModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LogDatabase get() {
    return provideLogDatabase(module, appContextProvider.get());
  }

  public static LoggingModule_ProvideLogDatabaseFactory create(LoggingModule module,
      Provider<Context> appContextProvider) {
    return new LoggingModule_ProvideLogDatabaseFactory(module, appContextProvider);
  }

  public static LogDatabase provideLogDatabase(LoggingModule instance, Context appContext) {
    // Throws if the module returns null, so no injection site receives a null database.
    return Preconditions.checkNotNullFromProvides(instance.provideLogDatabase(appContext));
  }
}
