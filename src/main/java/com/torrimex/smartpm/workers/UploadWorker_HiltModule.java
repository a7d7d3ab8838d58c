/*
 * Binds the UploadWorker assisted factory into Dagger's map of worker factories, keyed by the
 * worker's fully qualified class name.
 */
package com.torrimex.smartpm.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UploadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.torrimex.smartpm.workers.UploadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(UploadWorker_AssistedFactory factory);
}
