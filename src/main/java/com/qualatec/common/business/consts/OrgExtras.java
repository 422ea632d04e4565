/*
 * Holds the key under which an organization code is passed between screens.
 */
package com.qualatec.common.business.consts;

public class OrgExtras {
    public static final String STR_ORG_CODE = "ORGCODE";
}
