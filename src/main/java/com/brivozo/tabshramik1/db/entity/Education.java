package com.brivozo.tabshramik1.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An education level from the server's list. Also kept in the worker profile through Gson.
 */
@Entity(tableName = "education")
public class Education {
    @PrimaryKey
    private int id;
    private String name;
    private Integer hierarchy;

    public Education(int id, String name, Integer hierarchy) {
        this.id = id;
        this.name = name;
        this.hierarchy = hierarchy;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getHierarchy() {
        return hierarchy;
    }

    /**
     * The name, as shown in the spinners.
     */
    @Override
    public String toString() {
        return name;
    }
}
