/*
 * Room data access for skill categories: add or replace a category, delete one by key, and watch
 * the list of categories with their skills.
 */
package com.brivozo.tabshramik1.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.brivozo.tabshramik1.db.entity.Category;
import com.brivozo.tabshramik1.db.entity.CategoryWithSkills;

import java.util.List;

@Dao
public interface CategoryDao {

    /**
     * A category whose id already exists overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCategory(Category category);

    /**
     * Returns the number of rows deleted.
     */
    @Delete
    int deleteCategory(Category category);

    /**
     * Categories and their skills are read inside one transaction, so the two lists match.
     */
    @Transaction
    @Query("SELECT * FROM category")
    LiveData<List<CategoryWithSkills>> getCategoriesWithSkills();
}
