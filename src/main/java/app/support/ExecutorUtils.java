/*
 * Shuts down executors and blocks until they terminate, leaving the fork-join common pool alone.
 * shutdownExecutor runs the holder's own shutdown, then reuses shutdownAndAwait to wait.
 */
package app.support;

import android.os.Build;

import executors.ExecutorHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorUtils {
    public static void shutdownAndAwait(ExecutorService executor) {
        // The common pool exists only from API 24, and shutdown does not stop it, so waiting on it
        // would loop forever.
        if ((Build.VERSION.SDK_INT > 23) && (executor == ForkJoinPool.commonPool()))
            return; // Nothing to do.
        if (executor.isTerminated())
            return;
        executor.shutdown();
        var terminated = false;
        var interrupted = false;
        while (!terminated) {
            try {
                terminated = executor.awaitTermination(1, TimeUnit.DAYS);
            }
            catch (InterruptedException e) {
                // The first interrupt forces shutdownNow, but waiting continues, and the interrupt
                // flag is restored once the executor has terminated.
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted)
            Thread.currentThread().interrupt();
    }

    public static void shutdownExecutor(ExecutorHolder holder) {
        if ((Build.VERSION.SDK_INT > 23) && (holder.executor == ForkJoinPool.commonPool()))
            return; // Nothing to do.
        if (holder.executor.isTerminated())
            return;
        holder.shutdown();
        shutdownAndAwait(holder.executor);
    }
}
