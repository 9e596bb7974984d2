/*
 * Read-only view that Room assembles from one ShramikJob row plus the rows of three other tables
 * whose jobId equals that job's id column.
 */
package com.brivozo.tabshramik1.db;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.brivozo.tabshramik1.db.entity.JobEducation;
import com.brivozo.tabshramik1.db.entity.JobSkill;

import java.io.Serializable;
import java.util.List;

/**
 * A job with its stats, skills and (at most one) education.
 */
public class EmpJob implements Serializable {
    /**
     * The job's columns are flattened into this object, which is where the parentColumn id below
     * is looked up.
     */
    @Embedded
    public ShramikJob job;
    @Relation(parentColumn = "id", entityColumn = "jobId")
    public List<JobStat> stats;
    @Relation(parentColumn = "id", entityColumn = "jobId")
    public List<JobSkill> skills;
    /**
     * Held as one object, not a list, so only one matching row can be kept.
     */
    @Relation(parentColumn = "id", entityColumn = "jobId")
    public JobEducation education;
}
