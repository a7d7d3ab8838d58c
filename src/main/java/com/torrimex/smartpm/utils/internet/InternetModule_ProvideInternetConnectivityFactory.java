/*
 * Supplies a ConnectivityObserver to Dagger by taking a Context from the held provider and passing
 * it to InternetModule.INSTANCE.provideInternetConnectivity. The result goes through
 * checkNotNullFromProvides, so a null return from the module method fails here with an exception
 * instead of reaching injected code.
 */
package com.torrimex.smartpm.utils.internet;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternetModule_ProvideInternetConnectivityFactory implements Factory<ConnectivityObserver> {
  private final Provider<Context> contextProvider;

  public InternetModule_ProvideInternetConnectivityFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityObserver get() {
    return provideInternetConnectivity(contextProvider.get());
  }

  public static InternetModule_ProvideInternetConnectivityFactory create(
      Provider<Context> contextProvider) {
    return new InternetModule_ProvideInternetConnectivityFactory(contextProvider);
  }

  public static ConnectivityObserver provideInternetConnectivity(Context context) {
    return Preconditions.checkNotNullFromProvides(InternetModule.INSTANCE.provideInternetConnectivity(context));
  }
}
