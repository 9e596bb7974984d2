package com.brivozo.tabshramik1.utils;

/**
 * Plain string constants, not an enum, so each value is its literal text. Changing the text of a
 * value changes what any comparison or stored record against it matches.
 */
public class JobAppState {
    public static final String WITHDRAWN = "WITHDRAWN";

    /*
        The JobApplication object is created in the local database directly by the local user 
        when applying to a job posted by a worker
     */
    public static final String LOCAL_JOBAPPLY = "LOCAL_JOBAPPLY";

    /*
        The state is reached when the following criteria are fulfilled:
            * Employer viewed the applicant's profile 
            * Likes the applicant's profile 
            * Sends the applicant an offer message 
     */
    public static final String OFFERED = "OFFERED";

    /*
        This state is reached when employer offers a job to the applicant and 
        the applicant accepts the offer.
     */
    public static final String ACCEPTED = "ACCEPTED";

    public static final String COMPLETE = "COMPLETE";

    /*
        The state is reached when the following criteria are fulfilled:
            * Worker applied for a job  
            * Employer viewed the worker's resume/applicant's profile 
     */
    public static final String APPLIED = "APPLIED";
    public static final String CANCELLED = "CANCELLED";
}
