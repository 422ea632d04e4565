package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every message type. A subclass is marked with io.rong.imlib.MessageTag, encodes itself to
 * the JSON bytes that travel to the IM service and is rebuilt from them through its byte[]
 * constructor. The sender's user info, the mention info and the burn-after-reading state travel in
 * the same JSON under "user", "mentionedInfo", "burnDuration".
 */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private boolean destruct;
    private long destructTime;
    private String extra;

    protected MessageContent() {
    }

    protected MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** Words that the local search matches this content by; none unless the type says. */
    public List<String> getSearchableWord() {
        return null;
    }

    /** Puts the fields every content shares (extra, user, mentionedInfo, burnDuration) into its JSON. */
    protected void putCommonFields(JSONObject json) throws JSONException {
        json.putOpt("extra", getExtra());
        json.putOpt("user", getJSONUserInfo());
        json.putOpt("mentionedInfo", getJsonMentionInfo());
        if (isDestruct()) {
            json.put("burnDuration", getDestructTime());
        }
    }

    /** Reads the fields every content shares back from its JSON. */
    protected void readCommonFields(JSONObject json) throws JSONException {
        setExtra(json.optString("extra", null));
        if (json.has("user")) {
            setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
        }
        if (json.has("mentionedInfo")) {
            setMentionedInfo(parseJsonToMentionInfo(json.getJSONObject("mentionedInfo")));
        }
        if (json.has("burnDuration")) {
            setDestruct(true);
            setDestructTime(json.optLong("burnDuration"));
        }
    }

    /** The "user" object of the content JSON, or null when no user info is set. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            if (!TextUtils.isEmpty(userInfo.getName())) {
                json.put("name", userInfo.getName());
            }
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
            if (!TextUtils.isEmpty(userInfo.getExtra())) {
                json.put("extra", userInfo.getExtra());
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        String id = json.optString("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String portrait = json.optString("portrait");
        UserInfo info = new UserInfo(id, json.optString("name"),
                TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        info.setExtra(json.optString("extra", null));
        return info;
    }

    /** The "mentionedInfo" object of the content JSON, or null when nobody is mentioned. */
    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", mentionedInfo.getType().getValue());
            JSONArray ids = new JSONArray();
            if (mentionedInfo.getMentionedUserIdList() != null) {
                for (String id : mentionedInfo.getMentionedUserIdList()) {
                    ids.put(id);
                }
            }
            json.put("userIdList", ids);
            json.putOpt("mentionedContent", mentionedInfo.getMentionedContent());
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("userIdList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        }
        return new MentionedInfo(MentionedInfo.MentionedType.valueOf(json.optInt("type")), ids,
                json.optString("mentionedContent", null));
    }
}
