/*
 * Room row for one sub-education, keyed by id and linked to its parent education through edu_id,
 * the column EducationWithSub joins on.
 */
package com.brivozo.tabshramik1.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A subject or stream under the education with id edu_id.
 */
@Entity(tableName = "sub_education")
public class SubEducation {
    @PrimaryKey
    private int id;
    private String name;
    private int createdBy;
    /**
     * The constructor leaves this at 0, so setEdu_id has to fill it before storing. Otherwise the
     * row only matches an education whose id is 0.
     */
    private int edu_id;

    public SubEducation(int id, String name, int createdBy) {
        this.id = id;
        this.name = name;
        this.createdBy = createdBy;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public int getEdu_id() {
        return edu_id;
    }

    public void setEdu_id(int edu_id) {
        this.edu_id = edu_id;
    }

    /**
     * The name, as shown in the spinners.
     */
    @Override
    public String toString() {
        return name;
    }
}
