/*
 * Adds a geographic position, city, region and country code to a copied AppInfo; the parent copy
 * constructor sets platform and SDK version back to its constants.
 */
package app.model;

import com.moe.pushlibrary.models.GeoLocation;

public class LocationInfo extends AppInfo {

    public final GeoLocation location;
    public final String      city;
    public final String      region;
    public final String      countryCode;

    public LocationInfo(AppInfo appInfo, GeoLocation location, String city, String region,
                        String countryCode) {

        super(appInfo);
        this.location = location;
        this.city = city;
        this.region = region;
        this.countryCode = countryCode;
    }

}
