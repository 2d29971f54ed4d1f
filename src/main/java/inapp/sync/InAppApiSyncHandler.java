/*
 * Sends in-app network requests and turns the responses into result objects for three calls: live
 * meta sync, a single campaign payload, and a test campaign. Each method has a network step and a
 * parsing step, each in its own try block, so a failure in either yields a failed result instead
 * of an exception. The payload request goes through apiManager, while the sync and test requests
 * are built here with CoreUtils and ResponseDecoder. responseParser turns the response JSON into
 * model objects.
 */
package inapp.sync;

import android.net.Uri;

import app.utils.CoreUtils;
import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;
import app.network.Request;
import app.network.RequestBuilder;
import app.network.NetworkResponse;
import app.network.ResponseDecoder;
import app.sdk.inapp.model.CampaignRequest;
import app.sdk.inapp.model.PayloadResult;
import app.sdk.inapp.model.SyncRequest;
import app.sdk.inapp.model.SyncResponse;
import app.sdk.inapp.model.TestCampaignPayload;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public class InAppApiSyncHandler {
    public ApiManager apiManager;
    public ResponseParser responseParser;

    public InAppApiSyncHandler() {
        apiManager = new ApiManager();
        responseParser = new ResponseParser();
    }

    /**
     * Sends a POST to the live endpoint with the device query params in the body. Unique id, SDK
     * version and OS go as query parameters, and the app id goes to the request builder.
     */
    public SyncResponse parseSyncResponse(SyncRequest request) {
        NetworkResponse response;
        try {
            Uri.Builder builder = CoreUtils.getBaseUriBuilder().appendEncodedPath("v3/campaigns/inapp/").appendEncodedPath("live")
                    .appendQueryParameter("unique_id", request.uniqueId).appendQueryParameter("sdk_ver", String.valueOf(request.sdkVersion))
                    .appendQueryParameter("os", request.os);
            JSONObject body = new JSONObject();
            body.put("query_params", request.deviceState.queryParams.json);
            RequestBuilder requestBuilder = CoreUtils.createRequestBuilder(builder.build(), RequestBuilder.HttpMethod.POST, request.appId);
            requestBuilder.body = body;
            Request builtRequest = requestBuilder.build();
            response = new ResponseDecoder(builtRequest).decode();
        } catch (Exception e) {
            Logger.logThrowable("INAPP_ApiManager fetchCampaignMeta() : Exception: ", e);
            // A request failure leaves a null response, which then falls through to a failed
            // SyncResponse.
            response = null;
        }
        SyncResponse syncResponse;
        try {
            // Counts as success only on HTTP 200 with a non-null body. Any other code or a missing
            // body gives SyncResponse(false).
            if (response != null && response.responseCode == HttpURLConnection.HTTP_OK && response.responseBody != null) {
                JSONObject responseJson = new JSONObject(response.responseBody);
                syncResponse = new SyncResponse(true, responseParser.campaignMetaFromJson(responseJson),
                        responseJson.optLong("sync_interval", -1L), responseJson.getLong("min_delay_btw_inapps"));
            } else {
                syncResponse = new SyncResponse(false);
            }
        } catch (Exception e) {
            Logger.logThrowable("INAPP_ResponseParser parseSyncResponse() : Exception ", e);
            syncResponse = new SyncResponse(false);
        }
        return syncResponse;
    }

    public PayloadResult parseCampaignPayload(CampaignRequest campaignRequest) {
        // A null response here is reported as code 999 and not retried.
        NetworkResponse response = apiManager.fetchCampaign(campaignRequest);
        // 999 stands for "no response received"
        int responseCode = 999;
        PayloadResult payloadResult;
        try {
            if (response == null) {
                payloadResult = new PayloadResult(999, false);
            } else {
                // The code is recorded before parsing so the catch can report the real HTTP code.
                responseCode = response.responseCode;
                if (response.responseCode == HttpURLConnection.HTTP_OK && response.responseBody != null) {
                    JSONObject responseJson = new JSONObject(response.responseBody);
                    payloadResult = new PayloadResult(response.responseCode, true, responseParser.campaignPayloadFromJson(responseJson));
                } else {
                    payloadResult = new PayloadResult(response.responseCode, false);
                }
            }
        } catch (Exception e) {
            Logger.logThrowable("INAPP_ResponseParser parseCampaignPayload() : Exception: ", e);
            // The third argument true is set only when parsing throws, which sets it apart from a
            // plain failure with the same code. For example, a 200 with a malformed body gives
            // (200, false, true).
            payloadResult = new PayloadResult(responseCode, false, true);
        }
        return payloadResult;
    }

    public TestCampaignPayload parseTestCampaign(CampaignRequest campaignRequest) {
        NetworkResponse response;
        try {
            // Sends a GET to the test endpoint with the campaign id as a path segment. SDK
            // version, OS and unique id go as query parameters.
            RequestBuilder requestBuilder = CoreUtils.createRequestBuilder(CoreUtils.getBaseUriBuilder().appendEncodedPath("v3/campaigns/inapp/").appendEncodedPath("test")
                    .appendEncodedPath(campaignRequest.campaignId).appendQueryParameter("sdk_ver", String.valueOf(campaignRequest.sdkVersion))
                    .appendQueryParameter("os", campaignRequest.os).appendQueryParameter("unique_id", campaignRequest.uniqueId).build(),
                    RequestBuilder.HttpMethod.GET, campaignRequest.appId);
            response = new ResponseDecoder(requestBuilder.build()).decode();
        } catch (Exception e) {
            Logger.logThrowable("INAPP_ApiManager fetchTestCampaign() : Exception ", e);
            response = null;
        }
        TestCampaignPayload testCampaignPayload;
        try {
            if (response == null) {
                // A null response is reported to the user as having no connection.
                testCampaignPayload = new TestCampaignPayload(false, "No Internet Connection.\nPlease connect to internet and try again.");
            } else if (response.responseCode != HttpURLConnection.HTTP_OK) {
                // Every code from 500 to 599 gets the same fixed server-unreachable message.
                if (response.responseCode >= 500 && response.responseCode <= 599) {
                    testCampaignPayload = new TestCampaignPayload(false,
                            "Could not reach MoEngage Server.\n Please try again or contact MoEngage Support.");
                } else {
                    // Other non-200 codes are expected to carry JSON with an "error" string. For
                    // example, a 404 with {"error":"x"} gives the message "x". If errorMessage is
                    // not such JSON, the catch returns a failed payload with no message.
                    JSONObject errorJson = new JSONObject(response.errorMessage);
                    testCampaignPayload = new TestCampaignPayload(false, errorJson.getString("error"));
                }
            } else if (SdkUtils.isEmpty(response.responseBody)) {
                // A 200 with an empty body fails without a message.
                testCampaignPayload = new TestCampaignPayload(false);
            } else {
                JSONObject responseJson = new JSONObject(response.responseBody);
                testCampaignPayload = new TestCampaignPayload(true, responseParser.campaignPayloadFromJson(responseJson));
            }
        } catch (Exception e) {
            Logger.logThrowable("INAPP_ResponseParser parseTestCampaignResponse() : ", e);
            testCampaignPayload = new TestCampaignPayload(false);
        }
        return testCampaignPayload;
    }
}
