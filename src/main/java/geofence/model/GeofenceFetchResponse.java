/*
 * Result of a geofence fetch: a success flag plus the parsed campaigns.
 */
package geofence.model;

import java.util.List;

public class GeofenceFetchResponse {

    public boolean isSuccess;

    public List<GeofenceCampaign> campaignList;

    /**
     * Leaves the list null, so callers test isSuccess before reading campaignList.
     */
    public GeofenceFetchResponse(boolean isSuccess) {
        this.isSuccess = isSuccess;
        this.campaignList = null;
    }

    public GeofenceFetchResponse(boolean isSuccess, List<GeofenceCampaign> campaignList) {
        this.isSuccess = isSuccess;
        this.campaignList = campaignList;
    }

    @Override
    public String toString() {
        return "GeofenceFetchResponse{" +
            "isSuccess=" + isSuccess +
            ", campaignList=" + campaignList +
            '}';
    }

}
