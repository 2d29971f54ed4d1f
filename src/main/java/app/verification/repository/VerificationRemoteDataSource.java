/*
 * Abstracts the two verification network calls, each reporting its outcome as a ResultStatus.
 */
package app.verification.repository;

import app.model.ExtendedAppInfo;
import app.model.LocationInfo;
import app.network.ResultStatus;

public interface VerificationRemoteDataSource {
  ResultStatus unregisterDevice(ExtendedAppInfo request);

  ResultStatus registerDevice(LocationInfo request);
}
