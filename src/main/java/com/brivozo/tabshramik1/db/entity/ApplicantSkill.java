/*
 * Room row linking an applicant to a skill; each pair appears at most once.
 */
package com.brivozo.tabshramik1.db.entity;

import androidx.room.Entity;

@Entity(tableName = "ApplicantSkill", primaryKeys = {"applicantId", "skillId"})
public class ApplicantSkill {
    public int applicantId;
    public int skillId;
    public String name;
    public int expInMonths;
}
