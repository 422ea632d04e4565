/*
 * Four constants of a closed set, compared by identity, with no fields or behaviour.
 */
package com.qualatec.common.business.contacts.model.call;

public enum CallFrom {
    CallLog, GroupChat, Calling, MainPage;
}
