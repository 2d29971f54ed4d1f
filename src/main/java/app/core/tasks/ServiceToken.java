package app.core.tasks;

/**
 * Passed to the {@link ServiceBinder} constructor.
 */
public class ServiceToken {
}
