/*
 * Represents a system user or team notification as an instant-messaging message payload. The
 * byte-array constructor decodes it from UTF-8 JSON and encode() writes the same keys back, so the
 * two must stay in step. The Parcel constructor and writeToParcel copy the same seven values in a
 * fixed order. The sender's user info lives in the MessageContent superclass and is carried under
 * the "user" key or as the last Parcel entry. Empty strings are not written by encode(), and
 * fields not found in the JSON stay null.
 */
package com.qualatec.protocol.im.message.contact;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.Logger2;
import app.util.ParcelUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name the messaging SDK uses to tell this content apart from other
 * message classes.
 */
@MessageTag(value = "BW:SysUserNtf", flag = MessageTag.NONE)
public class BeemSysUserNotificationMessage extends MessageContent {
    private static final String TAG = "BeemSysUserNotificationMessage";
    private String oid;
    private String operation;
    private String owner;
    private String newOwner;
    private ArrayList<String> targetUserIds;
    private String data;

    /**
     * Known values for the operation field; nothing in this class checks the field against them.
     */
    public static final String TEAM_OPERATION_ADD = "Add";
    public static final String TEAM_OPERATION_QUIT = "Quit";
    public static final String TEAM_OPERATION_KICKED = "Kicked";
    public static final String TEAM_OPERATION_ADD_ADMIN = "AddAdmin";
    public static final String TEAM_OPERATION_REMOVE_ADMIN = "RemoveAdmin";
    public static final String TEAM_OPERATION_TRANSFER = "Transfer";
    public static final String TEAM_OPERATION_UPDATE_PACKAGE = "UpdatePackage";
    public static final String TEAM_OPERATION_BROADCAST_ADD = "AddBroadcaster";
    public static final String TEAM_OPERATION_BROADCAST_REMOVE = "RemoveBroadcaster";

    public BeemSysUserNotificationMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // has() is checked first because optString returns an empty string for a missing key,
            // so an absent key leaves the field null instead of "".
            if (jsonObj.has("oid"))
                this.setOid(jsonObj.optString("oid"));
            if (jsonObj.has("operation"))
                this.setOperation(jsonObj.optString("operation"));
            if (jsonObj.has("owner"))
                this.setOwner(jsonObj.optString("owner"));
            if (jsonObj.has("newOwner"))
                this.setNewOwner(jsonObj.optString("newOwner"));
            if (jsonObj.has("targetUserIds")) {
                // getJSONArray throws JSONException when the value is not an array, which ends
                // parsing here and leaves data and user info unset.
                JSONArray array = jsonObj.getJSONArray("targetUserIds");
                if (array != null && array.length() > 0) {
                    ArrayList<String> targetUserIds = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        String targetUserId = (String) array.get(i);
                        // Blank ids are dropped, e.g. ["", "u1"] gives a list of just "u1".
                        if (!TextUtils.isEmpty(targetUserId))
                            targetUserIds.add(targetUserId);
                    }
                    // An array holding only blank ids leaves targetUserIds null rather than an
                    // empty list.
                    if (targetUserIds.size() > 0)
                        this.setTargetUserIds(targetUserIds);
                }
            }
            if (jsonObj.has("data"))
                this.setData(jsonObj.optString("data"));

            // The user object is read last, so a JSONException from any earlier key skips it as
            // well.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            // Fields set before the failing key keep their values; the rest stay null.
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Null and empty values are left out, so a field set to "" comes back null after
            // encoding and decoding.
            if (!TextUtils.isEmpty(oid))
                jsonObj.putOpt("oid", oid);
            if (!TextUtils.isEmpty(operation))
                jsonObj.putOpt("operation", operation);
            if (!TextUtils.isEmpty(owner))
                jsonObj.putOpt("owner", owner);
            if (!TextUtils.isEmpty(newOwner))
                jsonObj.putOpt("newOwner", newOwner);
            // If every id is blank an empty array is still written, which the decoder turns back
            // into a null list.
            if (targetUserIds != null && targetUserIds.size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < targetUserIds.size(); i++) {
                    if (!TextUtils.isEmpty(targetUserIds.get(i)))
                        array.put(targetUserIds.get(i));
                }
                jsonObj.putOpt("targetUserIds", array);
            }
            if (!TextUtils.isEmpty(data))
                jsonObj.putOpt("data", data);
            // getJSONUserInfo comes from MessageContent and gives null when no user info is set,
            // in which case no "user" key is written.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
        try {
            // UTF-8 always exists on Android, so the null return below is not reached in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the Parcel, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; swapping two
        // lines would put each value into the wrong field.
        ParcelUtils.writeString(dest, this.getOid());
        ParcelUtils.writeString(dest, this.getOperation());
        ParcelUtils.writeString(dest, this.getOwner());
        ParcelUtils.writeString(dest, this.getNewOwner());
        ParcelUtils.writeList(dest, this.getTargetUserIds());
        ParcelUtils.writeString(dest, this.getData());
        ParcelUtils.writeParcelable(dest, getUserInfo());
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them, ending with the superclass
     * user info.
     */
    public BeemSysUserNotificationMessage(Parcel in) {
        this.setOid(ParcelUtils.readString(in));
        this.setOperation(ParcelUtils.readString(in));
        this.setOwner(ParcelUtils.readString(in));
        this.setNewOwner(ParcelUtils.readString(in));
        this.setTargetUserIds(ParcelUtils.readArrayList(in, String.class));
        this.setData(ParcelUtils.readString(in));
        setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild the message from a Parcel; it hands
     * the Parcel to the constructor above.
     */
    public static final Parcelable.Creator<BeemSysUserNotificationMessage> CREATOR =
            new Parcelable.Creator<BeemSysUserNotificationMessage>() {
                @Override
                public BeemSysUserNotificationMessage createFromParcel(Parcel source) {
                    return new BeemSysUserNotificationMessage(source);
                }

                @Override
                public BeemSysUserNotificationMessage[] newArray(int size) {
                    return new BeemSysUserNotificationMessage[size];
                }
            };

    /**
     * Getter #data
     */
    public String getData() {
        return data;
    }

    /**
     * Getter #newOwner
     */
    public String getNewOwner() {
        return newOwner;
    }

    /**
     * Getter #oid
     */
    public String getOid() {
        return oid;
    }

    /**
     * Getter #operation
     */
    public String getOperation() {
        return operation;
    }

    /**
     * Getter #owner
     */
    public String getOwner() {
        return owner;
    }

    /**
     * Getter #targetUserIds
     */
    public ArrayList<String> getTargetUserIds() {
        // Returns the stored list itself, so changes made by the caller change this message.
        return targetUserIds;
    }

    /**
     * Setter #data
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * Setter #newOwner
     */
    public void setNewOwner(String newOwner) {
        this.newOwner = newOwner;
    }

    /**
     * Setter #oid
     */
    public void setOid(String oid) {
        this.oid = oid;
    }

    /**
     * Setter #operation
     */
    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Setter #owner
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Setter #targetUserIds
     */
    public void setTargetUserIds(ArrayList<String> targetUserIds) {
        // Keeps the given list reference without copying it.
        this.targetUserIds = targetUserIds;
    }
}
