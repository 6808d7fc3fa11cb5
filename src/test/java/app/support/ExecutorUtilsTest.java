/*
 * Exercises ExecutorUtils.shutdownAndAwait and shutdownExecutor against a one-thread executor
 * whose task ignores interrupts and ends only when the release latch opens. Each waiting call runs
 * on its own thread, and the helpers poll until that thread sits in TIMED_WAITING, so assertions
 * run while the call is blocked. The fields are per-test state: started and release gate the task,
 * shutdownNowCalls counts escalations and shutdowns counts holder shutdowns.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import executors.ExecutorHolder;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecutorUtilsTest {
    private final CountDownLatch started = new CountDownLatch(1);
    private final CountDownLatch release = new CountDownLatch(1);
    private final AtomicInteger shutdownNowCalls = new AtomicInteger();
    private final AtomicInteger shutdowns = new AtomicInteger();

    /** A one-thread executor running a task that ends only on release, interrupts or not. */
    private ExecutorService executorWithRunningTask() throws InterruptedException {
        // The override counts shutdownNow calls so the test sees how often shutdownAndAwait
        // escalates; core and maximum size 1 keep exactly one worker.
        ExecutorService executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            @Override
            public List<Runnable> shutdownNow() {
                shutdownNowCalls.incrementAndGet();
                return super.shutdownNow();
            }
        };
        executor.execute(() -> {
            started.countDown();
            boolean done = false;
            // Swallowing interrupts keeps the task alive after shutdownNow, so the executor cannot
            // terminate until release is counted down.
            while (!done) {
                try {
                    done = release.await(1, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // Keeps running until released.
                }
            }
        });
        // Waiting for started ensures the task holds the worker before any shutdown, so
        // termination really has to wait for it.
        started.await();
        return executor;
    }

    /** Runs the call on a new thread and returns it once the call waits. */
    private static Thread startWaiting(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        awaitWaiting(thread);
        return thread;
    }

    private static void awaitWaiting(Thread thread) throws InterruptedException {
        // TIMED_WAITING shows the call is blocked in a timed wait such as awaitTermination; if the
        // thread dies first, the call returned without waiting and the assertion fails.
        while (thread.getState() != Thread.State.TIMED_WAITING) {
            assertTrue("the call returned without waiting", thread.isAlive());
            Thread.sleep(5);
        }
    }

    @Test
    public void shutdownAndAwaitWaitsForTheTaskAndEscalatesOnceWhenInterrupted() throws InterruptedException {
        ExecutorService executor = executorWithRunningTask();
        AtomicBoolean interruptedAfter = new AtomicBoolean();
        Thread waiting = startWaiting(() -> {
            ExecutorUtils.shutdownAndAwait(executor);
            interruptedAfter.set(Thread.currentThread().isInterrupted());
        });
        assertTrue(executor.isShutdown());
        waiting.interrupt();
        // Polls for up to about 5 seconds (1000 × 5 ms) for the interrupt to reach shutdownNow
        // before checking that the call waits again.
        for (int i = 0; i < 1000 && shutdownNowCalls.get() == 0; i++) {
            Thread.sleep(5);
        }
        awaitWaiting(waiting);
        // A second interrupt does not escalate again.
        waiting.interrupt();
        Thread.sleep(50);
        awaitWaiting(waiting);
        assertEquals(1, shutdownNowCalls.get());
        // Even after shutdownNow the executor stays unterminated, because its task swallows the
        // interrupt.
        assertFalse(executor.isTerminated());

        release.countDown();
        waiting.join(5000);
        assertFalse(waiting.isAlive());
        assertTrue(executor.isTerminated());
        // The call returns with the thread's interrupt flag set, so the interrupt it received is
        // passed on to the caller.
        assertTrue(interruptedAfter.get());
    }

    /** A holder that counts its shutdowns in shutdowns. */
    private ExecutorHolder countingHolder(ExecutorService executor) {
        return new ExecutorHolder(executor) {
            @Override
            public void shutdown() {
                shutdowns.incrementAndGet();
                super.shutdown();
            }
        };
    }

    @Test
    public void shutdownExecutorShutsTheHeldExecutorDownAndWaits() throws InterruptedException {
        ExecutorHolder holder = countingHolder(executorWithRunningTask());
        Thread waiting = startWaiting(() -> ExecutorUtils.shutdownExecutor(holder));
        assertTrue(holder.executor.isShutdown());
        release.countDown();
        waiting.join(5000);
        assertFalse(waiting.isAlive());
        assertTrue(holder.executor.isTerminated());
        assertEquals(1, shutdowns.get());
    }

    @Test
    public void leavesTheCommonPoolAndTerminatedExecutorsAlone() throws InterruptedException {
        // Runs on its own thread so that a call blocking on the common pool shows up as a thread
        // still alive after the 5-second join.
        Thread call = new Thread(() -> {
            ExecutorUtils.shutdownAndAwait(ForkJoinPool.commonPool());
            ExecutorUtils.shutdownExecutor(countingHolder(ForkJoinPool.commonPool()));
        });
        call.start();
        call.join(5000);
        assertFalse(call.isAlive());
        assertFalse(ForkJoinPool.commonPool().isShutdown());

        ExecutorService terminated = Executors.newSingleThreadExecutor();
        terminated.shutdown();
        assertTrue(terminated.awaitTermination(5, TimeUnit.SECONDS));
        ExecutorUtils.shutdownExecutor(countingHolder(terminated));
        // A holder whose executor has already terminated is not shut down again, so the counter
        // stays at 0.
        assertEquals(0, shutdowns.get());
    }
}
