/*
 * Room result that pairs a JobApplication with every JAppSkill sharing its jobAppId; it is
 * Serializable so it can be passed as one object.
 */
package com.brivozo.tabshramik1.db;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.brivozo.tabshramik1.db.entity.JAppSkill;

import java.io.Serializable;
import java.util.List;

public class JobApplicationWithSkill implements Serializable {
    @Embedded
    public JobApplication jobApp;
    @Relation(parentColumn = "jobAppId", entityColumn = "jobAppId")
    public List<JAppSkill> skills;


}
