/*
 * Holds one job as a Room row in the "job" table and as a Serializable object, so the same
 * instance can be stored locally and passed whole. Its key is the text id. Most columns are
 * private and reached through getters and setters. The job name is set only through the
 * constructor, and modifiedDate and gender are public fields.
 */
package com.brivozo.tabshramik1.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * An employer's job. The field names are also the JSON keys of the server's job.
 */
@Entity(tableName = "job")
public class ShramikJob implements Serializable {
    /**
     * The key column cannot be null, so setId must be called before this object is inserted.
     */
    @PrimaryKey @NonNull
    private String id;
    private String jobName;
    private String rate;
    private String jobDesc;
    private String location;
    private String state;
    private String address;
    private int noOfPeople;
    private String pincode;
    private String city;
    private String area;
    /**
     * Kept as a float and not worked out here; it holds whatever value was last set.
     */
    private float distance;
    private String startDate;
    /**
     * Public, with no getter or setter, so it is read and written directly.
     */
    public long modifiedDate;
    /**
     * Has a setter but no getter, so it is read as the public field.
     */
    public String gender;

    /**
     * The only constructor; jobName has no setter, so the name cannot change after construction
     * and every other column starts at its Java default until set.
     */
    public ShramikJob(String jobName) {
        this.jobName = jobName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobName() {
        return jobName;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getNoOfPeople() {
        return noOfPeople;
    }

    public void setNoOfPeople(int noOfPeople) {
        this.noOfPeople = noOfPeople;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
