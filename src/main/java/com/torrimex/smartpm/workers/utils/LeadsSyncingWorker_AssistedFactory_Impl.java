/*
 * Implements the worker factory by forwarding each create call to LeadsSyncingWorker_Factory,
 * which pairs the runtime Context and WorkerParameters with injected dependencies, while the
 * static create wraps one instance in a provider.
 */
package com.torrimex.smartpm.workers.utils;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LeadsSyncingWorker_AssistedFactory_Impl implements LeadsSyncingWorker_AssistedFactory {
  private final LeadsSyncingWorker_Factory delegateFactory;

  LeadsSyncingWorker_AssistedFactory_Impl(LeadsSyncingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LeadsSyncingWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<LeadsSyncingWorker_AssistedFactory> create(
      LeadsSyncingWorker_Factory delegateFactory) {
    // Every get on the returned provider yields this same single instance rather than building a
    // new one.
    return InstanceFactory.create(new LeadsSyncingWorker_AssistedFactory_Impl(delegateFactory));
  }
}
