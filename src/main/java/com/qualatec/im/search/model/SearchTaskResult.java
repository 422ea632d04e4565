/*
 * Pairs a search payload with a loading Status for each of four sources: contacts, groups,
 * messages and broadcasts. init() marks all four as LOADING, and each source then reports through
 * setSearchResult, picking its slot by a TAG_FROM code. The setters return this so calls can be
 * chained. Before init() runs, every status is null.
 */
package com.qualatec.im.search.model;

import androidx.annotation.IntDef;

import com.qualatec.baselib.common.Status;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SearchTaskResult<T> {

    /**
     * Factory that wraps data without initialising the statuses; chain init() to get LOADING for
     * each source.
     */
    public static <T> SearchTaskResult<T> value(T data) {
        return new SearchTaskResult<>(data);
    }

    public SearchTaskResult(T data) {
        this.data = data;
    }

    public T data;
    /**
     * Statuses stay null until init() or setSearchResult assigns them.
     */
    private Status contactSearchResult;
    private Status groupSearchResult;
    private Status messageSearchResult;
    private Status broadcastSearchResult;
    /**
     * Kept apart from the Status slots so a contact search can report a numeric code as well.
     */
    private int contactSearchResultCode;

    public SearchTaskResult<T> init() {
        this.contactSearchResult = Status.LOADING;
        this.groupSearchResult = Status.LOADING;
        this.messageSearchResult = Status.LOADING;
        broadcastSearchResult = Status.LOADING;
        return this;
    }

    /**
     * FROM_OFFICIAL_ACCOUNT (5) has no slot, so it and any unknown code return null.
     */
    public Status getSearchResult(@TAG_FROM int from) {
        switch (from) {
            case TAG_FROM.FROM_MESSAGE:
                return messageSearchResult;
            case TAG_FROM.FROM_CONTACT:
                return contactSearchResult;
            case TAG_FROM.FROM_BROADCAST:
                return broadcastSearchResult;
            case TAG_FROM.FROM_GROUP:
                return groupSearchResult;

        }
        return null;
    }

    public SearchTaskResult<T> setContactSearchResultCode(int contactSearchResultCode) {
        this.contactSearchResultCode = contactSearchResultCode;
        return this;
    }

    public int getContactSearchResultCode() {
        return contactSearchResultCode;
    }

    /**
     * 设置搜索结果，并向外暴露本对象
     */
    public SearchTaskResult<T> setSearchResult(Status result, @TAG_FROM int from) {
        // A code with no matching case, such as FROM_OFFICIAL_ACCOUNT, changes nothing and still
        // returns this.
        switch (from) {
            case TAG_FROM.FROM_MESSAGE:
                this.messageSearchResult = result;
                break;
            case TAG_FROM.FROM_CONTACT:
                this.contactSearchResult = result;
                break;
            case TAG_FROM.FROM_BROADCAST:
                this.broadcastSearchResult = result;
                break;
            case TAG_FROM.FROM_GROUP:
                this.groupSearchResult = result;
                break;
        }
        return this;
    }

    public SearchTaskResult<T> setData(T data) {
        this.data = data;
        return this;
    }

    /**
     * Source codes 1 to 5. Only codes 1 to 4 map to a stored status.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TAG_FROM.FROM_MESSAGE, TAG_FROM.FROM_CONTACT, TAG_FROM.FROM_GROUP, TAG_FROM.FROM_OFFICIAL_ACCOUNT, TAG_FROM.FROM_BROADCAST})
    public @interface TAG_FROM {
        int FROM_CONTACT = 1;
        int FROM_GROUP = 2;
        int FROM_MESSAGE = 3;
        int FROM_BROADCAST = 4;
        int FROM_OFFICIAL_ACCOUNT = 5;

    }
}
