/*
 * Empty type; RemoteVerificationApi stores an instance as apiManager.
 */
package app.verification.repository;

public final class VerificationDefaults {

}
