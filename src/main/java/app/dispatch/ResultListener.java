/*
 * Callback that Dispatcher.deliver invokes with a named task's name and result.
 */
package app.dispatch;

public interface ResultListener {

    void onResult(String taskName, TaskResult result);
}
