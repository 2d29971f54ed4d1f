/*
 * Syncs remote SDK configuration as a named background task. getResult reads the app id and builds
 * a POST request. The request body carries the app's query params under "query_params" and goes to
 * v3/sdkconfig/android/<appId> on the base URI. The decoded response is handed to
 * ConfigResponseHandler, which validates and stores it, and its verdict becomes the task result's
 * success flag.
 */
package app.config;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.network.Request;
import app.network.RequestBuilder;
import app.network.NetworkResponse;
import app.network.ResponseDecoder;
import app.utils.CoreUtils;

import org.json.JSONObject;

public class ConfigApiNetworkTask extends BaseTask {

    public ConfigApiNetworkTask(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return "SYNC_CONFIG";
    }

    @Override
    public TaskResult getResult() {
        Logger.logVerbose("ConfigApiNetworkTask : executing Task");
        try{
            String appId = SdkUtils.getAppId();
            if (TextUtils.isEmpty(appId)) {
                Logger.logError("ConfigApiNetworkTask execute(): Cannot make config api sync request without app id.");
                // The request path needs the app id, so without one the task returns early and
                // leaves the inherited result untouched.
                return result;
            }

            JSONObject requestBody = new JSONObject();
            requestBody.put("query_params", CoreUtils.getAppInfo(context).queryParams.json);

            Uri uri = CoreUtils.getBaseUriBuilder()
                    .appendEncodedPath("v3/sdkconfig/android/")
                    .appendEncodedPath(appId)
                    .build();

            RequestBuilder requestBuilder = CoreUtils
                    .createRequestBuilder(uri, RequestBuilder.HttpMethod.POST, appId);
            requestBuilder.body = requestBody;
            Request request = requestBuilder.build();

            ResponseDecoder decoder = new ResponseDecoder(request);
            NetworkResponse response = decoder.decode();

            ConfigResponseHandler configResponseHandler = new ConfigResponseHandler();
            boolean isSuccess = configResponseHandler.handleResponse(context, response);
            // success mirrors handleResponse, which gives false for a null response, a non-200
            // status or an empty body.
            result.success = isSuccess;
        }catch (Exception e){
            Logger.logException("ConfigApiNetworkTask : execute", e);
        }
        Logger.logVerbose("ConfigApiNetworkTask : execution completed");
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return true;
    }
}
