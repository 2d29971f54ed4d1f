/*
 * Makes the in-app campaign request: it builds the campaign URL with identity and SDK query
 * parameters, and a JSON body with the query params, the screen name and an optional triggering
 * event. It then sends the request and decodes the response.
 */
package inapp.sync;

import android.net.Uri;

import app.core.tasks.Logger;
import app.network.RequestBuilder;
import app.network.NetworkResponse;
import app.network.ResponseDecoder;
import app.sdk.inapp.model.CampaignRequest;
import app.utils.CoreUtils;

import org.json.JSONObject;

public class ApiManager {

    /**
     * POST v3/campaigns/inapp/campaign/<id> with the screen and, for a triggered campaign, the event;
     * null when the request could not be made.
     */
    public NetworkResponse fetchCampaign(CampaignRequest request) {
        try {
            // appendEncodedPath inserts campaignId without escaping, while appendQueryParameter
            // encodes each query value.
            Uri uri = CoreUtils.getBaseUriBuilder().appendEncodedPath("v3/campaigns/inapp/campaign").appendEncodedPath(request.campaignId)
                    .appendQueryParameter("unique_id", request.uniqueId).appendQueryParameter("sdk_ver", String.valueOf(request.sdkVersion))
                    .appendQueryParameter("os", request.os).build();
            RequestBuilder builder = CoreUtils.createRequestBuilder(uri, RequestBuilder.HttpMethod.POST, request.appId);
            // With org.json, putting a null value removes the key, so a null queryParams or
            // screenName is left out of the body instead of sent as null.
            builder.body = new JSONObject().put("query_params", request.queryParams).put("screen_name", request.screenName);
            // The event object is added only for a campaign triggered by an event; screen-only
            // requests leave it out.
            if (request.event != null) {
                builder.body.put("event", new JSONObject().put("name", request.event.name)
                        .put("attributes", request.event.attributes).put("time", request.event.time));
            }
            // Building and sending the request happen in this call, so network failures surface
            // here and reach the catch.
            return new ResponseDecoder(builder.build()).decode();
        } catch (Exception e) {
            Logger.logException("INAPP_ApiManager fetchCampaign() : ", e);
            // Callers must handle null, which covers both a bad request body and a failed call.
            return null;
        }
    }
}
