/*
 * Wraps a RequestSender as a Future that only supports cancellation. cancel forwards to the task
 * once and latches the cancelled flag, while both get methods and isDone throw a RuntimeException.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CancellableFuture implements Future {
    public boolean cancelled;
    public RequestSender task;

    public CancellableFuture(RequestSender task) {
        this.task = task;
    }

    public NetworkResponse awaitResult() throws InterruptedException, ExecutionException {
        throw new RuntimeException("NOT SUPPORT!");
    }

    public NetworkResponse awaitResultTimed() throws InterruptedException, ExecutionException, TimeoutException {
        throw new RuntimeException("NOT SUPPORT!");
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only the first call reaches the task. Every call returns true, and mayInterruptIfRunning
        // is ignored.
        if (!this.cancelled) {
            this.task.cancel();
            this.cancelled = true;
        }
        return true;
    }

    /**
     * Both get methods delegate to methods that always throw, so nothing can wait on this future
     * for a result.
     */
    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return awaitResult();
    }

    @Override
    public Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return awaitResultTimed();
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public boolean isDone() {
        throw new RuntimeException("NOT SUPPORT!");
    }
}
