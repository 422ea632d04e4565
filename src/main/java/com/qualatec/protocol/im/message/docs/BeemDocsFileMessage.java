/*
 * Carries a shared document reference (name, type, url, creator id and name, org id) as
 * instant-message content and converts it both ways. encode writes a UTF-8 JSON object, and the
 * byte[] constructor reads it back. writeToParcel and the Parcel constructor move the same state,
 * plus extra, user info and referenced-message data, between Android components. Instances come
 * only from obtain or the two decoding constructors, because the no-argument constructor is
 * private. On the JSON path, empty document fields are skipped on write and only present keys are
 * assigned on read, so a null document field stays null after a round trip.
 */
package com.qualatec.protocol.im.message.docs;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.ParcelUtils;
import app.util.Logger2;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The tag value is the type name the messaging library pairs with the encoded bytes, so sender and
 * receiver must use the same string; ISCOUNTED marks the message as stored and counted as unread.
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "BW:DocMsg")
public class BeemDocsFileMessage extends MessageContent {
    private static final String TAG = "BeemDocsFileMessage";
    /**
     * JSON keys shared by encode and the byte[] constructor; renaming one breaks decoding of
     * payloads written with the old key.
     */
    private static final String DOC_NAME = "name";
    private static final String DOC_TYPE = "type";
    private static final String DOC_URL = "url";
    private static final String DOC_CREATOR_UID = "creatorUId";
    private static final String DOC_CREATOR_NAME = "creatorName";

    /**
     * A value a caller may pass as type; this class stores type as given and never compares it
     * with this constant.
     */
    public static final String DOC_TYPE_FILE = "file";

    private static final String ORG_ID = "orgId";

    private String name;
    private String type;
    private String url;
    private String creatorUId;
    private String creatorName;
    private String orgId;

    /**
     * Private, so outside code builds messages through obtain or one of the decoding constructors.
     */
    private BeemDocsFileMessage() {

    }

    @Override
    public byte[] encode() {
        // Each field is put only when non-empty, so null and "" both leave the key out, and the
        // decoder then leaves that field null.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getName())) {
                jsonObject.put(DOC_NAME, getName());
            }
            if (!TextUtils.isEmpty(getType())) {
                jsonObject.put(DOC_TYPE, getType());
            }
            if (!TextUtils.isEmpty(getUrl())) {
                jsonObject.put(DOC_URL, getUrl());
            }
            if (!TextUtils.isEmpty(getCreatorUid())) {
                jsonObject.put(DOC_CREATOR_UID, getCreatorUid());
            }
            if (!TextUtils.isEmpty(getCreatorName())) {
                jsonObject.put(DOC_CREATOR_NAME, getCreatorName());
            }

            if (!TextUtils.isEmpty(getOrgId())) {
                jsonObject.put(ORG_ID, getOrgId());
            }
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObject.put("extra", getExtra());
            }
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", this.getJSONUserInfo());
            }
            // Adds the referenced-message data; its counterpart, decodeReferenceContentData, runs
            // last in the byte[] constructor.
            encodeReferenceContentData(jsonObject);
        } catch (Exception e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException", e);
        }
        // Reached only when UTF-8 is reported unsupported, so the caller gets null instead of
        // bytes.
        return null;

    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreatorUid() {
        return creatorUId;
    }

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Parameters take orgId first and url before name; all six are Strings, so a swapped pair
     * still compiles and lands in the wrong field.
     */
    public static BeemDocsFileMessage obtain(String orgId, String url, String name, String type, String creatorUid, String creatorName) {

        BeemDocsFileMessage message = new BeemDocsFileMessage();

        message.setUrl(url);
        message.setName(name);
        message.setType(type);
        message.setCreatorUid(creatorUid);
        message.setCreatorName(creatorName);
        message.setOrgId(orgId);

        return message;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUId = creatorUid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public List<String> getSearchableWord() {
        List<String> list = new ArrayList<>();
        if (null != getName()) {
            list.add(getName());
        }
        return list;
    }

    public static final Parcelable.Creator<BeemDocsFileMessage> CREATOR = new Parcelable.Creator<BeemDocsFileMessage>() {
        @Override
        public BeemDocsFileMessage createFromParcel(Parcel source) {
            return new BeemDocsFileMessage(source);
        }

        @Override
        public BeemDocsFileMessage[] newArray(int size) {
            return new BeemDocsFileMessage[size];
        }
    };

    /**
     * The write order here is the read order in the Parcel constructor; moving a field in only one
     * of them shifts every later value, e.g. swapping name and type would load the type string
     * into name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeString(dest, getExtra());
        ParcelUtils.writeString(dest, getName());
        ParcelUtils.writeString(dest, getType());
        ParcelUtils.writeString(dest, getUrl());
        ParcelUtils.writeString(dest, getCreatorUid());
        ParcelUtils.writeString(dest, getCreatorName());
        ParcelUtils.writeString(dest, getOrgId());
        ParcelUtils.writeParcelable(dest, getUserInfo());
        // Referenced-message data goes last, matching readReferMsgParcel as the last read.
        writeReferMsgParcel(dest);
    }

    public BeemDocsFileMessage(Parcel in) {
        setExtra(ParcelUtils.readString(in));
        setName(ParcelUtils.readString(in));
        setType(ParcelUtils.readString(in));
        setUrl(ParcelUtils.readString(in));
        setCreatorUid(ParcelUtils.readString(in));
        setCreatorName(ParcelUtils.readString(in));
        setOrgId(ParcelUtils.readString(in));
        setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));
        readReferMsgParcel(in);
    }

    public BeemDocsFileMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error("BeemDocsFileMessage", "UnsupportedEncodingException", e);
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // name is assigned only when present and non-empty, so {"name":""} leaves it null; the
            // other keys are assigned whenever present, so {"type":""} sets type to "".
            if (jsonObject.has(DOC_NAME)) {
                if (!TextUtils.isEmpty(jsonObject.optString(DOC_NAME))) {
                    setName(jsonObject.optString(DOC_NAME));
                }
            }
            if (jsonObject.has(DOC_TYPE)) {
                setType(jsonObject.optString(DOC_TYPE));
            }
            if (jsonObject.has(DOC_URL)) {
                setUrl(jsonObject.optString(DOC_URL));
            }
            if (jsonObject.has(DOC_CREATOR_UID)) {
                setCreatorUid(jsonObject.optString(DOC_CREATOR_UID));
            }
            if (jsonObject.has(DOC_CREATOR_NAME)) {
                setCreatorName(jsonObject.optString(DOC_CREATOR_NAME));
            }
            if (jsonObject.has(ORG_ID)) {
                setOrgId(jsonObject.optString(ORG_ID));
            }
            // extra and user are read back into the state encode took them from.
            if (jsonObject.has("extra")) {
                this.setExtra(jsonObject.optString("extra"));
            }
            if (jsonObject.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            decodeReferenceContentData(jsonObject);
        } catch (Exception e) {
            Logger2.debug("FileMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
