/*
 * Single-field reply that holds the code as a String, so any leading zeros are kept.
 */
package com.telnofen.gongdoocar.entity;

/**
 * The verification code the server sent to a mobile number.
 */
public class RegisterVerifyCode {
    private String Code;

    public String getCode() {
        return Code;
    }
}
