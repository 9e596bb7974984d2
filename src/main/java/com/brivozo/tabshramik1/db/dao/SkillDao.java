/*
 * Room data access for skills: insert or replace, update by key, watch all skills, read a
 * category's skills, and delete by category or by id.
 */
package com.brivozo.tabshramik1.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.brivozo.tabshramik1.db.entity.Skill;

import java.util.List;

@Dao
public interface SkillDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSkill(Skill skill);

    /**
     * The row is found by the skill's id; if no row has it, nothing changes.
     */
    @Update
    void updateSkill(Skill skill);

    @Query("SELECT * FROM skill")
    LiveData<List<Skill>> getAllSkills();

    /**
     * Returns a plain list, run at once on the calling thread, not an observed result.
     */
    @Query("SELECT * FROM skill WHERE categoryId = :catId")
    List<Skill> getSkillsForCatId(int catId);

    @Query("DELETE FROM skill WHERE categoryId = :catId")
    void deleteSkillsForCategoryId(int catId);

    @Query("DELETE FROM skill WHERE id = :id")
    void deleteSkillForId(int id);
}
