package app.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * The WorkManager worker factory: builds each worker through the factory bound to its class name.
 */
public final class CoyoWorkerFactory extends WorkerFactory {
    /**
     * Keyed by the worker's fully qualified class name.
     */
    public final Map<String, Provider<WorkerAssistedFactory>> workerFactories;

    public CoyoWorkerFactory(Map<String, Provider<WorkerAssistedFactory>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    /**
     * Returns null for a class with no bound factory, so WorkManager falls back to building it by
     * reflection.
     */
    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<WorkerAssistedFactory> factoryProvider = workerFactories.get(workerClassName);
        if (factoryProvider == null) {
            return null;
        }
        return factoryProvider.get().create(appContext, workerParameters);
    }
}
