/*
 * Request body carrying one boolean, ignoreConflict, and no other fields or logic.
 */
package com.brivozo.tabshramik1.dto;

public class AcceptDTO {

    public boolean ignoreConflict;

}
