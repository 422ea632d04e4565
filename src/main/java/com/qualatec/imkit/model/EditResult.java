package com.qualatec.imkit.model;

/**
 * The body of the server's answer to a profile edit (editProfileLogo). Callers only look at the
 * status of the Resource around it, so it carries no fields of its own.
 */
public class EditResult {
}
