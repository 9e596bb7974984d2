/*
 * Holder for one job's fields, filled through public assignment, with getters for some of them.
 * The nested skill list, education and poster objects are part of the object graph, so serializing
 * a job also serializes them and fails if any is not Serializable.
 */
package com.brivozo.tabshramik1.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A job as the server sends it. createdBy is the employer who posted it.
 */
public class ShramikJobDTO implements Serializable {
    public String id;
    public String jobName;
    public String jobDesc;
    public String location;
    public String rate;
    public String state;
    public long modifiedDate;
    public String address;
    /**
     * Kept as the text received; nothing in this class parses it.
     */
    public String startDate;
    public int noOfPeople;
    public String pincode;
    public float distance;
    public String area;
    public String city;
    public String gender;
    /**
     * Counts keyed by a string label. Nothing initializes the map, so it is null unless it was
     * set.
     */
    public Map<String, Integer> stats;
    public List<SubskillMappingDTO> skills;
    public EducationDTO jobEducation;
    public ApplicantDTO createdBy;

    public String getId() {
        return id;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public String getRate() {
        return rate;
    }

    public String getStartDate() {
        return startDate;
    }

    public float getDistance() {
        return distance;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Returns the skills field under another name. The list is not copied, so callers share it
     * with this object.
     */
    public List<SubskillMappingDTO> getSubskills() {
        return skills;
    }

    public EducationDTO getJobEducation() {
        return jobEducation;
    }

    public ApplicantDTO getCreatedBy() {
        return createdBy;
    }
}
