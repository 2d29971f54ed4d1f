/*
 * Receives task results and the hourly refresh decision from the verification tasks.
 */
package app.verification;

import app.verification.network.NetworkResult;

public interface VerificationListener {
  void onResult(NetworkResult result);

  void onRefreshRequired(boolean refresh);
}
