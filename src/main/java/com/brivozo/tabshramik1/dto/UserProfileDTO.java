/*
 * A worker profile with an added string id; it inherits every WorkerProfileDTO field and the
 * constructor that creates the address.
 */
package com.brivozo.tabshramik1.dto;

public class UserProfileDTO extends WorkerProfileDTO {

    public  String id;

}
