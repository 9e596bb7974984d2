/*
 * Room access to the education and sub_education tables. Varargs inserts replace any row that has
 * the same primary key, and each whole table can be watched as LiveData.
 */
package com.brivozo.tabshramik1.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brivozo.tabshramik1.db.entity.Education;
import com.brivozo.tabshramik1.db.entity.SubEducation;

import java.util.List;

@Dao
public interface EducationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEducations(Education... educations);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSubEducations(SubEducation... subEducations);

    @Query("SELECT * FROM education")
    LiveData<List<Education>> getEducations();

    /**
     * Returns every sub_education row, with no filtering by edu_id.
     */
    @Query("SELECT * FROM sub_education")
    LiveData<List<SubEducation>> getSubEducations();
}
