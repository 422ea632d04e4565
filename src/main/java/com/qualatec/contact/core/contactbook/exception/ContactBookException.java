/*
 * A checked exception whose message comes from a ContactBookError. The error's code is not kept.
 */
package com.qualatec.contact.core.contactbook.exception;

import androidx.annotation.NonNull;

public class ContactBookException extends Exception {
    public ContactBookException(ContactBookError contactBookError) {
        super(contactBookError.getMessage());
    }

    @NonNull
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
