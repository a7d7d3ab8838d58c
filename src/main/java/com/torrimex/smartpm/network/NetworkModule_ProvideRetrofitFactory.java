/*
 * Builds the Retrofit instance through NetworkModule.provideRetrofit from three dependencies: an
 * OkHttpClient, a GsonConverterFactory and a base URL string. On each call, get resolves the three
 * providers in that order and forwards the values to the static provideRetrofit. That method
 * rejects a null Retrofit from the module.
 */
package com.torrimex.smartpm.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * A plain Provider of String with no qualifier in this class. Which String value becomes the
   * base URL is settled by whoever passes this provider to the constructor or to create.
   */
  private final Provider<String> baseUrlProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  /**
   * Resolving all three providers on every call means a new client and converter factory can be
   * requested each time, unless those providers return shared objects.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, baseUrlProvider);
  }

  /**
   * The argument order mirrors the module method: client, then converter factory, then base URL.
   * The base URL is the only plain String among them.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory, String BASE_URL) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gsonConverterFactory, BASE_URL));
  }
}
