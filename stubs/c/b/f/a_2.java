package c.b.f;

import c.b.a.d_2;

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
public class a_2 {

    private static a_2 instance;

    private final AtomicLong added = new AtomicLong();
    private final ThreadPoolExecutor executor;

    private a_2() {
        executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "request-queue");
            thread.setDaemon(true);
            return thread;
        });
        executor.allowCoreThreadTimeOut(true);
    }

    public static synchronized a_2 b() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Queues the request; its listeners hear back on the main thread. */
    public void a(d_2<?> request) {
        executor.execute(new Waiting(request, added.getAndIncrement()));
    }

    private static final class Waiting implements Runnable, Comparable<Waiting> {
        private final d_2<?> request;
        private final long order;

        Waiting(d_2<?> request, long order) {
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
