package com.brivozo.tabshramik1.utils;

import java.util.ArrayList;
import java.util.List;

//This contains the parameters of a job query, which can also have a location.

//The mandatory query parameters are sortOrder, latitude, longitude
// Optional parameter passing only works for filterStates

//The query is passed around in the form of String[].

public class WorkerJobAppQueryBuilder {

    /**
     * The query travels as String[] {sortOrder, latitude, longitude, state...}. build() writes
     * this layout and the String[] constructor reads it back.
     */
    private String sortOrder;
    /**
     * A latitude and longitude of -1 together mean no location was given.
     */
    private double latitude = -1;
    private double longitude = -1;
    private boolean locationPresent = false;
    private List<String> filterStates;

    public WorkerJobAppQueryBuilder () {
        this.sortOrder = "modifiedDate";
    }

    //If we get a query string we break it up
    public WorkerJobAppQueryBuilder(String[] query) {
        if (query.length == 3) { //No job state filter is there
            consumeFirsThreeArgs(query);
        } else if (query.length > 3) {
            consumeFirsThreeArgs(query);
            filterStates = new ArrayList<String>();
            //Now start for the optional filters
            for (int i = 3; i<query.length; i++) {
                filterStates.add(query[i]);
            }
        } else if (query.length < 3) {
            //TODO: What should we do in this case raise an error?
        }
    }

    public WorkerJobAppQueryBuilder sortBy(String sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    //This is an additive method and we can call this repeatedly to add state filters
    public WorkerJobAppQueryBuilder filterState(String state) {
        if (filterStates == null) {
            filterStates = new ArrayList<String>();
        }
        filterStates.add(state);
        return this;
    }

    /**
     * This marks the location present even for -1, -1. After build() and the String[] constructor,
     * that pair is read back as absent.
     */
    public WorkerJobAppQueryBuilder withLocation(double latitude, double longitude){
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

    public String getSortOrder() {
        return sortOrder;
    }

    public List<String> getFilterStates() {
        // Stays null until a filter state is added, in which case build() adds no states.
        return filterStates;
    }

    public String[] build() {
        List<String> allQuery = new ArrayList<>();
        allQuery.add(sortOrder);
        // Double.toString writes -1 as "-1.0", and parseDouble reads it back as exactly -1.
        allQuery.add(Double.toString(latitude));
        allQuery.add(Double.toString(longitude));
        if (filterStates != null) {
            allQuery.addAll(filterStates);
        }
        return allQuery.toArray(new String[allQuery.size()]);
    }

    private void consumeFirsThreeArgs(String[] queryString) {
        sortOrder = queryString[0];
        // Elements that are not numeric throw NumberFormatException.
        latitude = Double.parseDouble(queryString[1]);
        longitude = Double.parseDouble(queryString[2]);
        // The location counts as absent only when both coordinates are exactly -1.
        if (latitude == -1 && longitude == -1) locationPresent = false;
        else locationPresent = true;
    }
}
