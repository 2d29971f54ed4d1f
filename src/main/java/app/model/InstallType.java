/*
 * Tells a fresh install apart from an update of the app.
 */
package app.model;

public enum InstallType {

    INSTALL,
    UPDATE,
}
