/*
 * Sends the register and unregister verification calls as HTTP POST requests. Each one builds a
 * URI from the base builder plus an integration path, wraps the request's query params in a
 * query_params JSON body, decodes the response and maps it to a ResultStatus. Exceptions escape
 * unchecked through rethrow, so callers must catch them, as both device tasks do.
 */
package app.verification.repository;

import android.net.Uri;

import app.model.ExtendedAppInfo;
import app.model.LocationInfo;
import app.network.RequestBuilder;
import app.network.NetworkResponse;
import app.network.ResponseDecoder;
import app.network.ResultStatus;
import app.core.tasks.params.QueryParams;
import app.utils.CoreUtils;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public final class RemoteVerificationApi implements VerificationRemoteDataSource {

  public final VerificationDefaults apiManager;
  public final VerificationLogger logger;

  @Override
  public ResultStatus unregisterDevice(ExtendedAppInfo request) {
    try {
      Uri.Builder builder = CoreUtils.getBaseUriBuilder().appendEncodedPath("integration/unregister_device");
      JSONObject body = new JSONObject();
      body.put("query_params", request.queryParams.json);
      RequestBuilder requestBuilder = CoreUtils.createRequestBuilder(builder.build(), RequestBuilder.HttpMethod.POST, request.appId);
      requestBuilder.body = body;
      NetworkResponse response = new ResponseDecoder(requestBuilder.build()).decode();
      // No decoded response maps to IO_EXCEPTION; only HTTP 200 counts as SUCCESS, and any other
      // code, such as 201 or 404, is FAILURE.
      return response == null ? ResultStatus.IO_EXCEPTION
          : response.responseCode == HttpURLConnection.HTTP_OK ? ResultStatus.SUCCESS : ResultStatus.FAILURE;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public ResultStatus registerDevice(LocationInfo request) {
    try {
      Uri.Builder builder = CoreUtils.getBaseUriBuilder().appendEncodedPath("integration/register_device");
      QueryParams params = request.queryParams;
      // Writes into request.queryParams.json in place, so this call changes the request object.
      // Coordinates are sent as strings, e.g. 0.0 becomes "0.0".
      params.json.put("lat", String.valueOf(request.location.latitude));
      params.json.put("lng", String.valueOf(request.location.longitude));
      // RegisterDeviceTask passes manufacturer, app id and model in the city, region and countryCode slots.
      params.json.put("manufacturer", request.city);
      params.json.put("push_id", request.region);
      params.json.put("model", request.countryCode);
      JSONObject body = new JSONObject();
      // This is the same JSON object that received the fields above, so they are all sent.
      body.put("query_params", request.queryParams.json);
      RequestBuilder requestBuilder = CoreUtils.createRequestBuilder(builder.build(), RequestBuilder.HttpMethod.POST, request.appId);
      requestBuilder.body = body;
      NetworkResponse response = new ResponseDecoder(requestBuilder.build()).decode();
      return response == null ? ResultStatus.IO_EXCEPTION
          : response.responseCode == HttpURLConnection.HTTP_OK ? ResultStatus.SUCCESS : ResultStatus.FAILURE;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public RemoteVerificationApi(VerificationDefaults apiManager) {
    this.apiManager = apiManager;
    logger = new VerificationLogger();
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
