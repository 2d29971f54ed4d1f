/*
 * Work item whose whole behaviour is started by calling execute.
 */
package app.job;

public interface JobTask {

    void execute();
}
