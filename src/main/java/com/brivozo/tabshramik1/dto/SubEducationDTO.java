/*
 * A sub-education with an int id, a name and an int creator id.
 */
package com.brivozo.tabshramik1.dto;

import java.io.Serializable;

public class SubEducationDTO implements Serializable {

    public int id;
    public String name;
    public int createdBy;

}
