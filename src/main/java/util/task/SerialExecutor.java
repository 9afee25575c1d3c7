/*
 * Executor over an ExecutorService that keeps a tail Task. Each enqueue call produces a new Task
 * from the current tail via tail.e on the delegate and stores it as the new tail. execute hands
 * work straight to the delegate, outside that chain.
 */
package util.task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import l5.h_2;

import com.google.android.gms.tasks.Task;

import v4.k_2;

public final class SerialExecutor implements Executor {

    public final Object lock;

    public final ExecutorService delegate;

    public Task tail;

    public SerialExecutor(ExecutorService delegate) {
        lock = new Object();
        this.delegate = delegate;
        tail = com.bumptech.glide.c_2.j(null);
    }

    @Override
    public final void execute(Runnable runnable) {
        // The tail is not involved here, so this work is not chained after enqueued tasks.
        delegate.execute(runnable);
    }

    public final Task enqueue(Runnable runnable) {
        // The lock stops two concurrent enqueues from both chaining onto the same tail and one of
        // them overwriting the other's result.
        synchronized (lock) {
            Task newTail = tail.e(delegate, new h_2(11, runnable));
            tail = newTail;
            return newTail;
        }
    }

    public final Task enqueueCallable(k_2 callable) {
        synchronized (lock) {
            Task newTail = tail.e(delegate, new h_2(10, callable));
            tail = newTail;
            return newTail;
        }
    }
}
