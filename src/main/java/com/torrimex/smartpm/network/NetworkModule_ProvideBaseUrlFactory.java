package com.torrimex.smartpm.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the unqualified String binding that provideRetrofit takes as its base URL. The binding
 * is unscoped: every get() asks NetworkModule.provideBaseUrl again.
 */
public final class NetworkModule_ProvideBaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideBaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static NetworkModule_ProvideBaseUrlFactory create(NetworkModule module) {
    return new NetworkModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(NetworkModule instance) {
    // A null URL from the module fails here rather than inside Retrofit.Builder.baseUrl.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
