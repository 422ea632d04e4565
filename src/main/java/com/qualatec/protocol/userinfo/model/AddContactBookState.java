package com.qualatec.protocol.userinfo.model;

/**
 * Where the app stands in writing contacts into the phone's address book: from START to COMPLETE
 * the contact sync is held back, so that it does not react to the app's own writes.
 */
public enum AddContactBookState {
    ADD_CONTACT_BOOK_STATE_START,
    ADD_CONTACT_BOOK_STATE_COMPLETE
}
