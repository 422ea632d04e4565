/*
 * Holds an emoji string, a list of byte poll options and a millisecond timestamp, which Gson
 * writes under the JSON keys "e", "p" and "ts". encode turns the object into JSON and fromJson
 * reads it back, falling back to an empty value when parsing throws. The timestamp is stamped at
 * construction and is replaced only when the emoji changes.
 */
package com.qualatec.baselib.common.model;

import app.util.GsonUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MessageExpansionValue {

    @SerializedName("e")
    private String mBeltaTiaEmoji;
    @SerializedName("p")
    private ArrayList<Byte> mPollOptions;
    @SerializedName("ts")
    private long mTimestamp = 0L;

    public MessageExpansionValue(String beltaTiaEmoji, ArrayList<Byte> pollOptions) {
        mBeltaTiaEmoji = beltaTiaEmoji;
        mPollOptions = pollOptions;
        setTimestamp();
    }

    public static MessageExpansionValue fromJson(String json) {
        MessageExpansionValue messageExpansionValue;
        try {
            messageExpansionValue = GsonUtils.fromJson(json, MessageExpansionValue.class);
        } catch (Exception e) {
            // The fallback goes through the constructor, so it carries the current time as its
            // timestamp.
            messageExpansionValue = new MessageExpansionValue("", new ArrayList<>());
        }
        return messageExpansionValue;
    }

    private void setTimestamp() {
        // A timestamp that is already set is kept, so setPollOptions does not change the time
        // stamped by the constructor; it only stamps a value whose "ts" was zero or absent in the
        // parsed JSON.
        if (mTimestamp > 0) {
            return;
        }

        mTimestamp = System.currentTimeMillis();
    }

    public String encode() {
        return GsonUtils.toJson(this);
    }

    public List<Byte> getPollOptions() {
        // Callers get a new empty list for null or empty input rather than null; a non-empty
        // result is the held list itself, so edits to it change this object.
        if (mPollOptions == null || mPollOptions.isEmpty()) {
            return new ArrayList<>();
        }
        return mPollOptions;
    }

    public void setPollOptions(ArrayList<Byte> pollOptions) {
        mPollOptions = pollOptions;
        setTimestamp();
    }

    public void setBeltaTiaEmoji(String beltaTiaEmoji) {
        mBeltaTiaEmoji = beltaTiaEmoji;
        // Clearing the timestamp first makes setTimestamp record the current time.
        mTimestamp = 0;
        setTimestamp();
    }

    public String getBeltaTiaEmoji() {
        return mBeltaTiaEmoji;
    }

    public long getTimeStamp() {
        return mTimestamp;
    }
}
