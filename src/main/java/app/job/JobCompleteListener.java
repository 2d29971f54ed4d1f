/*
 * Callback stored in each JobRequest and handed that request back through jobComplete.
 */
package app.job;

import app.model.JobRequest;

public interface JobCompleteListener {

    void jobComplete(JobRequest request);
}
