/*
 * Registers the device for integration verification on a background thread. It builds a request
 * from stored app info, the saved location and device build fields, then sends it through the
 * remote source. On success it records the registration state and time locally, and it reports the
 * outcome to the view model's listener. The listener is read once at the start, so if none is set
 * nothing is sent at all.
 */
package app.verification;

import android.os.Build;

import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;
import app.model.LocationInfo;
import app.network.ResultStatus;
import app.verification.network.NetworkResult;
import app.verification.network.RequestType;
import app.verification.repository.VerificationRemoteDataSource;
import app.verification.repository.VerificationRepository;

import com.moe.pushlibrary.models.GeoLocation;

public final class RegisterDeviceTask implements Runnable {
  public final VerificationViewModel viewModel;

  @Override
  public final void run() {
    // Read once, so a listener replaced during the call is not the one notified.
    VerificationListener listener = viewModel.listener;
    if (listener != null) {
      VerificationRepository repository = viewModel.repository;
      RequestType requestType = RequestType.REGISTER_DEVICE;
      NetworkResult result;
      try {
        VerificationRemoteDataSource remoteRepository = repository.remoteRepository;
        GeoLocation location;
        // a missing location is sent as 0,0
        LocationInfo request = new LocationInfo(repository.localRepository.getBaseRequest(),
            (location = repository.localRepository.getLocation()) == null ? new GeoLocation(0.0, 0.0) : location,
            Build.MANUFACTURER, repository.localRepository.getAppId(), Build.MODEL);
        ResultStatus status = remoteRepository.registerDevice(request);
        // Local state changes only on SUCCESS; FAILURE or IO_EXCEPTION leave the stored flag and
        // time as they were.
        if (status == ResultStatus.SUCCESS) {
          repository.localRepository.setRegistered(true);
          // This stored time drives the one-hour refresh decision in RegistrationCheckTask.
          long registrationTime = SdkUtils.getCurrentTime();
          repository.localRepository.setRegistrationTime(registrationTime);
        }
        result = new NetworkResult(requestType, status);
      } catch (Exception e) {
        Logger.logException(repository.logTag + " registerDevice() : ", e);
        result = new NetworkResult(requestType, ResultStatus.SOMETHING_WENT_WRONG);
      }
      listener.onResult(result);
    }
  }

  public RegisterDeviceTask(VerificationViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
