/*
 * Carries a mobile number and a one-time password, both held as long values.
 */
package com.brivozo.tabshramik1.dto;

public class LoginDTO {

    public long mobile;
    public long otp;

}
