/*
 * Carries a system notice about a group operation as an IM message content. It holds the operation
 * name, group id, owner, new owner, a list of target user ids, free-form data and the base class's
 * user info. encode writes each non-empty field as JSON, and the byte[] constructor reads the same
 * keys back, building the target list from a JSON array and the user info from a nested "user"
 * object. writeToParcel and the Parcel constructor move the same seven values through ParcelUtils
 * in one shared order.
 */
package com.qualatec.common.business.im.message.contact;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统用户通知消息
 */
@MessageTag(value = "BW:SysUserNtf", flag = MessageTag.NONE)
public class BeemSysUserNotificationMessage extends MessageContent {
    private static final String TAG = BeemSysUserNotificationMessage.class.getSimpleName();
    /**
     * 成员加入群。
     */
    public static final String TEAM_OPERATION_ADD = "Add";
    /**
     * 群成员被踢出群。
     */
    public static final String TEAM_OPERATION_KICKED = "Kicked";
    /**
     * 群成员主动退群。
     */
    public static final String TEAM_OPERATION_QUIT = "Quit";
    /**
     * 群主移交群主。
     */
    public static final String TEAM_OPERATION_TRANSFER = "Transfer";
    /**
     * 普通群成员设为管理员。
     */
    public static final String TEAM_OPERATION_ADD_ADMIN = "AddAdmin";
    /**
     * 管理员被取消管理权限，恢复普通群成员身份。
     */
    public static final String TEAM_OPERATION_REMOVE_ADMIN = "RemoveAdmin";
    /**
     * Like the other operation constants, this value is sent and received only as the plain string
     * stored in operation. Nothing in this class checks which value operation holds.
     */
    public static final String TEAM_OPERATION_UPDATE_PACKAGE = "UpdatePackage";
    /**
     * 目标用户。
     */
    private ArrayList<String> targetUserIds;
    /**
     * {@linkplain #TEAM_OPERATION_ADD},
     * {@linkplain #TEAM_OPERATION_KICKED},
     * {@linkplain #TEAM_OPERATION_QUIT},
     * {@linkplain #TEAM_OPERATION_TRANSFER},
     * {@linkplain #TEAM_OPERATION_ADD_ADMIN},
     * {@linkplain #TEAM_OPERATION_REMOVE_ADMIN},
     * {@linkplain #TEAM_OPERATION_UPDATE_PACKAGE}
     */
    private String operation;
    /**
     * 群ID
     */
    private String oid;
    /**
     * 群主ID
     */
    private String owner;
    /**
     * 新的群主ID
     */
    private String newOwner;
    /**
     * 通知消息的额外信息
     */
    private String data;

    /**
     * Decodes the UTF-8 JSON body, and keys absent from the object leave their fields unset. A
     * JSONException stops decoding at the point where it is thrown, so fields read before it stay
     * set and later ones do not.
     */
    public BeemSysUserNotificationMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("oid"))
                setOid(jsonObject.optString("oid"));
            if (jsonObject.has("operation"))
                setOperation(jsonObject.optString("operation"));
            if (jsonObject.has("owner"))
                setOwner(jsonObject.optString("owner"));
            if (jsonObject.has("newOwner"))
                setNewOwner(jsonObject.optString("newOwner"));
            // targetUserIds is set only if the array holds at least one non-empty string. For
            // example, ["a","","b"] gives [a, b], while ["",""] or [] leaves the field null.
            if (jsonObject.has("targetUserIds")) {
                JSONArray jsonArray = jsonObject.getJSONArray("targetUserIds");

                if (jsonArray != null && jsonArray.length() > 0) {
                    ArrayList<String> targetUserIds = new ArrayList<String>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        String targetUserId = (String) jsonArray.get(i);
                        if (!TextUtils.isEmpty(targetUserId))
                            targetUserIds.add(targetUserId);
                    }

                    if (targetUserIds.size() > 0)
                        setTargetUserIds(targetUserIds);
                }
            }
            if (jsonObject.has("data"))
                setData(jsonObject.optString("data"));

            // The nested user object becomes the base class's user info through the inherited
            // parseJsonToUserInfo.
            if (jsonObject.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    @Override
    public byte[] encode() {
        // Only non-empty strings are written. An oid of "" is therefore absent from the JSON
        // rather than empty, and it decodes back as null.
        JSONObject jsonObject = new JSONObject();

        try {

            if (!TextUtils.isEmpty(oid))
                jsonObject.putOpt("oid", oid);
            if (!TextUtils.isEmpty(operation))
                jsonObject.putOpt("operation", operation);
            if (!TextUtils.isEmpty(owner))
                jsonObject.putOpt("owner", owner);
            if (!TextUtils.isEmpty(newOwner))
                jsonObject.putOpt("newOwner", newOwner);

            // Empty entries are dropped here as in the decoder. If every entry is empty, an empty
            // array is still written, and the decoder then ignores it.
            if (targetUserIds != null && targetUserIds.size() > 0) {
                JSONArray jsonArray = new JSONArray();

                for (int i = 0; i < targetUserIds.size(); i++) {
                    if (!TextUtils.isEmpty(targetUserIds.get(i)))
                        jsonArray.put(targetUserIds.get(i));
                }

                jsonObject.putOpt("targetUserIds", jsonArray);
            }

            if (!TextUtils.isEmpty(data))
                jsonObject.putOpt("data", data);

            // User info comes from the base class as a JSON object and is stored under "user", the
            // key the byte[] constructor reads.
            if (getJSONUserInfo() != null)
                jsonObject.putOpt("user", getJSONUserInfo());

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            // Returns null only if UTF-8 encoding throws.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, oid);
        ParcelUtils.writeToParcel(dest, operation);
        ParcelUtils.writeToParcel(dest, owner);
        ParcelUtils.writeToParcel(dest, newOwner);
        ParcelUtils.writeListToParcel(dest, targetUserIds);
        ParcelUtils.writeToParcel(dest, data);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter what encode and
     * writeToParcel send.
     */
    public ArrayList<String> getTargetUserIds() {
        return targetUserIds;
    }

    public void setTargetUserIds(ArrayList<String> targetUserIds) {
        this.targetUserIds = targetUserIds;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getNewOwner() {
        return newOwner;
    }

    public void setNewOwner(String newOwner) {
        this.newOwner = newOwner;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Reads the values back in writeToParcel's order, restoring the list with String elements and
     * the user info as a UserInfo.
     */
    public BeemSysUserNotificationMessage(Parcel in) {
        setOid(ParcelUtils.readFromParcel(in));
        setOperation(ParcelUtils.readFromParcel(in));
        setOwner(ParcelUtils.readFromParcel(in));
        setNewOwner(ParcelUtils.readFromParcel(in));
        setTargetUserIds(ParcelUtils.readListFromParcel(in, String.class));
        setData(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Lets Android rebuild the message from a Parcel through the Parcel constructor.
     */
    public static final Creator<BeemSysUserNotificationMessage> CREATOR = new Creator<BeemSysUserNotificationMessage>() {

        @Override
        public BeemSysUserNotificationMessage createFromParcel(Parcel source) {
            return new BeemSysUserNotificationMessage(source);
        }

        @Override
        public BeemSysUserNotificationMessage[] newArray(int size) {
            return new BeemSysUserNotificationMessage[size];
        }
    };
}
