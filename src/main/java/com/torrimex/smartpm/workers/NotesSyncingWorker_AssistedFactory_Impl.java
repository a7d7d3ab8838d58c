/*
 * Forwards each create call, with its runtime Context and WorkerParameters, to
 * NotesSyncingWorker_Factory, which supplies the injected dependencies. The static create returns
 * an InstanceFactory holding a single instance, so the Provider hands back that same object every
 * time.
 */
package com.torrimex.smartpm.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NotesSyncingWorker_AssistedFactory_Impl implements NotesSyncingWorker_AssistedFactory {
  private final NotesSyncingWorker_Factory delegateFactory;

  NotesSyncingWorker_AssistedFactory_Impl(NotesSyncingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotesSyncingWorker create(Context arg0, WorkerParameters arg1) {
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<NotesSyncingWorker_AssistedFactory> create(
      NotesSyncingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new NotesSyncingWorker_AssistedFactory_Impl(delegateFactory));
  }
}
