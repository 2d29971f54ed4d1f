/*
 * Keeps one verification repository in a static field, null until assigned.
 */
package app.verification;

import app.verification.repository.VerificationRepository;

public final class RepositoryHolder {
  public static VerificationRepository repository;
}
