package com.brivozo.tabshramik1.dto;

import java.util.List;

/**
 * Package-private, so only code in this package can name the type.
 */
class ApplicantDTO {

    public String username;
    public String name;
    public String mobileNumber; // SHOULD'T RENAME
    public String state;
    public String gender;
    public String profileURL; // SHOULD'T RENAME
    public long modifiedDate;
    public AddressDTO address;
    public int id;
    List<SubskillMappingDTO> skills;
}
