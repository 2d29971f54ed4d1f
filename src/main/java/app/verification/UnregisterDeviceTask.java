/*
 * Unregisters the device from integration verification on a background thread by sending the
 * stored app info through the remote source. On SUCCESS it clears the local registered flag and
 * resets the registration time to 0, so RegistrationCheckTask then reports no refresh. Any
 * exception becomes SOMETHING_WENT_WRONG. Nothing runs when the view model has no listener.
 */
package app.verification;

import android.util.Log;

import app.core.tasks.Logger;
import app.model.ExtendedAppInfo;
import app.network.ResultStatus;
import app.verification.network.NetworkResult;
import app.verification.network.RequestType;
import app.verification.repository.VerificationRepository;

public final class UnregisterDeviceTask implements Runnable {
  public final VerificationViewModel viewModel;

  @Override
  public final void run() {
    VerificationListener listener = viewModel.listener;
    if (listener != null) {
      VerificationRepository repository = viewModel.repository;
      RequestType requestType = RequestType.UNREGISTER_DEVICE;
      NetworkResult result;
      try {
        ResultStatus status = repository.remoteRepository.unregisterDevice(
            new ExtendedAppInfo(repository.localRepository.getBaseRequest()));
        if (status == ResultStatus.SUCCESS) {
          repository.localRepository.setRegistered(false);
          repository.localRepository.setRegistrationTime(0L);
        }
        result = new NetworkResult(requestType, status);
      } catch (Exception e) {
        String message = repository.logTag + " unregisterDevice() : ";
        // only logged when logging is enabled at verbose level
        if (Logger.loggingEnabled && Logger.logLevel >= 5) {
          Log.v("MoEngage_v10003", message, e);
        }
        result = new NetworkResult(requestType, ResultStatus.SOMETHING_WENT_WRONG);
      }
      // Called on the executor thread exactly once per run, with the result built in whichever
      // branch ran.
      listener.onResult(result);
    }
  }

  public UnregisterDeviceTask(VerificationViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
