/*
 * Gives each subclass a Context and a TaskResult whose success flag starts as false.
 */
package app.dispatch;

import android.content.Context;

public abstract class BaseTask implements PendingTask {
    public Context context;
    public TaskResult result;

    public BaseTask(Context context) {
        this.context = context;
        result = new TaskResult();
        result.success = false;
    }
}
