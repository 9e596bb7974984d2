/*
 * Carries only a mobile number, held as a long value.
 */
package com.brivozo.tabshramik1.dto;

public class OTPRequest {

    public long mobile;
}
