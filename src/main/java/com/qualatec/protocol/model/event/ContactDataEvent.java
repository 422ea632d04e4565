package com.qualatec.protocol.model.event;

/**
 * Posted when a contact's display name changes (a remark or nickname edit), so that lists showing
 * the contact can refresh the name of that user.
 */
public class ContactDataEvent {
    private final String userId;
    private final String name;

    public ContactDataEvent(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
