/*
 * Room result pairing one category row with the skill rows whose categoryId equals its id.
 */
package com.brivozo.tabshramik1.db.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class CategoryWithSkills {
    @Embedded
    public Category category;
    @Relation(parentColumn = "id", entityColumn = "categoryId")
    public List<Skill> skills;
}
