/*
 * Room entity for one row of the JobApplication table, which the DAO reads from a cursor and
 * writes back with INSERT OR REPLACE; the DAO uses public fields directly and reaches private ones
 * through their getters and setters.
 */
package com.brivozo.tabshramik1.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A worker's application to a job, with the job's and the employer's details.
 */
@Entity(tableName = "JobApplication")
public class JobApplication implements Serializable {
    /**
     * Mapped to column jobAppId, the primary key; the constructor leaves it null, so setId must be
     * called before insert because the column is NOT NULL.
     */
    @PrimaryKey @NonNull @ColumnInfo(name = "jobAppId")
    private String id;
    private String name;
    private String jobId;
    private String description;
    private String location;
    private String rate;
    private String state;
    /**
     * The DAO binds and reads this field directly rather than through its accessors.
     */
    public long modifiedDate;
    /**
     * Epoch milliseconds.
     */
    public long startDate;
    /**
     * Stored in a REAL column; the DAO widens it to double when binding.
     */
    private float distance;
    public String empMobileNumber;
    private String empProfileURL;
    private String empName;
    /**
     * Every list query in the DAO orders rows by this value, oldest first.
     */
    public long appliedTimeStamp;
    /**
     * getFulfilledAndOngoingJobs keeps only rows whose value is the text 3; a null value never
     * matches.
     */
    public String finalState;

    /**
     * The only constructor, so the DAO passes the name column here and sets every other column
     * afterwards.
     */
    public JobApplication(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getEmpMobileNumber() {
        return empMobileNumber;
    }

    public void setEmpMobileNumber(String empMobileNumber) {
        this.empMobileNumber = empMobileNumber;
    }

    public String getEmpProfileURL() {
        return empProfileURL;
    }

    public void setEmpProfileURL(String empProfileURL) {
        this.empProfileURL = empProfileURL;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }
}
