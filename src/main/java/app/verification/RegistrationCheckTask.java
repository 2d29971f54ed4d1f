/*
 * Tells the listener whether a registered device's verification registration is more than an hour
 * old and should be refreshed.
 */
package app.verification;

import app.core.tasks.SdkUtils;

public final class RegistrationCheckTask implements Runnable {
  //One hour
  private static final int REFRESH_RATE = 60 * 60 * 1000;

  public final VerificationViewModel viewModel;

  @Override
  public final void run() {
    boolean isRegistered = viewModel.repository.localRepository.isRegistered();
    long registrationTime = viewModel.repository.localRepository.getRegistrationTime();
    VerificationListener listener = viewModel.listener;
    if (listener != null) {
      // Example: registered at 1,000,000 ms and now 4,700,000 ms gives 4,600,000 < 4,700,000, so
      // true; an unregistered device always gives false.
      listener.onRefreshRequired(isRegistered && registrationTime + REFRESH_RATE < SdkUtils.getCurrentTime());
    }
  }

  public RegistrationCheckTask(VerificationViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
