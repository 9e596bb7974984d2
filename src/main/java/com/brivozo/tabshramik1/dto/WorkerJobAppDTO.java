package com.brivozo.tabshramik1.dto;

/**
 * mapToJobApplicationWithSkill requires job and job.createdBy to be non-null.
 */
public class WorkerJobAppDTO {

    public int id;
    public ShramikJobDTO job;
    public long modifiedDate;
    public String state;

}
