package com.androidnetworking.internal;

import com.androidnetworking.common.ANRequest;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for Fast Android Networking's ANRequestQueue
 * (com.androidnetworking.internal.ANRequestQueue), not served by any registry. Runs each added
 * request on one of a few background threads; waiting requests of higher priority go first, equal
 * ones in the order they were added.
 */
public class ANRequestQueue {

    private static ANRequestQueue instance;

    private final AtomicLong added = new AtomicLong();
    private final ThreadPoolExecutor executor;

    private ANRequestQueue() {
        executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "request-queue");
            thread.setDaemon(true);
            return thread;
        });
        executor.allowCoreThreadTimeOut(true);
    }

    public static synchronized ANRequestQueue getInstance() {
        if (instance == null) {
            instance = new ANRequestQueue();
        }
        return instance;
    }

    /** Queues the request; its listeners hear back on the main thread. */
    public void addRequest(ANRequest<?> request) {
        executor.execute(new Waiting(request, added.getAndIncrement()));
    }

    private static final class Waiting implements Runnable, Comparable<Waiting> {
        private final ANRequest<?> request;
        private final long order;

        Waiting(ANRequest<?> request, long order) {
            this.request = request;
            this.order = order;
        }

        @Override
        public void run() {
            request.run();
        }

        @Override
        public int compareTo(Waiting other) {
            int byPriority = other.request.priority().compareTo(request.priority());
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }
    }
}
