package com.qualatec.protocol.userinfo.model;

/**
 * State of writing users into the system address book: while it runs the contact sync is held
 * back (IContactManagerService.setAddContactBookState).
 */
public enum AddContactBookState {
    ADD_CONTACT_BOOK_STATE_START,
    ADD_CONTACT_BOOK_STATE_COMPLETE
}
