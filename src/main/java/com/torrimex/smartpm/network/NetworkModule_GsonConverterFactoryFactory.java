/*
 * Supplies the GsonConverterFactory made by NetworkModule.gsonConverterFactory. With no other
 * dependencies, get just hands the stored module to the static method.
 */
package com.torrimex.smartpm.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_GsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  public NetworkModule_GsonConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return gsonConverterFactory(module);
  }

  public static NetworkModule_GsonConverterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_GsonConverterFactoryFactory(module);
  }

  /**
   * The module method is called on every use, and a null result is rejected by the not-null check
   * rather than returned.
   */
  public static GsonConverterFactory gsonConverterFactory(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.gsonConverterFactory());
  }
}
