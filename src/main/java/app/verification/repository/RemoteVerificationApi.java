package app.verification.repository;

import android.net.Uri;

import app.model.ExtendedAppInfo;
import app.model.LocationInfo;
import app.network.RequestBuilder;
import app.core.network.Response;
import app.network.ResponseDecoder;
import app.network.ResultStatus;
import app.core.query.QueryParams;
import app.util.RestUtils;

import org.json.JSONObject;

/**
 * POSTs register and unregister requests and maps the response to a status.
 */
public final class RemoteVerificationApi implements VerificationRemoteDataSource {

  public final VerificationDefaults apiManager;
  public final VerificationLogger logger;

  @Override
  public ResultStatus unregisterDevice(ExtendedAppInfo request) {
    try {
      Uri.Builder builder = RestUtils.getBaseUriBuilder().appendEncodedPath("integration/unregister_device");
      JSONObject body = new JSONObject();
      body.put("query_params", request.defaultParams.json);
      RequestBuilder requestBuilder = RestUtils.requestBuilder(builder.build(), RequestBuilder.Method.POST, request.appId);
      requestBuilder.jsonBody = body;
      Response response = new ResponseDecoder(requestBuilder.build()).decode();
      // Null response means no response was obtained: IO_EXCEPTION. Only HTTP 200 is SUCCESS;
      // every other code is FAILURE.
      return response == null ? ResultStatus.IO_EXCEPTION
          : response.responseCode == 200 ? ResultStatus.SUCCESS : ResultStatus.FAILURE;
    } catch (Throwable thrown) {
      // Checked exceptions, such as JSON errors, propagate unchanged without being declared;
      // callers must catch Exception.
      throw rethrow(thrown);
    }
  }

  @Override
  public ResultStatus registerDevice(LocationInfo request) {
    try {
      Uri.Builder builder = RestUtils.getBaseUriBuilder().appendEncodedPath("integration/register_device");
      QueryParams params = request.defaultParams;
      // Coordinates are sent as strings; a missing location arrives here as 0,0.
      params.json.put("lat", String.valueOf(request.location.latitude));
      params.json.put("lng", String.valueOf(request.location.longitude));
      params.json.put("manufacturer", request.manufacturer);
      params.json.put("push_id", request.pushId);
      params.json.put("model", request.model);
      JSONObject body = new JSONObject();
      body.put("query_params", request.defaultParams.json);
      RequestBuilder requestBuilder = RestUtils.requestBuilder(builder.build(), RequestBuilder.Method.POST, request.appId);
      requestBuilder.jsonBody = body;
      Response response = new ResponseDecoder(requestBuilder.build()).decode();
      return response == null ? ResultStatus.IO_EXCEPTION
          : response.responseCode == 200 ? ResultStatus.SUCCESS : ResultStatus.FAILURE;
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
