/*
 * Assisted factory type that builds AllNotesSyncAtOnceWorker from a runtime Context and
 * WorkerParameters.
 */
package com.torrimex.smartpm.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface AllNotesSyncAtOnceWorker_AssistedFactory extends WorkerAssistedFactory<AllNotesSyncAtOnceWorker> {
}
