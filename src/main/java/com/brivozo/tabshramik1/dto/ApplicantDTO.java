package com.brivozo.tabshramik1.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the server sends it: the applicant of a job application, or the employer who posted
 * a job.
 */
public class ApplicantDTO implements Serializable {

    public String username;
    public String name;
    public String mobileNumber; // SHOULD'T RENAME
    public String state;
    public String gender;
    public String profileURL; // SHOULD'T RENAME
    public long modifiedDate;
    public AddressDTO address;
    public int id;
    List<SubskillMappingDTO> skills;

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getProfileURL() {
        return profileURL;
    }
}
