package com.brivozo.tabshramik1.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.io.Serializable;

/**
 * The education a job asks for. id is the education's id; a job has at most one, so jobId is the
 * key.
 */
@Entity(tableName = "job_education", primaryKeys = {"jobId"})
public class JobEducation implements Serializable {
    private int id;
    @NonNull
    private String jobId;
    private String name;
    private Integer hierarchy;

    public JobEducation(int id, String jobId, String name, Integer hierarchy) {
        this.id = id;
        this.jobId = jobId;
        this.name = name;
        this.hierarchy = hierarchy;
    }

    public int getId() {
        return id;
    }

    public String getJobId() {
        return jobId;
    }

    public String getName() {
        return name;
    }

    public Integer getHierarchy() {
        return hierarchy;
    }
}
