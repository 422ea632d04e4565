/*
 * Pairs one id with an integer status code; no status values are defined here.
 */
package com.qualatec.imkit.model;

public class AddMemberResult {
    public String id;

    public int status;
}
