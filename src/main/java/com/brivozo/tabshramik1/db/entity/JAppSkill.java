/*
 * Room row for one skill that a job application requires. The key is the pair of application id
 * and skill id, so storing the same skill twice for one application hits the same key. The
 * constructor sets every column, and the getters only read them.
 */
package com.brivozo.tabshramik1.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.io.Serializable;

/**
 * A skill that the job of a worker's application asks for.
 */
@Entity(tableName = "JAppSkill", primaryKeys = {"jobAppId", "skillId"})
public class JAppSkill implements Serializable {
    // A plain column outside the primary key, so nothing here stops two rows from holding the same
    // value.
    private int id;
    @NonNull
    private String jobAppId;
    private int skillId;
    private String name;
    private int expInMonths;

    public JAppSkill(int id, String jobAppId, int skillId, String name, int expInMonths) {
        this.id = id;
        this.jobAppId = jobAppId;
        this.skillId = skillId;
        this.name = name;
        this.expInMonths = expInMonths;
    }

    public int getId() {
        return id;
    }

    public String getJobAppId() {
        return jobAppId;
    }

    public int getSkillId() {
        return skillId;
    }

    public String getName() {
        return name;
    }

    public int getExpInMonths() {
        return expInMonths;
    }
}
