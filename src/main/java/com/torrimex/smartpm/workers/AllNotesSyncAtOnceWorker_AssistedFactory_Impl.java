/*
 * Implements the assisted factory by forwarding the runtime Context and WorkerParameters to
 * AllNotesSyncAtOnceWorker_Factory, which adds the injected dependencies. The static create wraps
 * one instance in an InstanceFactory, so every get on the returned Provider yields that same
 * object.
 */
package com.torrimex.smartpm.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AllNotesSyncAtOnceWorker_AssistedFactory_Impl implements AllNotesSyncAtOnceWorker_AssistedFactory {
  private final AllNotesSyncAtOnceWorker_Factory delegateFactory;

  AllNotesSyncAtOnceWorker_AssistedFactory_Impl(AllNotesSyncAtOnceWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AllNotesSyncAtOnceWorker create(Context arg0, WorkerParameters arg1) {
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<AllNotesSyncAtOnceWorker_AssistedFactory> create(
      AllNotesSyncAtOnceWorker_Factory delegateFactory) {
    return InstanceFactory.create(new AllNotesSyncAtOnceWorker_AssistedFactory_Impl(delegateFactory));
  }
}
