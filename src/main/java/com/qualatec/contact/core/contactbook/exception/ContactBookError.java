/*
 * Lists contact-book error kinds, each pairing a message with a numeric code. There is one
 * constant, with code 10002.
 */
package com.qualatec.contact.core.contactbook.exception;

public enum ContactBookError {
    COPY_ON_WRITE_LIST_SORT_BY_COLLECTIONS("CopyOnWriteList sort by collections", 10002);

    String message;
    int code;

    ContactBookError(String s, int i) {
        message = s;
        code = i;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Builds a new array on each call, so a caller changing it affects no one else.
     */
    public static ContactBookError[] allErrors() {
        return new ContactBookError[]{COPY_ON_WRITE_LIST_SORT_BY_COLLECTIONS};
    }
}
