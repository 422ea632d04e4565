/*
 * Holds one reaction event on a message: target, reaction content, a cancel-or-add flag, time, the
 * related message UID and a summary. It can be built three ways: from its fields, from a JSON
 * string, or from a Parcel. The JSON string constructor reads the same keys that toJSON writes, so
 * their output round-trips. The Parcel constructor must read the fields in the order writeToParcel
 * writes them.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 消息表态回应 extra 实体类
 */
public class ConversationReactionExtra implements Parcelable {
    private static final String TAG = "ConversationReactionExtra";

    // 会话ID
    private String targetId;
    // 消息表态内容
    private String reationContent;
    /**
     * Written to JSON as a boolean and to a parcel as one byte, 1 for true and 0 for false.
     */
    private boolean isCancelOrAddReaction;
    // 事件触发时间
    private long reactionTime;
    // 关联的消息 UID
    private String reactionMessageUid;
    // 消息表态回应内容概括
    private String reactionSummary;

    public ConversationReactionExtra(String targetId, String reationContent, boolean isCancelOrAddReaction, long reactionTime, String reactionMessageUid, String reactionSummary) {
        this.targetId = targetId;
        this.reationContent = reationContent;
        this.isCancelOrAddReaction = isCancelOrAddReaction;
        this.reactionTime = reactionTime;
        this.reactionMessageUid = reactionMessageUid;
        this.reactionSummary = reactionSummary;
    }

    /**
     * 转换为 json 格式
     */
    public JSONObject toJSON() {
        // In org.json, putting a null value removes the key, so a null field such as
        // reactionSummary is left out of the JSON rather than written as null.
        JSONObject json = new JSONObject();
        try {
            json.put("targetId", this.targetId);
            json.put("reationContent", this.reationContent);
            json.put("isCancelOrAddReaction", this.isCancelOrAddReaction);
            json.put("reactionTime", this.reactionTime);
            json.put("reactionMessageUid", this.reactionMessageUid);
            json.put("reactionSummary", this.reactionSummary);
        } catch (JSONException e) {
            Logger2.debug(TAG, e.getMessage());
        }
        return json;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This order (string, string, byte, long, string, string) must match the Parcel
        // constructor exactly, or every later field is read from the wrong bytes.
        dest.writeString(this.targetId);
        dest.writeString(this.reationContent);
        dest.writeByte((byte) (isCancelOrAddReaction ? 1 : 0));
        dest.writeLong(this.reactionTime);
        dest.writeString(this.reactionMessageUid);
        dest.writeString(this.reactionSummary);
    }

    /**
     * 解析 extra
     */
    public ConversationReactionExtra(String jsonString) {
        // For a null or empty string the object keeps its defaults: null strings, false and 0.
        if (TextUtils.isEmpty(jsonString)) {
            Logger2.debug(TAG, "ConversationReactionExtra jsonString is null");
            return;
        }
        try {
            // Malformed JSON throws here, before any field is set, so the catch below leaves every
            // field at its default.
            JSONObject obj = new JSONObject(jsonString);
            // Each key is read only if present, so a missing key leaves that field at its default.
            // For example, JSON that toJSON wrote with a null summary comes back with
            // reactionSummary still null.
            if (obj.has("targetId")) {
                this.targetId = obj.optString("targetId");
            }
            if (obj.has("reationContent")) {
                this.reationContent = obj.optString("reationContent");
            }
            if (obj.has("isCancelOrAddReaction")) {
                this.isCancelOrAddReaction = obj.optBoolean("isCancelOrAddReaction");
            }
            if (obj.has("reactionTime")) {
                this.reactionTime = obj.optLong("reactionTime");
            }
            if (obj.has("reactionMessageUid")) {
                this.reactionMessageUid = obj.optString("reactionMessageUid");
            }
            if (obj.has("reactionSummary")) {
                this.reactionSummary = obj.optString("reactionSummary");
            }
        } catch (JSONException e) {
            Logger2.debug(TAG, e.getMessage());
        }
    }

    public ConversationReactionExtra(Parcel in) {
        this.targetId = in.readString();
        this.reationContent = in.readString();
        // Any non-zero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        this.isCancelOrAddReaction = in.readByte() != 0;
        this.reactionTime = in.readLong();
        this.reactionMessageUid = in.readString();
        this.reactionSummary = in.readString();
    }

    public static final Creator<ConversationReactionExtra> CREATOR = new Creator<ConversationReactionExtra>() {
        @Override
        public ConversationReactionExtra createFromParcel(Parcel source) {
            return new ConversationReactionExtra(source);
        }

        @Override
        public ConversationReactionExtra[] newArray(int size) {
            return new ConversationReactionExtra[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getReationContent() {
        return reationContent;
    }

    public boolean isCancelOrAddReaction() {
        return isCancelOrAddReaction;
    }

    public String getReactionMessageUid() {
        return reactionMessageUid;
    }

    public String getReactionSummary() {
        return reactionSummary;
    }

    public long getReactionTime() {
        return reactionTime;
    }
}
