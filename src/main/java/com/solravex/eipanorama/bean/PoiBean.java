/*
 * Plain mutable holder for a map place: two double coordinates plus a display name and city, read
 * and written only through getters and setters.
 */
package com.solravex.eipanorama.bean;

/** A place on the map. */
public class PoiBean {
    /**
     * Stored as given, with no range check; an unset bean reads 0.0 for both coordinates and null
     * for both strings.
     */
    private double latitude;
    private double longitude;
    private String name;
    private String city;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
