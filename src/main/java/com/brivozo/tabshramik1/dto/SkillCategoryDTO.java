/*
 * A skill category whose id and creator arrive as strings; mapToCategory parses both.
 */
package com.brivozo.tabshramik1.dto;

import java.io.Serializable;

public class SkillCategoryDTO implements Serializable {

    public String id;
    public String name;
    public String createdBy;

}
