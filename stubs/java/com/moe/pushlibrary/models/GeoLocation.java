// Stand-in for the marketing SDK's location model (com.moe.pushlibrary.models.GeoLocation).
package com.moe.pushlibrary.models;

public class GeoLocation {

    public double latitude;
    public double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "{latitude: " + latitude + ", longitude: " + longitude + "}";
    }
}
