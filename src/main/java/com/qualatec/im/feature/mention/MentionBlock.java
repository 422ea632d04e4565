/*
 * Holds one @-mention inside a message and converts it three ways: to a JSONObject, to a JSON
 * string, and to and from an Android Parcel. It stores the mentioned user's id and names, a
 * start..end range, an offset flag and a status. The String constructor reads back the keys that
 * toJson and toString write, so either output can rebuild a block. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.qualatec.im.feature.mention;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class MentionBlock implements Parcelable {
    public String userId;
    public String name;
    public String remoteName;
    public boolean hasOffset;
    public int start;
    public int end;
    /**
     * Defaults to 2 only for the no-arg and Parcel paths before reading. The JSON constructor
     * overwrites it with 0 when "status" is absent, because optInt falls back to 0.
     */
    public int status = 2;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so a null userId, name or remoteName leaves that key out
            // entirely. The boolean and int fields are always written. The flag is stored under
            // "offset", not "hasOffset".
            return json.putOpt("userId", userId)
                    .putOpt("name", name)
                    .putOpt("remoteName", remoteName)
                    .putOpt("offset", hasOffset)
                    .putOpt("start", start)
                    .put("status", status)
                    .putOpt("end", end);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    @NonNull
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // Builds the same object as toJson, so the returned text can be passed straight to the
            // String constructor.
            String jsonstr = json.putOpt("userId", userId)
                    .putOpt("name", name)
                    .putOpt("remoteName", remoteName)
                    .putOpt("offset", hasOffset)
                    .putOpt("start", start)
                    .put("status", status)
                    .putOpt("end", end).toString();
            return jsonstr;
        } catch (JSONException e) {
            // Falls back to Object's default class@hash string when building the JSON fails.
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userId);
        parcel.writeString(name);
        parcel.writeString(remoteName);
        // The flag is stored as a byte, 1 for true and 0 for false. The Parcel constructor treats
        // any nonzero byte as true.
        parcel.writeByte((byte) (hasOffset ? 1 : 0));
        parcel.writeInt(start);
        parcel.writeInt(end);
        parcel.writeInt(status);
    }

    public MentionBlock() {
    }

    /**
     * Missing string keys become "" rather than null, since optString defaults to empty. Missing
     * start, end or offset become 0 or false. If the text is not valid JSON, the exception is
     * printed and every field keeps its default: status 2, strings null.
     */
    public MentionBlock(String jsonString) {
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            userId = jsonObj.optString("userId");
            name = jsonObj.optString("name");
            remoteName = jsonObj.optString("remoteName");
            hasOffset = jsonObj.optBoolean("offset");
            start = jsonObj.optInt("start");
            status = jsonObj.optInt("status");
            end = jsonObj.optInt("end");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads three strings, a byte, then start, end and status, matching writeToParcel. Reordering
     * either method silently swaps values.
     */
    public MentionBlock(Parcel in) {
        userId = in.readString();
        name = in.readString();
        remoteName = in.readString();
        hasOffset = in.readByte() != 0;
        start = in.readInt();
        end = in.readInt();
        status = in.readInt();
    }

    /**
     * The Parcelable framework uses this factory to rebuild blocks, and arrays of blocks, from a
     * Parcel.
     */
    public static final Creator<MentionBlock> CREATOR = new Creator<MentionBlock>() {
        @Override
        public MentionBlock createFromParcel(Parcel in) {
            return new MentionBlock(in);
        }

        @Override
        public MentionBlock[] newArray(int size) {
            return new MentionBlock[size];
        }
    };
}
