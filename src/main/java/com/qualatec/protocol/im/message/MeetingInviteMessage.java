/*
 * Represents a meeting invitation as IM message content, for example the id, subject, start and
 * end times, number, creator, inviter and ticket. encode writes these fields into a JSON object
 * under fixed key constants, then adds the base class's extra string, any attached user info and
 * reference content. The byte[] constructor reads the same keys back. writeToParcel and the Parcel
 * constructor move the same set of fields in one shared order. Instances come from the
 * ten-argument constructor or obtain, or from the Builder. Fields such as summary, desc, url,
 * inviteTime, members, inviterName and the org names appear neither in the JSON nor in the parcel,
 * so they only hold values set locally.
 */
package com.qualatec.protocol.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelUtils;
import app.util.Logger2;

import com.google.gson.annotations.SerializedName;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

/**
 * The tag value links this class to the BW:MtInvit type string, which also appears in
 * MessageType.MEETING_INVIT. ISCOUNTED has the IM library store the message and count it as
 * unread.
 */
@MessageTag(value = "BW:MtInvit", flag = MessageTag.ISCOUNTED)
public class MeetingInviteMessage extends MessageContent {
    private static final String TAG = "MeetingMemberMessage";

    /**
     * encode and the byte[] constructor share these key strings, and peers exchange the JSON under
     * them. Changing one breaks decoding of messages that carry the old key.
     */
    private static final String MEETINGID = "meetingId";
    private static final String SUBJECT = "subject";
    private static final String BEGINTIME = "beginTime";
    private static final String MEETINGNUMBER = "meetingNumber";
    private static final String CREATORStr = "creator";
    private static final String INVITER = "inviter";
    private static final String PASSWORD = "passwd";
    private static final String TICKET = "ticket";
    private static final String CREATORNAME = "creatorName";
    private static final String ENDTIME = "endTime";
    @SerializedName("baseExtra")
    private static final String EXTRA = "extra";
    private static final String ATTACH_USER_INFO_KEY = "user";
    private static final String MEETING_VER = "meetingVer";

    /**
     * This is the meetingVer an instance gets whenever no other version is supplied.
     */
    private static final int NEW_MEETING_VERSION = 2;

    /**
     * Android uses this creator to rebuild instances from a Parcel through the Parcel constructor.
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

    private String meetingId;
    private String subject;
    private String summary;
    private String desc;
    private String url;
    private long beginTime;
    private long endTime;
    private long inviteTime;
    private String ticket;
    private String meetingNumber;
    private String creatorName;
    private String creator;
    private String inviterName;
    private String inviterOrg;
    private String creatorOrg;
    private String inviter;
    private String password;
    private List<String> members;
    /**
     * The no-argument and Builder paths keep this value of 2. The ten-argument constructor
     * overwrites it with its own argument.
     */
    private int meetingVer = NEW_MEETING_VERSION;

    public MeetingInviteMessage() {

    }

    /**
     * Only the ten given fields are set, and every other field stays at its default.
     */
    public MeetingInviteMessage(String meetingId, String subject, long beginTime, String meetingNumber, String inviter,
            String creator, String creatorName, String ticket, long endTime, int meetingVer) {
        this.meetingId = meetingId;
        this.subject = subject;
        this.beginTime = beginTime;
        this.meetingNumber = meetingNumber;
        this.inviter = inviter;
        this.creator = creator;
        this.creatorName = creatorName;
        this.ticket = ticket;
        this.endTime = endTime;
        this.meetingVer = meetingVer;
    }

    @Override
    public byte[] encode() {
        // org.json's put with a null value removes the key, so a null subject or creator is simply
        // absent from the output. The long and int fields are always written, e.g. endTime 0
        // becomes "endTime":0.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(MEETINGID, meetingId);
            jsonObject.put(SUBJECT, subject);
            jsonObject.put(BEGINTIME, beginTime);
            jsonObject.put(MEETINGNUMBER, meetingNumber);
            jsonObject.put(INVITER, inviter);
            jsonObject.put(CREATORStr, creator);
            jsonObject.put(TICKET, ticket);
            jsonObject.put(CREATORNAME, creatorName);
            jsonObject.put(ENDTIME, endTime);
            jsonObject.put(MEETING_VER, meetingVer);
            jsonObject.put(EXTRA, getExtra());
            // The user key is written only when the base class returns user info as JSON, so
            // messages without attached user info carry no user key.
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt(ATTACH_USER_INFO_KEY, getJSONUserInfo());
            }
            // This base-class step runs last on the same object, so its keys sit beside the
            // meeting keys in one flat JSON.
            encodeReferenceContentData(jsonObject);
        } catch (Exception e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }
        // Null is returned only when UTF-8 encoding is unavailable, so callers of encode must
        // handle a null result.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(meetingId);
        dest.writeString(subject);
        dest.writeLong(beginTime);
        dest.writeString(meetingNumber);
        dest.writeString(creator);
        dest.writeString(inviter);
        dest.writeString(ticket);
        dest.writeString(creatorName);
        dest.writeLong(endTime);
        dest.writeInt(meetingVer);
        dest.writeString(getExtra());
        ParcelUtils.writeParcelable(dest, getUserInfo());
        writeReferMsgParcel(dest);
    }

    /**
     * Every key is checked with has before it is set, so a missing key leaves that field at its
     * default, and meetingVer falls back to 2.
     */
    public MeetingInviteMessage(byte[] data) {
        String jsonStr = null;
        meetingVer = NEW_MEETING_VERSION;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }
        try {
            // If the bytes could not be turned into a string, jsonStr is null here. The JSONObject
            // constructor then throws, the catch below absorbs it, and every field stays at its
            // default.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(MEETINGID)) {
                setMeetingId(jsonObject.optString(MEETINGID));
            }

            if (jsonObject.has(SUBJECT)) {
                setSubject(jsonObject.optString(SUBJECT));
            }

            if (jsonObject.has(BEGINTIME)) {
                setBeginTime(jsonObject.optLong(BEGINTIME));
            }

            if (jsonObject.has(MEETINGNUMBER)) {
                setMeetingNumber(jsonObject.optString(MEETINGNUMBER));
            }

            if (jsonObject.has(CREATORStr)) {
                setCreator(jsonObject.optString(CREATORStr));
            }

            if (jsonObject.has(INVITER)) {
                setInviter(jsonObject.optString(INVITER));
            }

            if (jsonObject.has(PASSWORD)) {
                setPassword(jsonObject.optString(PASSWORD));
            }

            if (jsonObject.has(TICKET)) {
                setPassword(jsonObject.optString(TICKET));
            }

            if (jsonObject.has(CREATORNAME)) {
                setCreatorName(jsonObject.optString(CREATORNAME));
            }

            if (jsonObject.has(ENDTIME)) {
                setEndTime(jsonObject.optLong(ENDTIME));
            }
            // An explicit version overrides the default. For example, a payload with
            // "meetingVer":1 yields 1, and one without the key yields 2.
            if (jsonObject.has(MEETING_VER)) {
                setMeetingVer(jsonObject.optInt(MEETING_VER));
            }
            // getJSONObject throws when the user value is not an object. Because everything runs
            // in one try, that also skips the extra and reference decoding below, while the fields
            // already set are kept.
            if (jsonObject.has(ATTACH_USER_INFO_KEY)) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject(ATTACH_USER_INFO_KEY)));
            }
            if (jsonObject.has(EXTRA)) {
                setExtra(jsonObject.optString(EXTRA));
            }

            // Reference content is decoded last, after all the meeting fields.
            decodeReferenceContentData(jsonObject);

        } catch (Exception e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads mirror writeToParcel in the same order, ending with extra, the user info and the base
     * class's reference data.
     */
    public MeetingInviteMessage(Parcel in) {
        meetingVer = NEW_MEETING_VERSION;
        meetingId = in.readString();
        subject = in.readString();
        beginTime = in.readLong();
        meetingNumber = in.readString();
        creator = in.readString();
        inviter = in.readString();
        ticket = in.readString();
        creatorName = in.readString();
        endTime = in.readLong();
        meetingVer = in.readInt();
        setExtra(in.readString());
        // Pairs with ParcelUtils.writeParcelable in writeToParcel, so the user info is read back
        // as a UserInfo.
        setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));
        readReferMsgParcel(in);
    }

    @Override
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

    public int getMeetingVer() {
        return meetingVer;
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

    public String getTicket() {
        return ticket;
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

    public void setMeetingVer(int meetingVer) {
        this.meetingVer = meetingVer;
    }

    public void setMembers(List<String> members) {
        this.members = members;
    }

    public void setPassword(String ticket) {
        this.ticket = ticket;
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
     * Static factory that forwards to the ten-argument constructor, so the result is the same as
     * calling new directly.
     */
    public static MeetingInviteMessage obtain(String meetingId, String subject, long beginTime, String meetingNumber,
            String inviter, String creator, String creatorName, String ticket, long endTime, int meetingVer) {
        return new MeetingInviteMessage(meetingId, subject, beginTime, meetingNumber, inviter, creator, creatorName,
                ticket, endTime, meetingVer);
    }

    /**
     * Creates one message lazily and applies each call to it. build returns that same instance
     * every time, so setter calls made after build also change messages already handed out.
     */
    public static class Builder {
        private MeetingInviteMessage message = null;

        /**
         * The message is created on the first setter or build call. A Builder used with no setters
         * still yields an instance with every field at its default and meetingVer 2.
         */
        private MeetingInviteMessage getMessage() {
            if (message == null) {
                message = new MeetingInviteMessage();
            }
            return message;
        }

        public Builder meetingId(String meetingId) {
            getMessage().setMeetingId(meetingId);
            return this;
        }

        public Builder subject(String subject) {
            getMessage().setSubject(subject);
            return this;
        }

        public Builder beginTime(long beginTime) {
            getMessage().setBeginTime(beginTime);
            return this;
        }

        public Builder meetingNumber(String meetingNumber) {
            getMessage().setMeetingNumber(meetingNumber);
            return this;
        }

        public Builder creator(String creator) {
            getMessage().setCreator(creator);
            return this;
        }

        public Builder inviter(String inviter) {
            getMessage().setInviter(inviter);
            return this;
        }

        public Builder password(String password) {
            getMessage().setPassword(password);
            return this;
        }

        public Builder creatorName(String creatorName) {
            getMessage().setCreatorName(creatorName);
            return this;
        }

        public Builder endTime(long endTime) {
            getMessage().setEndTime(endTime);
            return this;
        }

        /**
         * The Builder has no meetingVer setter, so built messages always carry 2.
         */
        public MeetingInviteMessage build() {
            return getMessage();
        }
    }
}
