/*
 * Adds the LeadsSyncingWorker assisted factory to a multibound map of worker factories, keyed by
 * the worker's fully qualified class name for lookup by name.
 */
package com.torrimex.smartpm.workers.utils;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface LeadsSyncingWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.torrimex.smartpm.workers.utils.LeadsSyncingWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(LeadsSyncingWorker_AssistedFactory factory);
}
