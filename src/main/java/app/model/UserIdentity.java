package app.model;

/**
 * Identifies the user of a profile; carries nothing beyond its type yet.
 */
public class UserIdentity {
}
