/*
 * Holds a street address in two lines plus a numeric pincode, and joins whichever parts are set
 * into one comma-separated line.
 */
package com.brivozo.tabshramik1.dto;

import com.brivozo.tabshramik1.utils.StringUtil;

import java.io.Serializable;

public class AddressDTO implements Serializable {
    public String street1;
    public String street2;
    public int pincode;


    /**
     * Starts from street1 as it is, appends street2 only when StringUtil.isEmpty reports it
     * non-empty, and treats a pincode of 0 as absent; e.g. street1 "A", street2 "B", pincode
     * 560001 gives "A, B, 560001".
     */
    public String concatenatedAddress() {
        String addressOneline = street1;
        if (!StringUtil.isEmpty(street2)) {
            addressOneline += ", " + street2;
        }
        if (pincode != 0) {
            // When nothing came before, the pincode stands alone, so the line never starts with a
            // comma.
            if (StringUtil.isEmpty(addressOneline)) {
                addressOneline = "" + pincode;
            } else {
                addressOneline += ", " + pincode;
            }
        }
        return addressOneline;
    }

    @Override
    public String toString() {
        return "AddressDTO{" +
                "street1='" + street1 + '\'' +
                ", street2='" + street2 + '\'' +
                ", pincode=" + pincode +
                '}';
    }
}
