/*
 * Room data access for a job application's skills: bulk insert or replace.
 */
package com.brivozo.tabshramik1.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.brivozo.tabshramik1.db.entity.JAppSkill;

@Dao
public interface JAppSkillDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertJAppSkills(JAppSkill... skills);
}
