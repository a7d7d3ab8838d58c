/*
 * Puts the AllNotesSyncAtOnceWorker assisted factory into a Dagger map of worker factories, keyed
 * by the worker's fully qualified class-name string.
 */
package com.torrimex.smartpm.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AllNotesSyncAtOnceWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.torrimex.smartpm.workers.AllNotesSyncAtOnceWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      AllNotesSyncAtOnceWorker_AssistedFactory factory);
}
