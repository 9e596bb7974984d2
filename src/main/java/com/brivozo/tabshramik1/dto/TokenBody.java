/*
 * Wraps a single token string, with no other fields or logic.
 */
package com.brivozo.tabshramik1.dto;

public class TokenBody {
    public String token;
}
