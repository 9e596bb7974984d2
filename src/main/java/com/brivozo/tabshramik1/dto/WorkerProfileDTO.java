/*
 * A worker's profile as KamyappMapper.mapWorkerProfileToDTO builds it: name, gender, address,
 * skills and education details.
 */
package com.brivozo.tabshramik1.dto;

import java.util.List;

public class WorkerProfileDTO {
    public String name;
    public String gender;
    public AddressDTO address;
    public String profileURL; // SHOULD'T RENAME THIS
    public List<SubskillMappingDTO> skills;

    public String state;

    public String eduString;
    public String course;
    public String university;
    public String passingYear;
    public EducationDTO userEducation;
    public SubEducationDTO userSubEducation;

    /**
     * Creates the address up front, so the mapper can set its street and pincode fields without a
     * null check.
     */
    public WorkerProfileDTO(){
        address = new AddressDTO();
    }

    /**
     * Prints name, gender, address and profile URL only. It calls address.toString directly, so it
     * relies on the address the constructor created staying non-null.
     */
    @Override
    public String toString() {
        return "WorkerProfileDTO{" +
                "name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", address=" + address.toString() +
                ", profileURL='" + profileURL + '\'' +
                '}';
    }
}
