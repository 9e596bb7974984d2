/*
 * Holds the fields of a job posting. KamyappMapper.mapToJobRequestDTO fills it from a stored job.
 * Rate, head count and start date are kept as strings, while pincode is an Integer that the mapper
 * sets to 0 when none is stored.
 */
package com.brivozo.tabshramik1.dto;

import java.io.Serializable;
import java.util.List;

public class JobRequestDTO implements Serializable {

    public String jobName;
    public String jobDesc;
    public String address;
    public Integer pincode;
    public String rate;
    public String noOfPeople;
    public String startDate;
    public String gender;
    public List<SubskillDTO> selectedJobSubSkills;
    public List<SubskillMappingDTO> skills;
    public String state;
    public EducationDTO jobEducation;

    /**
     * Leaves out gender, skills and jobEducation. String.valueOf prints a null skill list as
     * "null" instead of throwing.
     */
    @Override
    public String toString() {
        return "JobRequestDTO{" +
                "jobName='" + jobName + '\'' +
                ", jobDesc='" + jobDesc + '\'' +
                ", address='" + address + '\'' +
                ", rate='" + rate + '\'' +
                ", noOfPeople='" + noOfPeople + '\'' +
                ", startDate='" + startDate + '\'' +
                ", selectedJobSubSkills=" + String.valueOf(selectedJobSubSkills) + '\'' +
                ", pincode='" + pincode + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
