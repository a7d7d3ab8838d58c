package com.torrimex.smartpm.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the RetrofitApi proxy from the Retrofit provider. Each get() resolves the Retrofit and
 * calls create() on it again, so reuse depends on how this binding is scoped.
 */
public final class NetworkModule_ProvideApiServiceFactory implements Factory<RetrofitApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitApi get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static RetrofitApi provideApiService(NetworkModule instance, Retrofit retrofit) {
    // A null service from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
