package app.dispatch;

/**
 * An interface to be implemented by all the Dispatcher Tasks.
 */
public interface PendingTask {

    /**
     * A helper method to get the Result from the Task, the resultant data can be set using the
     * payload of the TaskResult.
     *
     * @return The TaskResult object, that contains the result of the task that was performed.
     */
    TaskResult getResult();

    /**
     * Get the current Success Status of the Task.
     *
     * @return a boolean indicating if the request was Successful in its attempt
     */
    boolean isSuccessful();

    /**
     * @return the name of the Task, under which its result is delivered to the listeners
     */
    String getName();
}
