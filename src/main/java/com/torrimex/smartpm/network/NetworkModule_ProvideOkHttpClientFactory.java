/*
 * Builds the OkHttpClient through NetworkModule.provideOkHttpClient, whose only dependency is an
 * Interceptor. get resolves the interceptor from its provider first and then calls the static
 * provideOkHttpClient. That method applies a not-null check to the client the module returns.
 */
package com.torrimex.smartpm.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Source of the Interceptor passed to the module method. It is read once per get call.
   */
  private final Provider<Interceptor> headerInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> headerInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, headerInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> headerInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, headerInterceptorProvider);
  }

  /**
   * Lets a caller that already has the interceptor build the client without creating a factory. No
   * caching takes place.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      Interceptor headerInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(headerInterceptor));
  }
}
