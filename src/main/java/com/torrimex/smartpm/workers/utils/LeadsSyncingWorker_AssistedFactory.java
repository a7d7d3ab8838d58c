/*
 * Declares the factory that builds LeadsSyncingWorker from a Context and WorkerParameters supplied
 * at creation.
 */
package com.torrimex.smartpm.workers.utils;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface LeadsSyncingWorker_AssistedFactory extends WorkerAssistedFactory<LeadsSyncingWorker>{}
