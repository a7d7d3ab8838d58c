/*
 * Supplies a CoroutineExceptionHandler by delegating to NetworkModule.exceptionHandler, passing it
 * an AppLogger taken from a provider. get fetches the logger on every call and forwards to the
 * static exceptionHandler. That method rejects a null result from the module.
 */
package com.torrimex.smartpm.network;

import com.torrimex.smartpm.logging.AppLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class NetworkModule_ExceptionHandlerFactory implements Factory<CoroutineExceptionHandler> {
  private final NetworkModule module;

  private final Provider<AppLogger> appLoggerProvider;

  public NetworkModule_ExceptionHandlerFactory(NetworkModule module,
      Provider<AppLogger> appLoggerProvider) {
    this.module = module;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public CoroutineExceptionHandler get() {
    return exceptionHandler(module, appLoggerProvider.get());
  }

  public static NetworkModule_ExceptionHandlerFactory create(NetworkModule module,
      Provider<AppLogger> appLoggerProvider) {
    return new NetworkModule_ExceptionHandlerFactory(module, appLoggerProvider);
  }

  /**
   * Takes the module instance as a parameter, so a caller that already has a module and a logger
   * can skip the factory. A null from the module method fails the not-null check instead of being
   * returned.
   */
  public static CoroutineExceptionHandler exceptionHandler(NetworkModule instance,
      AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(instance.exceptionHandler(appLogger));
  }
}
