/*
 * Fetches the geofence campaigns for a location from the server, and stores the request ids of a
 * campaign list in shared preferences. fetchGeofence reads app info through the held Context and
 * posts lat, lng and foreground state to v1/geoFences. It then uses the api client's parser to
 * check the reply and turn each "fencesInfo" entry into a GeofenceCampaign. A failure at any step
 * gives an unsuccessful GeofenceFetchResponse with no list, and only a successful fetch records
 * the sync time. saveGeofenceList is independent of the fetch and writes ids from whatever
 * campaigns it is handed.
 */
package geofence.api;

import com.moe.pushlibrary.models.GeoLocation;

import app.core.tasks.Logger;
import app.core.tasks.PrefsProvider;
import app.model.AppInfo;
import app.network.RequestBuilder;
import app.network.NetworkResponse;
import app.network.ResponseDecoder;
import app.core.tasks.params.QueryParams;
import app.utils.CoreUtils;
import geofence.model.GeofenceCampaign;
import geofence.model.GeofenceFetchResponse;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GeofenceRepository {

    public GeofenceContextHolder contextHolder;
    public GeofenceApiClient apiClient;

    /**
     * GeofenceRepository Constructor
     */
    public GeofenceRepository(final GeofenceContextHolder contextHolder, final GeofenceApiClient apiClient) {
        this.contextHolder = contextHolder;
        this.apiClient = apiClient;
    }

    /**
     * Fetches geofences from server
     *
     * @param geoLocation       lat long information
     * @param isAppInForeground whether the app is in foreground or not
     * @return the fetch response, unsuccessful if an error occurs, otherwise with the Geofence List
     */
    public GeofenceFetchResponse fetchGeofence(final GeoLocation geoLocation, final boolean isAppInForeground) {
        // The app id and query params come from the app info, and the query params JSON receives
        // the location fields below.
        final AppInfo appInfo = CoreUtils.getAppInfo(contextHolder.context);
        final String appId = appInfo.appId;
        final QueryParams queryParams = appInfo.queryParams;
        final GeofenceResponseParser parser = apiClient.parser;

        NetworkResponse apiResponse;
        // Any failure building or sending the request leaves apiResponse null, which the next
        // block maps to an unsuccessful result.
        try {
            RequestBuilder requestBuilder = CoreUtils.createRequestBuilder(
                CoreUtils.getBaseUriBuilder().appendEncodedPath("v1/geoFences").build(),
                RequestBuilder.HttpMethod.POST, appId);
            queryParams.json.put("lat", String.valueOf(geoLocation.latitude));
            queryParams.json.put("lng", String.valueOf(geoLocation.longitude));
            queryParams.json.put("isForeground", isAppInForeground);
            JSONObject requestBody = new JSONObject();
            requestBody.put("query_params", queryParams.json);
            requestBuilder.body = requestBody;
            apiResponse = new ResponseDecoder(requestBuilder.build()).decode();
        } catch (Exception e) {
            Logger.logThrowable("LOC_ApiManager fetchGeofence() : ", e);
            apiResponse = null;
        }

        GeofenceFetchResponse response;
        try {
            if (apiResponse == null) {
                response = new GeofenceFetchResponse(false);
            } else if (apiResponse.responseCode != HttpURLConnection.HTTP_OK) {
                response = new GeofenceFetchResponse(false);
            } else if (!parser.isSuccessResponse(apiResponse.responseBody)) {
                response = new GeofenceFetchResponse(false);
            } else {
                // A missing "fencesInfo" array throws, and the catch below reports failure even
                // though "result" was "OK".
                JSONArray fencesInfo = new JSONObject(apiResponse.responseBody).getJSONArray("fencesInfo");
                // An empty array still counts as success, with an empty list rather than null.
                if (fencesInfo.length() == 0) {
                    response = new GeofenceFetchResponse(true, new ArrayList<GeofenceCampaign>());
                } else {
                    List<GeofenceCampaign> campaignList = new ArrayList<>();
                    for (int i = 0; i < fencesInfo.length(); i++) {
                        GeofenceCampaign campaign = parser.parseCampaign(fencesInfo.getJSONObject(i));
                        // Entries the parser rejects come back null and are dropped, so the list
                        // can be shorter than fencesInfo. For example, three entries where one is
                        // a dwell fence lacking "ldelay" yield two campaigns.
                        if (campaign != null) {
                            campaignList.add(campaign);
                        }
                    }
                    response = new GeofenceFetchResponse(true, campaignList);
                }
            }
        } catch (Exception e) {
            Logger.logThrowable("ResponseParser parseFetchResponse() : ", e);
            response = new GeofenceFetchResponse(false);
        }

        Logger.logVerbose("LocationRepository fetchGeofence() : Api response: " + response);
        // Unsuccessful fetches return before the sync time is written, so "last_geo_sync_time"
        // keeps the time of the last successful fetch.
        if (!response.isSuccess) {
            return response;
        }

        //update last success time
        PrefsProvider.getInstance(contextHolder.context).getSharedPreferences().edit()
            .putLong("last_geo_sync_time", System.currentTimeMillis()).apply();
        return response;
    }

    public void saveGeofenceList(List<GeofenceCampaign> geofenceCampaignList) {
        // A null or empty list writes nothing, leaving any previously stored "geo_list" in place.
        if (geofenceCampaignList == null || geofenceCampaignList.isEmpty()) {
            return;
        }

        // stored as request ids separated by ';'
        StringBuilder builder = new StringBuilder();
        // Each id is followed by ';', so ids "g1:c1" and "g2:c2" are stored as "g1:c1;g2:c2;" with
        // a trailing separator.
        int size = geofenceCampaignList.size();
        for (int i = 0; i < size; i++) {
            builder.append(geofenceCampaignList.get(i).requestId);
            builder.append(";");
        }
        PrefsProvider.getInstance(contextHolder.context).getSharedPreferences().edit()
            .putString("geo_list", builder.toString()).apply();
    }
}
