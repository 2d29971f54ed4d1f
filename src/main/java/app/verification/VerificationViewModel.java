/*
 * Shares the repository, a replaceable listener and one single-thread executor among the
 * verification tasks, so submitted register, unregister and check tasks run one at a time in
 * submission order.
 */
package app.verification;

import app.verification.repository.VerificationRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VerificationViewModel {

  public VerificationListener listener;
  public final VerificationRepository repository;
  public final ExecutorService executor;

  public VerificationViewModel(VerificationRepository verificationRepository) {
    repository = verificationRepository;
    executor = Executors.newSingleThreadExecutor();
  }
}
