/*
 * Empty class with no fields or methods; EventManager holds one per instance.
 */
package analytics.event;

public class EventCache {}
