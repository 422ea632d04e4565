/*
 * Carries a search payload together with separate states for the contact, group and message
 * searches, plus an int code for the contact search. The three statuses start as null, and init
 * sets all of them to LOADING in one chained assignment. Every setter returns this, so a result
 * can be built in one chain, as in value(list).init().setContactSearchResult(status).
 */
package com.qualatec.im.search.model;

import com.qualatec.baselib.common.Status;

public class SearchThreeResult<T> {

    private Status contactSearchResult;
    /**
     * Stays 0 until setContactSearchResultCode is called; the group and message searches have no
     * matching code.
     */
    private int contactSearchResultCode;

    private Status groupSearchResult;

    private Status messageSearchResult;

    /**
     * Public as well as settable through setData, so it can be changed outside the chaining
     * setters.
     */
    public T data;

    public SearchThreeResult(T data) {
        this.data = data;
    }

    public SearchThreeResult<T> init() {
        contactSearchResult = groupSearchResult = messageSearchResult = Status.LOADING;
        return this;
    }

    /**
     * Does not call init, so all three statuses stay null; chain init() to start them as LOADING.
     */
    public static <T> SearchThreeResult<T> value(T data) {
        return new SearchThreeResult<>(data);
    }

    public Status getContactSearchResult() {
        return contactSearchResult;
    }

    public int getContactSearchResultCode() {
        return contactSearchResultCode;
    }

    public Status getGroupSearchResult() {
        return groupSearchResult;
    }

    public Status getMessageSearchResult() {
        return messageSearchResult;
    }

    public SearchThreeResult<T> setContactSearchResult(Status contactSearchResult) {
        this.contactSearchResult = contactSearchResult;
        return this;
    }

    public SearchThreeResult<T> setContactSearchResultCode(int contactSearchResultCode) {
        this.contactSearchResultCode = contactSearchResultCode;
        return this;
    }

    public SearchThreeResult<T> setData(T data) {
        this.data = data;
        return this;
    }

    public SearchThreeResult<T> setGroupSearchResult(Status groupSearchResult) {
        this.groupSearchResult = groupSearchResult;
        return this;
    }

    public SearchThreeResult<T> setMessageSearchResult(Status messageSearchResult) {
        this.messageSearchResult = messageSearchResult;
        return this;
    }
}
