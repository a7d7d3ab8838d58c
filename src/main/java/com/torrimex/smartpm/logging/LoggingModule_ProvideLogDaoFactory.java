/*
 * Supplies a LogDao to Dagger from a LoggingModule and a provider of LogDatabase: each get()
 * fetches a database from the provider and passes it to the module's provideLogDao.
 */
package com.torrimex.smartpm.logging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingModule_ProvideLogDaoFactory implements Factory<LogDao> {
  private final LoggingModule module;

  private final Provider<LogDatabase> dbProvider;

  public LoggingModule_ProvideLogDaoFactory(LoggingModule module,
      Provider<LogDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LogDao get() {
    // Nothing is cached, so every call repeats both the database lookup and the module call.
    return provideLogDao(module, dbProvider.get());
  }

  public static LoggingModule_ProvideLogDaoFactory create(LoggingModule module,
      Provider<LogDatabase> dbProvider) {
    return new LoggingModule_ProvideLogDaoFactory(module, dbProvider);
  }

  public static LogDao provideLogDao(LoggingModule instance, LogDatabase db) {
    // A null returned by the module raises an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLogDao(db));
  }
}
