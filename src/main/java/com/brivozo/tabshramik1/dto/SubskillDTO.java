/*
 * A sub-skill with a string id and its category, plus an isSelected flag that mapToSubSkillDTO
 * sets true.
 */
package com.brivozo.tabshramik1.dto;

import java.io.Serializable;

public class SubskillDTO implements Serializable{

    public String id;
    public String name;
    public String createdBy;
    public SkillCategoryDTO skillCategory;
    public boolean isSelected;
}
