/*
 * Carries a calendar-event notification as a counted chat message under the tag "BW:CldEvt". One
 * field set travels through every path: event ids, reminder, member ids and names, version, time
 * range, texts and extra, plus the inherited sender info, mention info and burn-after-read
 * settings. It has three entry points: the obtain factory, a JSON form that encode produces and
 * the byte-array constructor reads back, and a parcel form that writeToParcel writes and the
 * Parcel constructor reads. The JSON form keeps both directions in step through the shared key
 * constants, while the parcel form depends on field order instead.
 */
package com.qualatec.common.business.im.message.calendar;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "BW:CldEvt", flag = MessageTag.ISCOUNTED)
public class BeemCalendarNotificationMessage extends MessageContent {
    /**
     * JSON keys shared by encode and the byte-array constructor; changing one changes the wire
     * format in both directions.
     */
    public static final String DESCRIPTION = "description";
    public static final String EXTRA = "extra";
    public static final String FROM_TIME = "fromTime";
    public static final String MEMBERS = "members";
    public static final String MEMBER_NAMES = "memberNames";
    public static final String NAME = "name";
    public static final String REMINDER = "reminder";
    public static final String SID = "sid";
    public static final String SUBJECT = "subject";
    public static final String SUMMARY = "summary";
    public static final String TO_TIME = "toTime";
    public static final String UID = "uid";
    public static final String USER = "user";
    public static final String VERSION = "ver";
    private static final String TAG = "BeemOrgNotificationMessage";
    /**
     * Lets the framework rebuild instances from a parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<BeemCalendarNotificationMessage> CREATOR = new Parcelable.Creator<BeemCalendarNotificationMessage>() {
        @Override
        public BeemCalendarNotificationMessage createFromParcel(Parcel in) {
            return new BeemCalendarNotificationMessage(in);
        }

        @Override
        public BeemCalendarNotificationMessage[] newArray(int size) {
            return new BeemCalendarNotificationMessage[size];
        }
    };
    private String uid;
    private String sid;
    private int reminder;
    private ArrayList<String> members;
    private String name;
    private ArrayList<String> memberNames;
    private long version;
    private long fromTime;
    private long toTime;
    private String subject;
    private String summary;
    private String description;
    private String extra;

    /**
     * Private, so code outside the class creates instances through obtain or one of the decoding
     * constructors.
     */
    private BeemCalendarNotificationMessage() {
    }

    /**
     * Stores every argument as given. The two lists are kept by reference, so later changes to the
     * caller's lists show up in the message. The inherited user, mention and burn settings stay at
     * their defaults.
     */
    public static BeemCalendarNotificationMessage obtain(
        String uid, String sid,
        int reminder, ArrayList<String> members,
        String name, ArrayList<String> memberNames,
        long version, long from, long to,
        String subject, String summary, String description,
        String extra
    ) {
        BeemCalendarNotificationMessage notificationMessage = new BeemCalendarNotificationMessage();
        notificationMessage.uid = uid;
        notificationMessage.sid = sid;
        notificationMessage.reminder = reminder;
        notificationMessage.members = members;
        notificationMessage.name = name;
        notificationMessage.memberNames = memberNames;
        notificationMessage.version = version;
        notificationMessage.fromTime = from;
        notificationMessage.toTime = to;
        notificationMessage.subject = subject;
        notificationMessage.summary = summary;
        notificationMessage.description = description;
        notificationMessage.extra = extra;

        return notificationMessage;
    }

    @Override
    public byte[] encode() {
        // Init the json object
        JSONObject json = new JSONObject();

        // Numbers are always written, strings only when non-empty and lists only when non-null, so
        // empty text simply has no key. uid and sid are passed even when null, but org.json's put
        // with a null value removes the key, so a null id is left out too.
        try {
            json.put(UID, uid);
            json.put(SID, sid);
            json.put(REMINDER, reminder);
            if (members != null) {
                // For example, members [a, b] becomes the JSON array ["a","b"].
                json.put(MEMBERS, new JSONArray(members));
            }

            if (!TextUtils.isEmpty(name)) {
                json.put(NAME, name);
            }

            if (memberNames != null) {
                json.put(MEMBER_NAMES, new JSONArray(memberNames));
            }

            json.put(VERSION, version);
            json.put(FROM_TIME, fromTime);
            json.put(TO_TIME, toTime);
            if (!TextUtils.isEmpty(subject)) {
                json.put(SUBJECT, subject);
            }

            if (!TextUtils.isEmpty(summary)) {
                json.put(SUMMARY, summary);
            }

            if (!TextUtils.isEmpty(description)) {
                json.put(DESCRIPTION, description);
            }

            if (!TextUtils.isEmpty(extra)) {
                json.put(EXTRA, extra);
            }

            // User and mention info come from the inherited content and are added only when
            // present.
            if (getJSONUserInfo() != null) {
                json.putOpt(USER, getJSONUserInfo());
            }

            if (getJsonMentionInfo() != null) {
                json.putOpt("mentionedInfo", getJsonMentionInfo());
            }

            // Burn-after-read is written as a boolean here, but as 1 or 0 in the parcel form.
            json.put("isBurnAfterRead", this.isDestruct());
            json.put("burnDuration", this.getDestructTime());
        } catch (JSONException ex) {
            RLog.e(TAG, "JSONException " + ex.getMessage());
        }

        try {
            // UTF-8 matches the charset the byte-array constructor decodes with; null is returned
            // only if that charset is unavailable.
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
            return null;
        }
    }

    /**
     * Writes 17 values in a fixed order that the Parcel constructor reads back one by one; any new
     * field must go in at the same position in both.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, uid);
        ParcelUtils.writeToParcel(dest, sid);
        ParcelUtils.writeToParcel(dest, reminder);
        ParcelUtils.writeToParcel(dest, members);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, memberNames);
        ParcelUtils.writeToParcel(dest, version);
        ParcelUtils.writeToParcel(dest, fromTime);
        ParcelUtils.writeToParcel(dest, toTime);
        ParcelUtils.writeToParcel(dest, subject);
        ParcelUtils.writeToParcel(dest, summary);
        ParcelUtils.writeToParcel(dest, description);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.getMentionedInfo());
        // The boolean travels as an int, and the reader treats only 1 as true.
        ParcelUtils.writeToParcel(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());
    }

    /**
     * Mirrors writeToParcel value for value, with the two list reads rebuilding String lists.
     */
    public BeemCalendarNotificationMessage(Parcel in) {
        uid = ParcelUtils.readFromParcel(in);
        sid = ParcelUtils.readFromParcel(in);
        reminder = ParcelUtils.readIntFromParcel(in);
        members = ParcelUtils.readListFromParcel(in, String.class);
        name = ParcelUtils.readFromParcel(in);
        memberNames = ParcelUtils.readListFromParcel(in, String.class);
        version = ParcelUtils.readLongFromParcel(in);
        fromTime = ParcelUtils.readLongFromParcel(in);
        toTime = ParcelUtils.readLongFromParcel(in);
        subject = ParcelUtils.readFromParcel(in);
        summary = ParcelUtils.readFromParcel(in);
        description = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        this.setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        this.setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * Each key is read only if present, so a missing key leaves its string or list null and its
     * number 0.
     */
    public BeemCalendarNotificationMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        // Any JSONException ends parsing at that key, for example from getJSONObject or getBoolean
        // on a value of the wrong type. Fields read before it keep their values, and the rest stay
        // unset.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(UID)) {
                this.setUid(jsonObject.optString(UID));
            }

            if (jsonObject.has(SID)) {
                this.setSid(jsonObject.optString(SID));
            }

            if (jsonObject.has(REMINDER)) {
                this.setReminder(jsonObject.optInt(REMINDER));
            }

            if (jsonObject.has(MEMBERS)) {
                // The JSON array is turned back into text and parsed by Gson into a List<String>,
                // which Gson builds as an ArrayList, so the cast holds. For example, ["a","b"]
                // gives a two-element list.
                ArrayList<String> members = (ArrayList)(new Gson()).fromJson(String.valueOf(jsonObject.opt(MEMBERS)), new TypeToken<List<String>>() {
                }.getType());
                this.setMembers(members);
            }

            if (jsonObject.has(NAME)) {
                this.setName(jsonObject.optString(NAME));
            }

            if (jsonObject.has(MEMBER_NAMES)) {
                // A malformed member-name list is logged and skipped, leaving memberNames unset
                // while parsing continues with the next key.
                try {
                    ArrayList<String> memberNames = (ArrayList)(new Gson()).fromJson(String.valueOf(jsonObject.opt(MEMBER_NAMES)), new TypeToken<List<String>>() {
                    }.getType());
                    this.setMemberNames(memberNames);
                } catch (JsonSyntaxException e) {
                    RLog.e(TAG, "JsonSyntaxException " + e.getMessage());
                }
            }

            if (jsonObject.has(VERSION)) {
                this.setVersion(jsonObject.optLong(VERSION));
            }

            if (jsonObject.has(FROM_TIME)) {
                this.setFromTime(jsonObject.optLong(FROM_TIME));
            }

            if (jsonObject.has(TO_TIME)) {
                this.setToTime(jsonObject.optLong(TO_TIME));
            }

            if (jsonObject.has(SUBJECT)) {
                this.setSubject(jsonObject.optString(SUBJECT));
            }

            if (jsonObject.has(SUMMARY)) {
                this.setSummary(jsonObject.optString(SUMMARY));
            }

            if (jsonObject.has(DESCRIPTION)) {
                this.setDescription(jsonObject.optString(DESCRIPTION));
            }

            if (jsonObject.has(EXTRA)) {
                this.setExtra(jsonObject.optString(EXTRA));
            }

            if (jsonObject.has("user")) {
                // The literal "user" is the same key as the USER constant that encode writes.
                this.setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

            if (jsonObject.has("mentionedInfo")) {
                this.setMentionedInfo(this.parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            }

            // The burn flag and duration use the same literal keys that encode writes.
            if (jsonObject.has("isBurnAfterRead")) {
                this.setDestruct(jsonObject.getBoolean("isBurnAfterRead"));
            }

            if (jsonObject.has("burnDuration")) {
                this.setDestructTime(jsonObject.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    /**
     * The content holds no file descriptors, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public String getExtra() {
        return extra;
    }

    public long getFromTime() {
        return fromTime;
    }

    public ArrayList<String> getMemberNames() {
        return memberNames;
    }

    public ArrayList<String> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public int getReminder() {
        return reminder;
    }

    public String getSid() {
        return sid;
    }

    public String getSubject() {
        return subject;
    }

    public String getSummary() {
        return summary;
    }

    public long getToTime() {
        return toTime;
    }

    public String getUid() {
        return uid;
    }

    public long getVersion() {
        return version;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFromTime(long fromTime) {
        this.fromTime = fromTime;
    }

    public void setMemberNames(ArrayList<String> memberNames) {
        this.memberNames = memberNames;
    }

    public void setMembers(ArrayList<String> members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setToTime(long toTime) {
        this.toTime = toTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Builds JSON-looking text for logs. Every value is quoted, numbers and lists included, lists
     * print as [a, b], and text is not escaped, so the result is not read back by this class.
     */
    public String toString() {
        return "{\"uid\":\"" + uid +
               "\",\"sid\":\"" + sid +
               "\",\"reminder\":\"" + reminder +
               "\",\"members\":\"" + members +
               "\",\"name\":\"" + name +
               "\",\"memberNames\":\"" + memberNames +
               "\",\"version\":\"" + version +
               "\",\"fromTime\":\"" + fromTime +
               "\",\"toTime\":\"" + toTime +
               "\",\"subject\":\"" + subject +
               "\",\"summary\":\"" + summary +
               "\",\"description\":\"" + description +
               "\",\"extra\":\"" + extra + "\"}";
    }
}
