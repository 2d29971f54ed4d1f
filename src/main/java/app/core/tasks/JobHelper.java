package app.core.tasks;

import android.app.job.JobParameters;

/**
 * A job service that runs SDK tasks: a task tells it when the job's work is done.
 */
public interface JobHelper {

    /**
     * Called by a task once its work for this job is over.
     */
    void releaseJobLock(JobParameters params, boolean needsReschedule);
}
