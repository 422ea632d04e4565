/*
 * Declares one abstract handler for an I/O failure and one for a Gson JSON syntax failure.
 * Subclasses must implement both.
 */
package com.qualatec.protocol.contacts.callback;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public abstract class ContactNameExceptionCallback {
    public abstract void onIOException(IOException e);

    public abstract void onJSONException(JsonSyntaxException e);
}
