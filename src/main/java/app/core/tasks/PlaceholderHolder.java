/*
 * Declares an empty class with no fields, constructors or methods.
 */
package app.core.tasks;

public class PlaceholderHolder {}
