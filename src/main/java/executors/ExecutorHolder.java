/*
 * Wraps one executor service; shutdown() starts an orderly shutdown and returns without waiting
 * for running tasks.
 */
package executors;

import java.util.concurrent.ExecutorService;

/**
 * Holds an executor service.
 */
public class ExecutorHolder {
    public final ExecutorService executor;

    public ExecutorHolder(ExecutorService executor) {
        this.executor = executor;
    }

    public void shutdown() {
        executor.shutdown();
    }
}
