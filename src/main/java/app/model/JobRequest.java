/*
 * Pairs the platform's JobParameters with the listener to call back; finished is final and set to
 * false in the constructor, so it stays false.
 */
package app.model;

import android.app.job.JobParameters;

import app.job.JobCompleteListener;

public class JobRequest {

    public final JobParameters jobParameters;

    public final JobCompleteListener callback;

    public final boolean finished;

    public JobRequest(JobParameters jobParameters, JobCompleteListener callback) {
        this.jobParameters = jobParameters;
        this.callback = callback;
        finished = false;
    }
}
