/*
 * Carries a calendar event notification as an IM message body: the event's identifiers, reminder
 * option, participant ids and names, version, start and end times and text fields. The fields are
 * filled in one of three ways: through obtain, from the JSON bytes given to the byte[]
 * constructor, or from a Parcel through CREATOR. encode turns them back into UTF-8 JSON under the
 * key constants declared here. It also adds the sender info, mention info and burn-after-read
 * settings held by the base MessageContent. writeToParcel and the Parcel constructor must walk the
 * fields in the same order, since a Parcel holds no names.
 */
package com.qualatec.protocol.im.message.calendar;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.GsonUtils;
import app.util.Logger2;
import app.util.ParcelUtils;

import com.google.gson.reflect.TypeToken;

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

/**
 * The value string identifies this message type on the wire; ISCOUNTED asks the IM library to
 * store the message and count it as unread.
 */
@MessageTag(value = "BW:CldEvt", flag = MessageTag.ISCOUNTED)
public class BeemCalendarNotificationMessage extends MessageContent {
    private static final String TAG = "BeemOrgNotificationMessage";
    /**
     * Keys of the JSON body. encode writes and the byte[] constructor reads through these same
     * constants, so changing one changes the wire format in both directions.
     */
    public static final String UID = "uid";
    public static final String SID = "sid";
    public static final String REMINDER = "reminder";
    public static final String MEMBERS = "members";
    public static final String NAME = "name";
    public static final String MEMBER_NAMES = "memberNames";
    public static final String VERSION = "ver";
    public static final String FROM_TIME = "fromTime";
    public static final String TO_TIME = "toTime";
    public static final String SUBJECT = "subject";
    public static final String SUMMARY = "summary";
    public static final String DESCRIPTION = "description";
    public static final String EXTRA = "extra";
    /**
     * Key for the sender info object kept by the base class; encode writes it and the byte[]
     * constructor reads it back through parseJsonToUserInfo.
     */
    public static final String USER = "user";

    /**
     * Lets Android rebuild a message from a Parcel by calling the Parcel constructor below.
     */
    public static final Parcelable.Creator<BeemCalendarNotificationMessage> CREATOR = new Parcelable.Creator<BeemCalendarNotificationMessage>() {
        @Override
        public BeemCalendarNotificationMessage createFromParcel(Parcel source) {
            return new BeemCalendarNotificationMessage(source);
        }

        @Override
        public BeemCalendarNotificationMessage[] newArray(int size) {
            return new BeemCalendarNotificationMessage[size];
        }
    };

    // 日程的UID
    private String uid;
    // 日程的显示ID
    private String sid;
    // 重复选项
    private int reminder;
    // 参与者uid数组
    private ArrayList<String> members;
    // 日程名称
    private String name;
    // 参与者名称数组
    private ArrayList<String> memberNames;
    // 数据源版本
    private long version;
    // 开始时间
    private long fromTime;
    // 结束时间
    private long toTime;
    // 主题
    private String subject;
    // 大概内容
    private String summary;
    // 具体说明
    private String description;
    // 额外信息
    private String extra;

    /**
     * Builds a message through the private no-argument constructor and assigns each argument as
     * given. Both lists are stored by reference, so later changes by the caller show up in this
     * message. Nothing is checked, so null or empty values go straight into encode's rules.
     */
    public static BeemCalendarNotificationMessage obtain(String uid, String sid,
                                                         int reminder, ArrayList<String> members,
                                                         String name, ArrayList<String> memberNames,
                                                         long version, long fromTime, long toTime,
                                                         String subject, String summary,
                                                         String description, String extra) {
        BeemCalendarNotificationMessage model = new BeemCalendarNotificationMessage();

        model.uid = uid;
        model.sid = sid;
        model.reminder = reminder;
        model.members = members;
        model.name = name;
        model.memberNames = memberNames;
        model.version = version;
        model.fromTime = fromTime;
        model.toTime = toTime;
        model.subject = subject;
        model.summary = summary;
        model.description = description;
        model.extra = extra;

        return model;

    }

    /**
     * Builds the JSON body. uid, sid, reminder, version and both times are put on every call. The
     * two lists are written only when non-null, and the text fields only when non-empty, so a name
     * of "" produces no name key at all. A null uid or sid also ends up without a key, since
     * org.json's put removes the key when given null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(UID, uid);
            jsonObj.put(SID, sid);
            jsonObj.put(REMINDER, reminder);

            if (members != null) {
                // new JSONArray turns the list into a JSON array, so members [u1, u2] is written
                // as ["u1","u2"].
                jsonObj.put(MEMBERS, new JSONArray(members));
            }
            if (!TextUtils.isEmpty(name)) {
                jsonObj.put(NAME, name);
            }
            if (memberNames != null) {
                jsonObj.put(MEMBER_NAMES, new JSONArray(memberNames));
            }

            jsonObj.put(VERSION, version);
            jsonObj.put(FROM_TIME, fromTime);
            jsonObj.put(TO_TIME, toTime);

            if (!TextUtils.isEmpty(subject)) {
                jsonObj.put(SUBJECT, subject);
            }
            if (!TextUtils.isEmpty(summary)) {
                jsonObj.put(SUMMARY, summary);
            }
            if (!TextUtils.isEmpty(description)) {
                jsonObj.put(DESCRIPTION, description);
            }
            if (!TextUtils.isEmpty(extra)) {
                jsonObj.put(EXTRA, extra);
            }


            // The inherited user and mention JSON are each fetched twice, once for the null check
            // and once for the put.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt(USER, getJSONUserInfo());
            }

            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }

            // Burn-after-read state is always written, as a boolean and a duration, so the byte[]
            // constructor's has checks find both keys.
            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());

        } catch (JSONException e) {
            // A JSONException stops the remaining puts but does not abort encoding: the keys
            // already added are still serialized below.
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
            // Callers get null rather than an exception if the UTF-8 charset is unavailable.
            return null;
        }
    }

    /**
     * Unlike encode, every value is wrapped in double quotes as is, numbers included, with no
     * escaping. Lists print through ArrayList.toString, e.g. [u1, u2], and null fields print as
     * null.
     */
    @Override
    public String toString() {
        return "{" + "\"" +
                "uid" + "\":" + "\"" + uid + "\"" + "," + "\"" +
                "sid" + "\":" + "\"" + sid + "\"" + "," +
                "\"" + "reminder" + "\":" + "\"" + reminder + "\"" + "," +
                "\"" + "members" + "\":" + "\"" + members + "\"" + "," +
                "\"" + "name" + "\":" + "\"" + name + "\"" + "," +
                "\"" + "memberNames" + "\":" + "\"" + memberNames + "\"" + "," +
                "\"" + "version" + "\":" + "\"" + version + "\"" + "," +
                "\"" + "fromTime" + "\":" + "\"" + fromTime + "\"" + "," +
                "\"" + "toTime" + "\":" + "\"" + toTime + "\"" + "," +
                "\"" + "subject" + "\":" + "\"" + subject + "\"" + "," +
                "\"" + "summary" + "\":" + "\"" + summary + "\"" + "," +
                "\"" + "description" + "\":" + "\"" + description + "\"" + "," +
                "\"" + "extra" + "\":" + "\"" + extra  + "\"" +
                "}";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 13 own fields in declaration order, then the base state: user info, mentioned
     * info, the destruct flag and the destruct time. The Parcel constructor reads the same
     * sequence back, so adding, removing or reordering a write here without the matching read
     * shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeString(dest,uid);
        ParcelUtils.writeString(dest,sid);
        ParcelUtils.writeInt(dest,reminder);
        ParcelUtils.writeTypedList(dest, members);
        ParcelUtils.writeString(dest,name);
        ParcelUtils.writeTypedList(dest, memberNames);
        ParcelUtils.writeLong(dest, version);
        ParcelUtils.writeLong(dest, fromTime);
        ParcelUtils.writeLong(dest, toTime);
        ParcelUtils.writeString(dest,subject);
        ParcelUtils.writeString(dest,summary);
        ParcelUtils.writeString(dest,description);
        ParcelUtils.writeString(dest,extra);
        ParcelUtils.writeParcelable(dest, getUserInfo());
        ParcelUtils.writeParcelable(dest, getMentionedInfo());
        // Stored as an int because the Parcel constructor turns exactly 1 back into true and any
        // other value into false.
        ParcelUtils.writeInt(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeLong(dest, getDestructTime());
    }

    /**
     * Rebuilds a message from a Parcel filled by writeToParcel; the reads must stay in that
     * method's order.
     */
    public BeemCalendarNotificationMessage(Parcel in) {
        uid = ParcelUtils.readString(in);
        sid = ParcelUtils.readString(in);
        reminder = ParcelUtils.readInt(in);
        // The lists come back as ArrayLists of String, matching the writeTypedList calls for
        // members and memberNames.
        members = ParcelUtils.readArrayList(in, String.class);
        name = ParcelUtils.readString(in);
        memberNames = ParcelUtils.readArrayList(in, String.class);
        version = ParcelUtils.readLong(in);
        fromTime = ParcelUtils.readLong(in);
        toTime = ParcelUtils.readLong(in);
        subject = ParcelUtils.readString(in);
        summary = ParcelUtils.readString(in);
        description = ParcelUtils.readString(in);
        extra = ParcelUtils.readString(in);

        setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readParcelable(in, MentionedInfo.class));
        setDestruct(ParcelUtils.readInt(in) == 1);
        setDestructTime(ParcelUtils.readLong(in));
    }

    /**
     * Called only by obtain; every field starts at null or zero until obtain assigns it.
     */
    private BeemCalendarNotificationMessage() {
    }

    /**
     * Decodes the JSON body produced by encode. Each field is set only when its key is present, so
     * a missing key leaves null for strings and lists and 0 for numbers. For example, a body
     * without members leaves getMembers() returning null.
     */
    public BeemCalendarNotificationMessage(byte[] data) {

        String jsonStr = null;

        try {

            jsonStr = new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has(UID)) {
                setUid(jsonObj.optString(UID));
            }
            if (jsonObj.has(SID)) {
                setSid(jsonObj.optString(SID));
            }
            if (jsonObj.has(REMINDER)) {
                setReminder(jsonObj.optInt(REMINDER));
            }
            if (jsonObj.has(MEMBERS)) {
                // The array is turned back into JSON text by String.valueOf and parsed again as a
                // list of strings, so ["u1","u2"] gives [u1, u2].
                List<String> members = GsonUtils.fromJsonType(String.valueOf(jsonObj.opt(MEMBERS)),
                        new TypeToken<List<String>>(){}.getType());

                // The cast needs the parsed list to be an ArrayList; any other List implementation
                // would throw ClassCastException here.
                setMembers((ArrayList<String>) members);
            }

            if (jsonObj.has(NAME)) {
                setName(jsonObj.optString(NAME));
            }

            if (jsonObj.has(MEMBER_NAMES)) {
                List<String> membersName = GsonUtils.fromJsonType(String.valueOf(jsonObj.opt(MEMBER_NAMES)),
                        new TypeToken<List<String>>(){}.getType());

                setMemberNames((ArrayList<String>) membersName);
            }

            if (jsonObj.has(VERSION)) {
                setVersion(jsonObj.optLong(VERSION));
            }

            if (jsonObj.has(FROM_TIME)) {
                setFromTime(jsonObj.optLong(FROM_TIME));
            }

            if (jsonObj.has(TO_TIME)) {
                setToTime(jsonObj.optLong(TO_TIME));
            }

            if (jsonObj.has(SUBJECT)) {
                setSubject(jsonObj.optString(SUBJECT));
            }

            if (jsonObj.has(SUMMARY)) {
                setSummary(jsonObj.optString(SUMMARY));
            }

            if (jsonObj.has(DESCRIPTION)) {
                setDescription(jsonObj.optString(DESCRIPTION));
            }


            if (jsonObj.has(EXTRA)) {
                setExtra(jsonObj.optString(EXTRA));
            }

            if (jsonObj.has(USER)) {
                // getJSONObject throws JSONException when the value is not an object. The catch
                // below then skips every key after this one, while fields set above keep their
                // values.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject(USER)));
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

            if (jsonObj.has("isBurnAfterRead")) {
                // getBoolean and getLong also throw on a value of the wrong type, with the same
                // effect on the keys that follow.
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }

            if (jsonObj.has("burnDuration")) {
                setDestructTime(jsonObj.getLong("burnDuration"));
            }

        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getReminder() {
        return reminder;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }

    public ArrayList<String> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<String> members) {
        this.members = members;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getMemberNames() {
        return memberNames;
    }

    public void setMemberNames(ArrayList<String> memberNames) {
        this.memberNames = memberNames;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getFromTime() {
        return fromTime;
    }

    public void setFromTime(long fromTime) {
        this.fromTime = fromTime;
    }

    public long getToTime() {
        return toTime;
    }

    public void setToTime(long toTime) {
        this.toTime = toTime;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Overrides the base accessor so extra lives in this class's own field, which encode, toString
     * and the parcel methods read.
     */
    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String getExtra() {
        return extra;
    }
}
