/*
 * Packs a job id and optional application-state filters into a flat string argument array, and
 * rebuilds a builder from such an array, so the two forms round-trip.
 */
package com.brivozo.tabshramik1.utils;

import java.util.ArrayList;
import java.util.List;

public class EmpJobApplicantQueryBuilder {

    private String jobId;
    private List<String> filterStates;

    public EmpJobApplicantQueryBuilder(String jobId) {
        this.jobId = jobId;
    }

    /**
     * Adds one state per call and keeps duplicates; the list is created lazily, so with no calls
     * getFilterStates returns null.
     */
    public EmpJobApplicantQueryBuilder filterState(String jobAppState) {
        if (filterStates == null) {
            filterStates = new ArrayList<>();
        }
        filterStates.add(jobAppState);
        return this;
    }

    public String getJobId() {
        return jobId;
    }

    public List<String> getFilterStates() {
        return filterStates;
    }

    /**
     * The order is fixed: job id first, then states in insertion order, e.g.
     * ["42","OFFERED","ACCEPTED"].
     */
    public String[] build() {
        List<String> queryArgs = new ArrayList<String>();
        queryArgs.add(jobId);
        if (filterStates != null) {
            queryArgs.addAll(filterStates);
        }
        return queryArgs.toArray(new String[queryArgs.size()]);
    }

    /**
     * Reads the layout that build produces; args must hold at least one element, and a one-element
     * array leaves filterStates null.
     */
    public EmpJobApplicantQueryBuilder(String[] args) {
        jobId = args[0];
        if (args.length > 1) {
            filterStates = new ArrayList<>();
            for (int i = 1; i < args.length; i++) {
                filterStates.add(args[i]);
            }
        }
    }

}
