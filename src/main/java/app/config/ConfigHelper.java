/*
 * Declares an empty class that ConfigResponseHandler holds an instance of.
 */
package app.config;

public class ConfigHelper {
}
