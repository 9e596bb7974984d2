/*
 * A latitude and longitude pair as doubles, with a toString that prints both.
 */
package com.brivozo.tabshramik1.dto;

public class LocationDTO {
    public double latitude;
    public double longitude;

    @Override
    public String toString() {
        return "LocationDTO{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
