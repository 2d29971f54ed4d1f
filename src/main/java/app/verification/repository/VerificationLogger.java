/*
 * Empty type; RemoteVerificationApi creates one as its logger field.
 */
package app.verification.repository;

public final class VerificationLogger {

}
