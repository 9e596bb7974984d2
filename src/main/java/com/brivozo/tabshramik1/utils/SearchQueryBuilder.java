/*
 * Holds search parameters (text, optional coordinates and a radius) and converts them to and from
 * a positional string array whose length shows whether a location was set.
 */
package com.brivozo.tabshramik1.utils;

import java.util.ArrayList;
import java.util.List;

public class SearchQueryBuilder {

    private String query;
    private double latitude;
    private double longitude;
    /**
     * -1 marks an unset radius, and build still emits it as "-1".
     */
    private int radius = -1;
    private boolean locationPresent = false;

    public SearchQueryBuilder(String query) {
        this.query = query;
    }

    public SearchQueryBuilder withQuery(String query) {
        this.query = query;
        return this;
    }

    public String getQuery() {
        // An empty query is reported as null, matching how build writes a null query as "".
        if ("".equals(query))
            return null;
        return query;
    }

    public SearchQueryBuilder withLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        locationPresent = true;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isLocationPresent() {
        return locationPresent;
    }

    public SearchQueryBuilder withRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * The layout is [radius, query] or [radius, query, latitude, longitude]; e.g. radius 5,
     * "plumber" and location 12.5,77.6 give ["5","plumber","12.5","77.6"].
     */
    public String[] build() {
        List<String> queryArgs = new ArrayList<String>();
        queryArgs.add(Integer.toString(radius));
        if (query == null) queryArgs.add("");
        else queryArgs.add(query);
        if (locationPresent) {
            queryArgs.add(Double.toString(latitude));
            queryArgs.add(Double.toString(longitude));
        }

        return queryArgs.toArray(new String[queryArgs.size()]);
    }

    /**
     * Accepts only the 2- or 4-element layouts that build produces; any other length leaves the
     * defaults (radius -1, null query, no location). A non-numeric radius or coordinate throws
     * NumberFormatException.
     */
    public SearchQueryBuilder(String[] args) {
        switch (args.length){
            case 2 :
                radius = Integer.parseInt(args[0]);
                query = args[1];
                break;
            case 4:
                radius = Integer.parseInt(args[0]);
                query = args[1];
                latitude = Double.parseDouble(args[2]);
                longitude = Double.parseDouble(args[3]);
                locationPresent = true;
                break;
        }

    }
}
