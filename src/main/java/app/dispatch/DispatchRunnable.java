/*
 * Wraps a task so that running it on any thread passes the task's result to the dispatcher's
 * listeners through Dispatcher.deliver.
 */
package app.dispatch;

public class DispatchRunnable implements Runnable {

    public final PendingTask task;

    public final Dispatcher dispatcher;

    public DispatchRunnable(Dispatcher dispatcher, PendingTask task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public void run() {
        Dispatcher.deliver(dispatcher, task);
    }

}
