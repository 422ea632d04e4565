package com.qualatec.imkit.model;

/**
 * The body of the server's answer to GroupService.getGroupName. Nothing reads a field of it, so it
 * carries none of its own.
 */
public class GroupNameResult {
}
