/*
 * Room row for one skill, keyed by its id alone, carrying a selection flag and an experience value
 * that can be changed. The constructor fixes id, category, name and experience. selected starts
 * false until setSelected changes it.
 */
package com.brivozo.tabshramik1.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A skill (sub-skill of a category) in the worker's profile. experience is in months.
 */
@Entity(tableName = "skill")
public class Skill {
    @PrimaryKey
    private int id;
    private int categoryId;
    private String name;
    private int experience;
    private boolean selected;

    public Skill(int id, int categoryId, String name, int experience) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.experience = experience;
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
