/*
 * Holds the org code key name and a default org code literal.
 */
package com.qualatec.protocol.consts;

public class OrgExtras {

    public static final String STR_ORG_CODE = "ORGCODE";

    public static final String DEFAULT_ORG_CODE = "RAUC9MVR";
}
