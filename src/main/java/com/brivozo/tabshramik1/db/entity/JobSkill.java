/*
 * Room row for one skill a job requires, keyed by job id and skill id; Room fills its public
 * fields directly.
 */
package com.brivozo.tabshramik1.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.io.Serializable;

@Entity(tableName = "JobSkill", primaryKeys = {"jobId", "skillId"})
public class JobSkill implements Serializable {
    @NonNull
    public String jobId;
    public int skillId;
    public String name;
    public int expInMonths;
}
