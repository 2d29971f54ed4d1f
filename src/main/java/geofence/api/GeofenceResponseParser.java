/*
 * Turns server JSON into geofence data. parseCampaign maps one "fencesInfo" entry to a
 * GeofenceCampaign, or to null when it cannot be used, and isSuccessResponse checks a reply's
 * "result" field. GeofenceApiClient and GeofenceRepository share one instance through the client.
 */
package geofence.api;

import com.google.android.gms.location.Geofence;
import com.moe.pushlibrary.models.GeoLocation;

import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;
import geofence.model.GeofenceCampaign;

import org.json.JSONException;
import org.json.JSONObject;

public class GeofenceResponseParser {

    public GeofenceCampaign parseCampaign(JSONObject campaignJson) {
        try {
            final String transitionType = campaignJson.getString("transitionType");
            int transition;
            // Only "enter", "exit" and "dwell" map to Play services transition constants; any
            // other text throws, and the catch returns null.
            switch (transitionType) {
                case "enter":
                    transition = Geofence.GEOFENCE_TRANSITION_ENTER;
                    break;

                case "exit":
                    transition = Geofence.GEOFENCE_TRANSITION_EXIT;
                    break;

                case "dwell":
                    transition = Geofence.GEOFENCE_TRANSITION_DWELL;
                    break;

                default:
                    throw new IllegalArgumentException("Not a valid transition type");
            }

            final double lat = campaignJson.getDouble("lat");
            final double lng = campaignJson.getDouble("lng");
            final GeoLocation location = new GeoLocation(lat, lng);
            final float distance = (float) campaignJson.getDouble("distance");
            // -1 marks an absent value.
            final long expiry = campaignJson.optLong("expiry", -1);
            final int loiteringDelay = campaignJson.optInt("ldelay", -1);
            // Unlike expiry and ldelay, a missing "responsiveness_time" becomes 0, the optInt
            // default.
            final int responsiveness = campaignJson.optInt("responsiveness_time");
            final String geoId = campaignJson.getString("geoId");
            final String campaignId = campaignJson.optString("cid");
            // The request id joins geoId and cid with ':', so "g1" and "c9" give "g1:c9". A
            // missing cid gives "g1:", since optString yields an empty string.
            final String requestId = campaignJson.getString("geoId") + ":" + campaignJson.optString("cid");

            final GeofenceCampaign campaign = new GeofenceCampaign(transition, location, distance, expiry, loiteringDelay, responsiveness, geoId, campaignId, requestId);

            // a dwell geofence needs a loitering delay
            if (campaign.transitionType == Geofence.GEOFENCE_TRANSITION_DWELL && campaign.loiteringDelay == -1) {
                return null;
            }

            return campaign;
        } catch (Exception e) {
            Logger.logThrowable("ResponseParser campaignFromJson() : ", e);
            return null;
        }
    }

    /**
     * Empty data gives false. Non-empty text that is not JSON, or that lacks "result", throws
     * JSONException, which both callers catch and treat as failure.
     */
    public boolean isSuccessResponse(final String data) throws JSONException {
        if (SdkUtils.isEmpty(data)) {
            return false;
        }

        // return true if the status is "OK"
        return "OK".equals(new JSONObject(data).getString("result"));
    }
}
