/*
 * Holds a skill category as an immutable Room row, with all fields set once through the
 * constructor.
 */
package com.brivozo.tabshramik1.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A skill category the worker has added to the profile.
 */
@Entity(tableName = "category")
public class Category {
    @PrimaryKey
    private int id;
    private String name;
    private int createdBy;

    public Category(int id, String name, int createdBy) {
        this.id = id;
        this.name = name;
        this.createdBy = createdBy;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCreatedBy() {
        return createdBy;
    }
}
