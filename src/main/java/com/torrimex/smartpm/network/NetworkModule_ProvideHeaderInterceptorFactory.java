/*
 * Supplies the okhttp3 Interceptor built by NetworkModule.provideHeaderInterceptor. Its type
 * matches the Provider of Interceptor that NetworkModule_ProvideOkHttpClientFactory accepts.
 */
package com.torrimex.smartpm.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideHeaderInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideHeaderInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideHeaderInterceptor(module);
  }

  public static NetworkModule_ProvideHeaderInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideHeaderInterceptorFactory(module);
  }

  /**
   * Asks the module for an interceptor on each call, with nothing cached here. A null from the
   * module fails the not-null check.
   */
  public static Interceptor provideHeaderInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderInterceptor());
  }
}
