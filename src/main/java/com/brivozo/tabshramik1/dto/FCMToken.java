package com.brivozo.tabshramik1.dto;

/**
 * Single-field wrapper around the fcmToken string.
 */
public class FCMToken {

    public String fcmToken; // SHOUD'T RENAME THIS

}
