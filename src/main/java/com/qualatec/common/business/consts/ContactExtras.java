/*
 * Keys and a result code for sending a contact-selection request to a screen and reading its
 * result back.
 */
package com.qualatec.common.business.consts;

public class ContactExtras {

    public static String SelectContactParam = "SelectContactParam";
    public static final int SelectContactResultCode = 100;
    public static final String ResultData = "ContactsResultData";

}
