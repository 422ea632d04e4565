/*
 * Holds one verification token as a public field, without accessors.
 */
package com.qualatec.im.login.entity;

public class VerifyResult {
    public String verification_token;
}
