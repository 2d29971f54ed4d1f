/*
 * Pairs a request type with its result status as an immutable value passed to
 * VerificationListener.onResult, with equality based on both fields.
 */
package app.verification.network;

import app.network.ResultStatus;

import java.util.Objects;

public final class NetworkResult {
  public final RequestType requestType;
  public final ResultStatus apiResult;

  public NetworkResult(RequestType requestType, ResultStatus apiResult) {
    this.requestType = requestType;
    this.apiResult = apiResult;
  }

  @Override
  public boolean equals(Object o) {
    // Identity returns true straight away; otherwise both fields must match, compared null-safely.
    if (this != o) {
      if (o instanceof NetworkResult) {
        NetworkResult other = (NetworkResult) o;
        if (Objects.equals(requestType, other.requestType) && Objects.equals(apiResult, other.apiResult)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Computed as 31 * hash(requestType) + hash(apiResult), with a null field counting as 0, so
    // equal results hash equal.
    int result = (requestType != null ? requestType.hashCode() : 0) * 31;
    return result + (apiResult != null ? apiResult.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "NetworkResult(requestType=" + requestType + ", apiResult=" + apiResult + ")";
  }
}
