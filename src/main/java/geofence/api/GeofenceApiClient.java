/*
 * Reports a geofence hit to the server and reduces the outcome to a success flag.
 * reportGeofenceHit posts the request's location, geofence ids, foreground state, transition type
 * and push id under "query_params" to the v1/geoFenceHit path. It then asks the shared
 * GeofenceResponseParser whether the reply body reports success. Any exception while building,
 * sending or reading is logged and turned into an unsuccessful GeofenceHitResponse rather than
 * thrown.
 */
package geofence.api;

import app.core.tasks.Logger;
import app.network.RequestBuilder;
import app.network.NetworkResponse;
import app.network.ResponseDecoder;
import app.core.tasks.params.QueryParams;
import app.utils.CoreUtils;
import geofence.model.GeofenceHitRequest;
import geofence.model.GeofenceHitResponse;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public class GeofenceApiClient {

    public GeofenceHitConfig config;
    /**
     * Also used by GeofenceRepository to judge fetch replies and to parse campaigns.
     */
    public GeofenceResponseParser parser;

    public GeofenceApiClient(final GeofenceHitConfig config) {
        this.config = config;
        parser = new GeofenceResponseParser();
    }


    public GeofenceHitResponse reportGeofenceHit(final GeofenceHitRequest request) {
        GeofenceResponseParser parser = this.parser;
        NetworkResponse response;
        try {
            RequestBuilder requestBuilder = CoreUtils.createRequestBuilder(
                CoreUtils.getBaseUriBuilder().appendEncodedPath("v1/geoFenceHit").build(),
                RequestBuilder.HttpMethod.POST, request.appId);
            // The hit fields are put into the request's own query params JSON, so they sit beside
            // whatever that object already holds.
            QueryParams queryParams = request.queryParams;
            queryParams.json.put("curr_lat", String.valueOf(request.location.latitude));
            queryParams.json.put("curr_long", String.valueOf(request.location.longitude));
            queryParams.json.put("geoIds", request.geoIds);
            queryParams.json.put("isForeground", request.isForeground);
            queryParams.json.put("transitionType", request.transitionType);
            queryParams.json.put("push_id", request.pushId);
            JSONObject requestBody = new JSONObject();
            requestBody.put("query_params", queryParams.json);
            requestBuilder.body = requestBody;
            response = new ResponseDecoder(requestBuilder.build()).decode();
        } catch (Exception e) {
            Logger.logThrowable("LOC_ApiManager geofenceHit() : ", e);
            response = null;
        }

        GeofenceHitResponse hitResponse;
        try {
            // Success needs three things in order: a response at all, HTTP 200, and a body whose
            // "result" is "OK". A missing "result" throws and falls to the catch below.
            hitResponse = response == null ? new GeofenceHitResponse(false)
                : response.responseCode != HttpURLConnection.HTTP_OK ? new GeofenceHitResponse(false)
                : new GeofenceHitResponse(parser.isSuccessResponse(response.responseBody));
        } catch (Exception e) {
            Logger.logThrowable("ResponseParser parseHitResponse() : ", e);
            hitResponse = new GeofenceHitResponse(false);
        }
        return hitResponse;
    }
}
