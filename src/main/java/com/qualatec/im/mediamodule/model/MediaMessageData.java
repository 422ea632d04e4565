/*
 * One row of the media list: either a date header or a media item wrapping an IM Message. The row
 * carries the year and month that group rows under headers, plus the selection and star flags that
 * the list and the edit actions change in place.
 */
package com.qualatec.im.mediamodule.model;

import androidx.annotation.Nullable;

import io.rong.imlib.model.Message;

import java.util.Objects;

public class MediaMessageData {
    private boolean isSelected;
    private int type;
    private int year;
    private int month;
    private Message message;
    private int filePage;
    private boolean isStarMessage;

    /**
     * Equality is plain object identity, so removing a row from a list removes only that exact
     * instance.
     */
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }

    /**
     * The hash mixes the message with the selection flag, so it changes whenever the row is
     * selected or cleared.
     */
    public int hashCode() {
        return Objects.hash(message, isSelected);
    }

    public int getFilePage() {
        return this.filePage;
    }

    public Message getMessage() {
        return this.message;
    }

    public int getMonth() {
        return this.month;
    }

    public int getType() {
        return this.type;
    }

    public int getYear() {
        return this.year;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public boolean isStarMessage() {
        return this.isStarMessage;
    }

    public void setFilePage(int filePage) {
        this.filePage = filePage;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStarMessage(boolean isStarMessage) {
        this.isStarMessage = isStarMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
