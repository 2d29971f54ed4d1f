/*
 * Backs the local verification data with the context. App info and app id come from shared
 * utilities, location and registration time come from the preferences provider, and the registered
 * flag and time are written to its shared preferences. When those preferences are null, reads of
 * the flag return false and writes are skipped.
 */
package app.verification.repository;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.tasks.PrefsProvider;
import app.model.AppInfo;
import app.core.tasks.SdkUtils;
import app.utils.CoreUtils;

import com.moe.pushlibrary.models.GeoLocation;

public final class SharedPrefsVerificationStore implements VerificationLocalDataSource {
  public final Context context;

  public SharedPrefsVerificationStore(Context context) {
    this.context = context;
  }

  @Override
  public AppInfo getBaseRequest() {
    return CoreUtils.getAppInfo(context);
  }

  @Override
  public GeoLocation getLocation() {
    return PrefsProvider.getInstance(context).getLocation();
  }

  @Override
  public String getAppId() {
    return SdkUtils.getAppId();
  }

  @Override
  public boolean isRegistered() {
    SharedPreferences preferences = PrefsProvider.getInstance(context).getSharedPreferences();
    // Defaults to false when the key has never been written.
    return preferences != null ? preferences.getBoolean("has_registered_for_verification", false) : false;
  }

  @Override
  public void setRegistered(boolean registered) {
    SharedPreferences preferences = PrefsProvider.getInstance(context).getSharedPreferences();
    if (preferences != null) {
      // apply() updates the in-memory preferences at once but writes to disk asynchronously.
      preferences.edit().putBoolean("has_registered_for_verification", registered).apply();
    }
  }

  @Override
  public long getRegistrationTime() {
    return PrefsProvider.getInstance(context).getRegistrationTime();
  }

  @Override
  public void setRegistrationTime(long registrationTime) {
    SharedPreferences preferences = PrefsProvider.getInstance(context).getSharedPreferences();
    if (preferences != null) {
      preferences.edit().putLong("verfication_registration_time", registrationTime).apply();
    }
  }

}
