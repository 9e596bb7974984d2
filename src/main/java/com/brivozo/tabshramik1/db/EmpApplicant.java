package com.brivozo.tabshramik1.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One application to an employer's job, with the applicant's details. id is the application id.
 */
@Entity(tableName = "job_applicant")
public class EmpApplicant implements Serializable {
    @PrimaryKey
    public int id;
    public String jobId;
    public int userId;
    public String username;
    public String name;
    public String mobileNumber;
    public String state;
    public String gender;
    public String profileURL;
    public String address;
    public float distance;
    public long modifiedDate;

    public String getName() {
        return name;
    }
}
