package app.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Builds one kind of worker. WorkManager supplies the context and parameters; the factory supplies
 * the worker's injected dependencies.
 */
public interface WorkerAssistedFactory {
    ListenableWorker create(Context appContext, WorkerParameters params);
}
