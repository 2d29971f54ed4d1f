/*
 * Combines a remote and a local verification source behind both interfaces, forwarding every
 * method unchanged to the matching source and adding a log tag. The device tasks use the
 * remoteRepository and localRepository fields directly, so behaviour added to these forwarding
 * methods would not affect them.
 */
package app.verification.repository;

import app.model.AppInfo;
import app.model.ExtendedAppInfo;
import app.model.LocationInfo;
import app.network.ResultStatus;

import com.moe.pushlibrary.models.GeoLocation;

public final class VerificationRepository implements VerificationRemoteDataSource, VerificationLocalDataSource {
  public final VerificationRemoteDataSource remoteRepository;
  public final VerificationLocalDataSource localRepository;
  public final String logTag;

  public VerificationRepository(VerificationRemoteDataSource remoteRepository,
      VerificationLocalDataSource localRepository) {
    this.remoteRepository = remoteRepository;
    this.localRepository = localRepository;
    // Fixed prefix that the tasks put before method names in their exception log messages.
    logTag = "IntVerifyVerificationRepository";
  }

  @Override
  public ResultStatus unregisterDevice(ExtendedAppInfo request) {
    // No state is updated here; the tasks set the local flag and time themselves after a SUCCESS.
    return remoteRepository.unregisterDevice(request);
  }

  @Override
  public void setRegistrationTime(long registrationTime) {
    localRepository.setRegistrationTime(registrationTime);
  }

  @Override
  public boolean isRegistered() {
    return localRepository.isRegistered();
  }

  @Override
  public ResultStatus registerDevice(LocationInfo request) {
    return remoteRepository.registerDevice(request);
  }

  @Override
  public String getAppId() {
    return localRepository.getAppId();
  }

  @Override
  public void setRegistered(boolean registered) {
    localRepository.setRegistered(registered);
  }

  @Override
  public long getRegistrationTime() {
    return localRepository.getRegistrationTime();
  }

  @Override
  public AppInfo getBaseRequest() {
    return localRepository.getBaseRequest();
  }

  @Override
  public GeoLocation getLocation() {
    return localRepository.getLocation();
  }
}
