/*
 * Abstracts device-side verification data: request-building inputs, location, app id, and the
 * persisted registered flag and registration time.
 */
package app.verification.repository;

import app.model.AppInfo;

import com.moe.pushlibrary.models.GeoLocation;

public interface VerificationLocalDataSource {

  AppInfo getBaseRequest();

  GeoLocation getLocation();

  String getAppId();

  boolean isRegistered();

  void setRegistered(boolean registered);

  long getRegistrationTime();

  void setRegistrationTime(long registrationTime);

}
