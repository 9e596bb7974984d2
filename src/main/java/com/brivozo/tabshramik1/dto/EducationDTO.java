/*
 * An education level with its sub-educations and an Integer hierarchy that may be null.
 */
package com.brivozo.tabshramik1.dto;

import java.io.Serializable;
import java.util.List;

public class EducationDTO implements Serializable {

    public int id;
    public String name;

    public List<SubEducationDTO> subEducations;

    public  Integer hierarchy;
}
