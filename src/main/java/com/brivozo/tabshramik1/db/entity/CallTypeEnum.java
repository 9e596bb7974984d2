/*
 * The call kinds; ApplicantCall stores the constant's name as text.
 */
package com.brivozo.tabshramik1.db.entity;

public enum CallTypeEnum {
    INCOMING, OUTGOING, MISSED
}
