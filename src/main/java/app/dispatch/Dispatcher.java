package app.dispatch;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * A Task Dispatcher class that is responsible for all the task that needs to be performed in a
 * non-blocking way and should be done in the background. The Main UI thread should not be impacted
 * by any tasks performed by this dispatcher. A queue maintains the tasks that needs to be executed.
 */
public class Dispatcher {

    public static volatile Dispatcher instance;
    public PendingTask current;
    public BlockingDeque<PendingTask> queue;
    public ArrayList<WeakReference<ResultListener>> listeners;
    public ExecutorService executor;
    public final Object lock = new Object();

    /**
     * A cached pool grows threads on demand; the deque holds tasks waiting for processQueue.
     */
    public Dispatcher() {
        this.executor = Executors.newCachedThreadPool();
        this.queue = new LinkedBlockingDeque<>();
        this.listeners = new ArrayList<>();
    }

    /**
     * Tasks with an empty or null name are dropped without notifying anyone. Listeners are called
     * while holding the lock, so a listener that waits on another thread needing this lock would
     * block delivery.
     */
    public static void deliver(Dispatcher dispatcher, PendingTask task) {

        TaskResult result = task.getResult();

        String taskName = task.getName();

        if(TextUtils.isEmpty(taskName)) {
            return;
        }

        synchronized (dispatcher.lock) {

            if(dispatcher.listeners == null) {
                return;
            }

            for(WeakReference<ResultListener> listener : dispatcher.listeners) {

                // Entries whose listener has been collected are skipped but stay in the list.
                if(listener.get() != null) {
                    listener.get().onResult(taskName, result);
                }
            }
        }
    }

    public static Dispatcher getInstance() {
        if (instance == null) {
            synchronized (Dispatcher.class) {
                if (instance == null)
                    instance = new Dispatcher();
            }
        }

        return instance;
    }

    public final synchronized void processQueue() {
        // Takes one task and hands it to the executor; the runnable then polls again, so queued
        // tasks are delivered one after another until the queue is empty.
        current = queue.poll();
        final PendingTask task = current;

        if(task == null) {
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                deliver(Dispatcher.this, task);
                processQueue();
            }
        });
    }

}
