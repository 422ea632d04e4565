/*
 * Carries a robot notification as a Rong IM message: one content bean for each of English, Arabic
 * and Chinese, plus a uuid, an expansion object, user info and push content. It moves between two
 * forms. JSON bytes go through encode and through the byte[] constructor, which calls decode.
 * Parcels go through writeToParcel and through the Parcel constructor, which CREATOR calls. Fields
 * flow through the getters and setters, so a subclass can reuse both paths.
 * getCurLanguageBeemRobotMsg picks one language bean for display, and getSearchableWord gathers
 * search text from all three. msgUId lives only on the instance.
 */
package com.qualatec.protocol.im.message.robot;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.ParcelUtils;
import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.common.CommonProvider;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotMessageBean;
import com.qualatec.protocol.im.message.robot.bean.PushContent;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util5.LanguageUtils;

/**
 * The tag value names this content type. V2 reuses this JSON layout under a different tag value,
 * so the two types stay distinct.
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "BW:GlobalRobotMsg")
public class BeemRobotGlobalMessage extends MessageContent {
    protected static final String TAG = "BeemRobotGlobalMessage";
    /**
     * These are the JSON keys for the object-valued parts. The language keys and "uuid" are
     * written as literals in decode and encode instead.
     */
    protected static final String USER = "user";
    protected static final String EXPANSION = "expansion";
    protected static final String PUSH_CONTENT = "pushContent";


    protected BeemRobotMessageBean en; // 英文消息内容
    protected BeemRobotMessageBean ar; // 阿语消息内容
    protected BeemRobotMessageBean zh; // 中文消息内容
    protected String uuid; // 消息uuid
    protected BeemRobotExpansionBean expansion; // 拓展对象
    protected BeemRobotInfo user; // 用户信息
    protected PushContent pushContent; // push通知内容

    /**
     * msgUId is neither put in the JSON nor written to the parcel, so it survives neither round
     * trip and holds only what setMsgUId stored.
     */
    protected String msgUId;

    /**
     * Leaves every field null. V2's private constructor relies on this before obtain fills the
     * fields directly.
     */
    public BeemRobotGlobalMessage() {
    }

    /**
     * Only keys that are present overwrite a field; absent keys leave the current value as it is.
     * A key whose value is not a JSON object passes null to obtainFromJson, except expansion, which
     * is then left as it is.
     */
    public void decode(JSONObject jsonObj) throws JSONException {
        if (jsonObj.has("en")) {
            this.setMsgEn(
                    BeemRobotMessageBean.obtainFromJson(jsonObj.optJSONObject("en")));
        }
        if (jsonObj.has("ar")) {
            this.setMsgAr(
                    BeemRobotMessageBean.obtainFromJson(jsonObj.optJSONObject("ar")));
        }
        if (jsonObj.has("zh")) {
            this.setMsgZh(
                    BeemRobotMessageBean.obtainFromJson(jsonObj.optJSONObject("zh")));
        }
        // optString turns a non-string value into its text, so a numeric uuid 42 is stored as
        // "42".
        if (jsonObj.has("uuid")) {
            Logger.get().i(TAG, "jsonObj.optString(CommonExtras.UUID)=" + jsonObj.optString("uuid"));
            this.setUuid(jsonObj.optString("uuid"));
        }
        if (jsonObj.optJSONObject(BeemRobotGlobalMessage.EXPANSION) != null) {
            this.setExpansion(BeemRobotExpansionBean
                    .obtainFromJson(jsonObj.optJSONObject(BeemRobotGlobalMessage.EXPANSION)));
        }
        if (jsonObj.has(BeemRobotGlobalMessage.USER)) {
            this.setUser(BeemRobotInfo.obtainFromJson(jsonObj.optJSONObject(BeemRobotGlobalMessage.USER)));
        }
        if (jsonObj.has(BeemRobotGlobalMessage.PUSH_CONTENT)) {
            this.setPushContent(PushContent.obtainFromJson(jsonObj.optJSONObject(BeemRobotGlobalMessage.PUSH_CONTENT)));
        }

    }

    @Override
    public byte[] encode() {
        // Only non-null parts become keys. Since decode leaves absent keys alone, decoding this
        // output into a filled instance keeps any fields that were null here.
        JSONObject jsonObj = new JSONObject();
        // A single try wraps every put, so a JSONException stops at that field, but the keys
        // already written are still turned into bytes below.
        try {
            // 英文消息内容
            if (this.getMsgEn() != null) {
                JSONObject jsonEn = new JSONObject();
                jsonObj.put("en", this.getMsgEn().encodeJson(jsonEn));
            }
            // 阿语消息内容
            if (this.getMsgAr() != null) {
                JSONObject jsonAr = new JSONObject();
                jsonObj.put("ar", this.getMsgAr().encodeJson(jsonAr));
            }
            // 中文消息内容
            if (this.getMsgZh() != null) {
                JSONObject jsonZh = new JSONObject();
                jsonObj.put("zh", this.getMsgZh().encodeJson(jsonZh));
            }
            // 消息的uuid
            if (!TextUtils.isEmpty(this.getUuid())) {
                jsonObj.put("uuid", this.getUuid());
            }
            // 拓展消息内容
            if (this.getExpansion() != null) {
                // The expansion is rebuilt from its three language parts as
                // {"en":…,"ar":…,"zh":…}. If all three are null it is still written as an empty
                // object.
                JSONObject jsonExp = new JSONObject();
                // 拓展消息内容-英文
                if (this.getExpansion().getExpEn() != null) {
                    JSONObject jsonExpEn = new JSONObject();
                    jsonExp.put("en", this.getExpansion().getExpEn().encodeJson(jsonExpEn));
                }
                // 拓展消息内容-阿语
                if (this.getExpansion().getExpAr() != null) {
                    JSONObject jsonExpAr = new JSONObject();
                    jsonExp.put("ar", this.getExpansion().getExpAr().encodeJson(jsonExpAr));
                }
                // 拓展消息内容-中文
                if (this.getExpansion().getExpZh() != null) {
                    JSONObject jsonExpZh = new JSONObject();
                    jsonExp.put("zh", this.getExpansion().getExpZh().encodeJson(jsonExpZh));
                }
                jsonObj.put(BeemRobotGlobalMessage.EXPANSION, jsonExp);
            }
            // 用户信息
            if (this.getUser() != null) {
                JSONObject json = new JSONObject();
                jsonObj.put(BeemRobotGlobalMessage.USER, this.getUser().encodeJson(json));
            }
            // Push通知内容
            if (this.getPushContent() != null) {
                JSONObject json = new JSONObject();
                jsonObj.put(BeemRobotGlobalMessage.PUSH_CONTENT, this.getPushContent().encodeJson(json));
            }
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }

        // Java requires every platform to support UTF-8, so the null return is reached only if
        // getBytes throws regardless.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    /**
     * 获取当前语言下的消息内容
     *
     * @return 当前语言下的消息内容
     */
    public BeemRobotMessageBean getCurLanguageBeemRobotMsg() {
        // For example, code "ar" returns the Arabic bean even when it is null. "zh" returns the
        // Chinese bean only when isSupportChinese is true and otherwise English. An empty code or
        // any other code, such as "fr", returns English.
        BeemRobotMessageBean msg;
        String languageCode = LanguageUtils.getLanguageCode();
        if (!TextUtils.isEmpty(languageCode)) {
            if (languageCode.equals("ar")) {
                msg = this.getMsgAr();
                return msg;
            } else if (CommonProvider.getInstance().isSupportChinese()) {
                if (languageCode.equals("zh")) {
                    msg = this.getMsgZh();
                    return msg;
                }
            }
        }
        msg = this.getMsgEn();
        return msg;
    }

    // 通过 GetSearchableWord 来获取消息的 关键字
    @Override
    public List<String> getSearchableWord() {
        // Words are added in the order en, ar, zh. Within each, the order is eventTopic,
        // majorTitle, minorTitle. Equal words from different languages are all kept.
        List<String> searchList = new ArrayList<String>();
        getSearchableWord(getMsgEn(), searchList);
        getSearchableWord(getMsgAr(), searchList);
        getSearchableWord(getMsgZh(), searchList);
        return searchList;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field. V2 appends its own
        // field after this sequence, so adding a field here also shifts what V2 reads.
        ParcelUtils.writeParcelable(dest, en);
        ParcelUtils.writeParcelable(dest, ar);
        ParcelUtils.writeParcelable(dest, zh);
        dest.writeString(uuid);
        ParcelUtils.writeParcelable(dest, expansion);
        ParcelUtils.writeParcelable(dest, user);
        ParcelUtils.writeParcelable(dest, pushContent);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A null written by ParcelUtils comes back as
     * null.
     */
    public BeemRobotGlobalMessage(Parcel in) {
        en = ParcelUtils.readParcelable(in, BeemRobotMessageBean.class);
        ar = ParcelUtils.readParcelable(in, BeemRobotMessageBean.class);
        zh = ParcelUtils.readParcelable(in, BeemRobotMessageBean.class);
        uuid = ParcelUtils.readString(in);
        expansion = ParcelUtils.readParcelable(in, BeemRobotExpansionBean.class);
        user = ParcelUtils.readParcelable(in, BeemRobotInfo.class);
        pushContent = ParcelUtils.readParcelable(in, PushContent.class);
    }

    /**
     * Skips a null bean entirely, and skips any of its three fields that is null or empty.
     */
    private void getSearchableWord(BeemRobotMessageBean msg, List<String> searchList) {
        if (msg == null) {
            return;
        }
        /** 事件主题 */
        if (!TextUtils.isEmpty(msg.getEventTopic())) {
            searchList.add(msg.getEventTopic());
        }
        /** 主标题 */
        if (!TextUtils.isEmpty(msg.getMajorTitle())) {
            searchList.add(msg.getMajorTitle());
        }
        /** 副标题 */
        if (!TextUtils.isEmpty(msg.getMinorTitle())) {
            searchList.add(msg.getMinorTitle());
        }
    }

    /**
     * Malformed JSON is logged and leaves every field null instead of throwing. Because decode is
     * virtual, a subclass's decode runs here too.
     */
    public BeemRobotGlobalMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        Logger.get().d(TAG, jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            decode(jsonObject);
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * The Parcel framework uses this to rebuild instances from parcels written by writeToParcel.
     */
    public static final Parcelable.Creator<BeemRobotGlobalMessage> CREATOR =
            new Parcelable.Creator<BeemRobotGlobalMessage>() {
                @Override
                public BeemRobotGlobalMessage createFromParcel(Parcel source) {
                    return new BeemRobotGlobalMessage(source);
                }

                @Override
                public BeemRobotGlobalMessage[] newArray(int size) {
                    return new BeemRobotGlobalMessage[size];
                }
            };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /*================================ getter and setter ================================*/

    public BeemRobotExpansionBean getExpansion() {
        return expansion;
    }

    public BeemRobotMessageBean getMsgAr() {
        return ar;
    }

    public BeemRobotMessageBean getMsgEn() {
        return en;
    }

    public String getMsgUId() {
        return msgUId;
    }

    public BeemRobotMessageBean getMsgZh() {
        return zh;
    }

    public PushContent getPushContent() {
        return pushContent;
    }

    public BeemRobotInfo getUser() {
        return user;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * The setters store references as given, without copying. decode goes through them, so a
     * subclass that overrides a setter also changes how decoding works.
     */
    public void setExpansion(BeemRobotExpansionBean expansion) {
        this.expansion = expansion;
    }

    public void setMsgAr(BeemRobotMessageBean msgAr) {
        this.ar = msgAr;
    }

    public void setMsgEn(BeemRobotMessageBean msgEn) {
        this.en = msgEn;
    }


    /**
     * Nothing in this class calls setMsgUId. Its value comes only from outside callers.
     */
    public void setMsgUId(String msgUId) {
        this.msgUId = msgUId;
    }

    public void setMsgZh(BeemRobotMessageBean msgZh) {
        this.zh = msgZh;
    }

    public void setPushContent(PushContent pushContent) {
        this.pushContent = pushContent;
    }

    public void setUser(BeemRobotInfo user) {
        this.user = user;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
