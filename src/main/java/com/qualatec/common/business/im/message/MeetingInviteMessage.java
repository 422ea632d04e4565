/*
 * Carries a meeting invitation as message content and converts it between three forms: the object
 * itself, UTF-8 JSON bytes (encode and the byte-array constructor), and an Android Parcel
 * (writeToParcel and the Parcel constructor, reached through CREATOR). Instances come from obtain,
 * the nine-argument constructor or the Builder. All three set the same nine meeting fields that
 * the JSON and Parcel forms carry, and those forms also carry the inherited extra and user info.
 * The remaining fields are getter and setter state held only in memory.
 */
package com.qualatec.common.business.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the content under "BW:MtInvit", the same string that MessageType.MEETING_INVIT maps
 * to.
 */
@MessageTag(value = "BW:MtInvit", flag = MessageTag.ISCOUNTED)
public class MeetingInviteMessage extends MessageContent {
    private static final String TAG = "MeetingMemberMessage";

    /**
     * JSON key names shared by encode and the byte-array constructor, so both sides stay in step.
     * Renaming one means bytes encoded with the old key no longer fill that field.
     */
    private static final String SUBJECT = "subject";
    private static final String MEETINGID = "meetingId";
    @SerializedName("baseExtra")
    private static final String EXTRA = "extra";
    private static final String BEGINTIME = "beginTime";
    private static final String MEETINGNUMBER = "meetingNumber";
    private static final String CREATORStr = "creator";
    private static final String INVITER = "inviter";
    private static final String PASSWORD = "passwd";
    private static final String CREATORNAME = "creatorName";
    private static final String ENDTIME = "endTime";

    /**
     * Key of the optional nested user-info object; encode writes it and the byte-array constructor
     * reads it back with parseJsonToUserInfo.
     */
    private static final String ATTACH_USER_INFO_KEY = "user";
    private String subject;
    private String meetingId;
    private long beginTime;
    private String meetingNumber;
    private String creator;
    private String inviter;
    private String password;
    private String creatorName;
    private long endTime;
    /**
     * Neither encode nor writeToParcel writes this field or any after it. After a JSON or Parcel
     * round trip they come back null, or 0 for inviteTime.
     */
    private String desc;
    private String summary;
    private String url;
    private String inviterName;
    private String inviterOrg;
    private String creatorOrg;
    private long inviteTime;
    private List<String> members;


    /**
     * Lets Android rebuild an instance from a Parcel through the Parcel constructor; newArray only
     * allocates an empty array.
     */
    public static final Parcelable.Creator<MeetingInviteMessage> CREATOR = new Parcelable.Creator<MeetingInviteMessage>() {
        @Override
        public MeetingInviteMessage createFromParcel(Parcel source) {
            return new MeetingInviteMessage(source);
        }

        @Override
        public MeetingInviteMessage[] newArray(int size) {
            return new MeetingInviteMessage[size];
        }
    };

    /**
     * Leaves every field null or 0; the Builder fills it in through setters.
     */
    public MeetingInviteMessage() {
    }

    /**
     * Wraps the nine-argument constructor. creatorName comes before password in the argument list,
     * so these two adjacent String arguments can be swapped without any compile error.
     */
    public static MeetingInviteMessage obtain(String meetingId, String subject, long beginTime,
                                              String meetingNumber, String inviter, String creator, String creatorName,
                                              String password, long endTime) {
        MeetingInviteMessage meetingInviteMessage = new MeetingInviteMessage(meetingId, subject, beginTime,
                meetingNumber, inviter, creator, creatorName, password, endTime);
        return meetingInviteMessage;
    }

    /**
     * Puts the nine meeting fields and extra into a JSON object, adds the user info when attached,
     * and returns the UTF-8 bytes. org.json's put removes a key whose value is null, so a null
     * subject yields no "subject" key and decodes back to null. A JSONException is only logged and
     * the fields put so far are still encoded. Null is returned only if UTF-8 is unsupported.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(MEETINGID, this.meetingId);
            jsonObj.put(SUBJECT, this.subject);
            jsonObj.put(BEGINTIME, this.beginTime);
            jsonObj.put(MEETINGNUMBER, this.meetingNumber);
            jsonObj.put(INVITER, this.inviter);
            jsonObj.put(CREATORStr, this.creator);
            jsonObj.put(PASSWORD, this.password);
            jsonObj.put(CREATORNAME, this.creatorName);
            jsonObj.put(ENDTIME, this.endTime);
            jsonObj.put(EXTRA, this.getExtra());

            // The user key is written only when user info is attached, so messages without it
            // carry no such key.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt(ATTACH_USER_INFO_KEY, getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
            return null;
        }
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, dropping or moving a write here without the same change there shifts every later
     * read. For example, inserting a string before beginTime would make readLong consume that
     * string's data.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.meetingId);
        dest.writeString(this.subject);
        dest.writeLong(this.beginTime);

        dest.writeString(this.meetingNumber);

        dest.writeString(this.inviter);
        dest.writeString(this.creator);
        dest.writeString(this.password);

        dest.writeString(this.creatorName);
        dest.writeLong(this.endTime);
        dest.writeString(this.getExtra());

        // User info goes last through ParcelUtils, mirrored by readFromParcel(in, UserInfo.class)
        // in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    /**
     * Sets only the nine meeting fields; extra and user info stay unset until their inherited
     * setters are called.
     */
    public MeetingInviteMessage(String meetingId, String subject, long beginTime,
                                String meetingNumber, String inviter, String creator, String creatorName,
                                String password, long endTime
    ) {
        this.meetingId = meetingId;
        this.subject = subject;
        this.beginTime = beginTime;

        this.meetingNumber = meetingNumber;

        this.inviter = inviter;
        this.creator = creator;
        this.creatorName = creatorName;

        this.password = password;
        this.endTime = endTime;

    }

    /**
     * Decodes the bytes built by encode. Each key is applied only if present, so a missing key
     * leaves its field at null or 0 rather than an empty string. optLong gives 0 for a beginTime
     * or endTime that is not numeric. A JSON parse failure is logged and keeps whatever fields
     * were already set.
     */
    public MeetingInviteMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has(MEETINGID)) {
                this.setMeetingId(jsonObj.optString(MEETINGID));
            }

            if (jsonObj.has(SUBJECT)) {
                this.setSubject(jsonObj.optString(SUBJECT));
            }

            if (jsonObj.has(BEGINTIME)) {
                this.setBeginTime(jsonObj.optLong(BEGINTIME));
            }

            if (jsonObj.has(MEETINGNUMBER)) {
                this.setMeetingNumber(jsonObj.optString(MEETINGNUMBER));
            }

            if (jsonObj.has(CREATORStr)) {
                this.setCreator(jsonObj.optString(CREATORStr));
            }

            if (jsonObj.has(INVITER)) {
                this.setInviter(jsonObj.optString(INVITER));
            }

            if (jsonObj.has(PASSWORD)) {
                this.setPassword(jsonObj.optString(PASSWORD));
            }

            if (jsonObj.has(CREATORNAME)) {
                this.setCreatorName(jsonObj.optString(CREATORNAME));
            }

            if (jsonObj.has(ENDTIME)) {
                this.setEndTime(jsonObj.optLong(ENDTIME));
            }

            // getJSONObject throws if the user value is not a JSON object. The catch then also
            // skips extra, because extra is read after it.
            if (jsonObj.has(ATTACH_USER_INFO_KEY)) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject(ATTACH_USER_INFO_KEY)));
            }

            if (jsonObj.has(EXTRA)) {
                this.setExtra(jsonObj.optString(EXTRA));
            }

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: the nine meeting fields, then extra, then
     * user info.
     */
    public MeetingInviteMessage(Parcel in) {
        this.meetingId = in.readString();
        this.subject = in.readString();
        this.beginTime = in.readLong();

        this.meetingNumber = in.readString();

        this.inviter = in.readString();
        this.creator = in.readString();
        this.password = in.readString();

        this.creatorName = in.readString();
        this.endTime = in.readLong();

        this.setExtra(in.readString());
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));


    }

    /**
     * Returns 0 because nothing special such as a file descriptor is written into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreatorOrg() {
        return creatorOrg;
    }

    public String getDesc() {
        return desc;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getInviteTime() {
        return inviteTime;
    }

    public String getInviter() {
        return inviter;
    }

    public String getInviterName() {
        return inviterName;
    }

    public String getInviterOrg() {
        return inviterOrg;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getMeetingNumber() {
        return meetingNumber;
    }

    public List<String> getMembers() {
        return members;
    }

    public String getPassword() {
        return password;
    }

    public String getSubject() {
        return subject;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorOrg(String creatorOrg) {
        this.creatorOrg = creatorOrg;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public void setInviterOrg(String inviterOrg) {
        this.inviterOrg = inviterOrg;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setMeetingNumber(String meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    public void setMembers(List<String> members) {
        this.members = members;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Creates one message lazily on first use, and every setter and build act on that same
     * instance. Calling build twice returns the same object, and a setter called after build
     * changes a message already handed out. It covers the same nine fields as the constructor.
     */
    public static class Builder {

        private MeetingInviteMessage msg = null;

        private MeetingInviteMessage getMessage() {
            if (msg == null) {
                msg = new MeetingInviteMessage();
            }
            return msg;
        }

        public MeetingInviteMessage.Builder beginTime(long beginTime) {
            getMessage().setBeginTime(beginTime);
            return this;
        }

        public MeetingInviteMessage build() {
            return getMessage();
        }

        public MeetingInviteMessage.Builder creator(String creator) {
            getMessage().setCreator(creator);
            return this;
        }

        public MeetingInviteMessage.Builder creatorName(String creatorName) {
            getMessage().setCreatorName(creatorName);
            return this;
        }

        public MeetingInviteMessage.Builder endTime(long endTime) {
            getMessage().setEndTime(endTime);
            return this;
        }

        public MeetingInviteMessage.Builder inviter(String inviter) {
            getMessage().setInviter(inviter);
            return this;
        }

        public MeetingInviteMessage.Builder meetingId(String meetingId) {
            getMessage().setMeetingId(meetingId);
            return this;
        }

        public MeetingInviteMessage.Builder meetingNumber(String meetingNumber) {
            getMessage().setMeetingNumber(meetingNumber);
            return this;
        }

        public MeetingInviteMessage.Builder password(String password) {
            getMessage().setPassword(password);
            return this;
        }

        public MeetingInviteMessage.Builder subject(String subject) {
            getMessage().setSubject(subject);
            return this;
        }

    }
}
