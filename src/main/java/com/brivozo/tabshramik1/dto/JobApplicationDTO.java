/*
 * Holds an application's id, job id, distance and comment, with no logic.
 */
package com.brivozo.tabshramik1.dto;

public class JobApplicationDTO {

    public int id;
    public int jobId;
    public float distance;
    public String comment;

}
