/*
 * Message content tagged "BW:EventUpd" with the status flag, carrying one calendar event change.
 * It holds ids, creator, period and repeat values, begin and end, calendar id, operation type and
 * device type. encode and the byte[] constructor turn these fields into and out of UTF-8 JSON.
 * writeToParcel and the Parcel constructor do the same over a Parcel, and the two must use the
 * same field order. Decoding keeps defaults for absent keys: null for strings and 0 for numbers.
 */
package com.qualatec.ultracalendar.im.message;

import android.os.Parcel;

import app.util.Logger2;
import app.util.ParcelUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "BW:EventUpd", flag = MessageTag.STATUS)
public class BMEventChangeMessage extends MessageContent {

    private static final String TAG = "SubscribedStatusChangeMessage";

    /**
     * Android uses this creator to rebuild the message from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<BMEventChangeMessage> CREATOR = new Creator<BMEventChangeMessage>() {

        @Override
        public BMEventChangeMessage createFromParcel(Parcel source) {
            return new BMEventChangeMessage(source);
        }

        @Override
        public BMEventChangeMessage[] newArray(int size) {
            return new BMEventChangeMessage[size];
        }
    };

    public BMEventChangeMessage() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null String field is left out
            // of the JSON and stays null after decoding.
            jsonObject.put("uid", uid);
            jsonObject.put("eventId", eventId);
            jsonObject.put("creator", creator);
            jsonObject.put("period", period);
            jsonObject.put("periodType", periodType);
            jsonObject.put("periodBegin", periodBegin);
            jsonObject.put("periodEnd", periodEnd);
            jsonObject.put("repeated", repeated);
            jsonObject.put("begin", begin);
            jsonObject.put("end", end);
            jsonObject.put("calendarId", calendarId);
            jsonObject.put("opType", opType);
            jsonObject.put("deviceType", deviceType);
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }

        try {
            // UTF-8 is a charset that every Java platform must support.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed order: three strings, seven longs, one string, two ints. The Parcel constructor
        // reads them back in exactly this sequence.
        ParcelUtils.writeString(dest, uid);
        ParcelUtils.writeString(dest, eventId);
        ParcelUtils.writeString(dest, creator);
        ParcelUtils.writeLong(dest, period);
        ParcelUtils.writeLong(dest, periodType);
        ParcelUtils.writeLong(dest, periodBegin);
        ParcelUtils.writeLong(dest, periodEnd);
        ParcelUtils.writeLong(dest, repeated);
        ParcelUtils.writeLong(dest, begin);
        ParcelUtils.writeLong(dest, end);
        ParcelUtils.writeString(dest, calendarId);
        ParcelUtils.writeInt(dest, opType);
        ParcelUtils.writeInt(dest, deviceType);
    }

    public BMEventChangeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }

        try {
            // Input that is not valid JSON is logged, and every field keeps its default.
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each field is set only when its key is present. optLong and optInt also accept
            // numeric strings, so "period":"3" gives 3.
            if (jsonObject.has("uid")) {
                uid = jsonObject.optString("uid");
            }
            if (jsonObject.has("eventId")) {
                eventId = jsonObject.optString("eventId");
            }
            if (jsonObject.has("creator")) {
                creator = jsonObject.optString("creator");
            }
            if (jsonObject.has("period")) {
                period = jsonObject.optLong("period");
            }
            if (jsonObject.has("periodType")) {
                periodType = jsonObject.optLong("periodType");
            }
            if (jsonObject.has("periodBegin")) {
                periodBegin = jsonObject.optLong("periodBegin");
            }
            if (jsonObject.has("periodEnd")) {
                periodEnd = jsonObject.optLong("periodEnd");
            }
            if (jsonObject.has("repeated")) {
                repeated = jsonObject.optLong("repeated");
            }
            if (jsonObject.has("begin")) {
                begin = jsonObject.optLong("begin");
            }
            if (jsonObject.has("end")) {
                end = jsonObject.optLong("end");
            }
            if (jsonObject.has("calendarId")) {
                calendarId = jsonObject.optString("calendarId");
            }
            if (jsonObject.has("opType")) {
                opType = jsonObject.optInt("opType");
            }
            if (jsonObject.has("deviceType")) {
                deviceType = jsonObject.optInt("deviceType");
            }

        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads fields in the same order writeToParcel writes them; any change to one side must be
     * mirrored in the other.
     */
    public BMEventChangeMessage(Parcel in) {

        setUid(ParcelUtils.readString(in));

        setEventId(ParcelUtils.readString(in));

        setCreator(ParcelUtils.readString(in));

        setPeriod(ParcelUtils.readLong(in));

        setPeriodType(ParcelUtils.readLong(in));

        setPeriodBegin(ParcelUtils.readLong(in));

        setPeriodEnd(ParcelUtils.readLong(in));

        setRepeated(ParcelUtils.readLong(in));

        setBegin(ParcelUtils.readLong(in));

        setEnd(ParcelUtils.readLong(in));

        setCalendarId(ParcelUtils.readString(in));

        setOpType(ParcelUtils.readInt(in));

        setDeviceType(ParcelUtils.readInt(in));
    }

    /**
     * Each constant carries a fixed int code, 1 to 5 in declaration order, read through getValue.
     */
    public enum EventType2 {
        NEW_EVENT(1),
        UPDATE_EVENT(2),
        INVITEE_UPDATE(3),
        TIME_UPDATE(4),
        DELETE_EVENT(5);
        EventType2(int value) {
            this.value = value;
        }
        private int value;
        public int getValue() {return value;}
    }

    public String uid;

    public String eventId;
    public String creator;

    /**
     * The long fields travel as JSON numbers and as Parcel longs and are 0 when absent.
     */
    public long period;
    public long periodType;
    public long periodBegin;
    public long periodEnd;
    public long repeated;
    public long begin;
    public long end;
    public String calendarId;
    /**
     * Kept as a raw int rather than an EventType2 constant.
     */
    public int opType;
    public int deviceType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public long getPeriod() {
        return period;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public long getPeriodType() {
        return periodType;
    }

    public void setPeriodType(long periodType) {
        this.periodType = periodType;
    }

    public long getPeriodBegin() {
        return periodBegin;
    }

    public void setPeriodBegin(long periodBegin) {
        this.periodBegin = periodBegin;
    }

    public long getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(long periodEnd) {
        this.periodEnd = periodEnd;
    }

    public long getRepeated() {
        return repeated;
    }

    public void setRepeated(long repeated) {
        this.repeated = repeated;
    }

    public long getBegin() {
        return begin;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
