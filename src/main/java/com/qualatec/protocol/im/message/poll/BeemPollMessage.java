/*
 * Carries a poll (id, question, options, anonymity and multi-choice flags) as an IM message,
 * moving it between three forms: field values, a UTF-8 JSON payload and an Android Parcel. Senders
 * build it with obtain and the library serializes it with encode; received bytes come back through
 * the byte[] constructor, which reads the same JSON keys encode writes. Option entries are
 * NewPollEntity.OptionBean objects, flattened to "optionText", "optionUId" and "optionSeq" and
 * rebuilt from those keys. User info, extra and reference data sit in the MessageContent base and
 * are written after the poll fields in both JSON and Parcel form.
 */
package com.qualatec.protocol.im.message.poll;

import android.os.Parcel;
import android.text.TextUtils;

import app.util.Logger2;
import app.util.ParcelUtils;

import com.qualatec.baselib.common.log.Logger;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@MessageTag(flag = MessageTag.ISCOUNTED, value = "UMB:PollMsg")
public class BeemPollMessage extends MessageContent {
    /**
     * Rebuilds instances through the Parcel constructor, which must read values in the order
     * writeToParcel writes them.
     */
    public static final Creator<BeemPollMessage> CREATOR = new Creator<BeemPollMessage>() {
        public BeemPollMessage createFromParcel(Parcel source) {
            return new BeemPollMessage(source);
        }

        public BeemPollMessage[] newArray(int size) {
            return new BeemPollMessage[size];
        }
    };
    private static final String TAG = "BeemPollMessage";
    private boolean isAnonymity;
    private boolean isMulti;
    private String pollId;
    private String question;
    /**
     * Holds whatever list reference it is given; obtain and setOptions store the caller's list, so
     * later edits to that list show up here.
     */
    private List<NewPollEntity.OptionBean> options;

    public BeemPollMessage() {
    }

    /**
     * Assigns fields directly; nothing is validated, so null question, pollId or options pass
     * through and are later left out by encode.
     */
    public static BeemPollMessage obtain(String question, String pollId, List<NewPollEntity.OptionBean> options, boolean isMulti, boolean isAnonymity) {
        BeemPollMessage beemPollMessage = new BeemPollMessage();
        beemPollMessage.question = question;
        beemPollMessage.pollId = pollId;
        beemPollMessage.options = options;
        beemPollMessage.isAnonymity = isAnonymity;
        beemPollMessage.isMulti = isMulti;
        return beemPollMessage;
    }

    /**
     * Builds the JSON payload key by key; optional keys are written only when set, so a decode of
     * the result restores only those fields.
     */
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        try {
            // Null or empty strings are skipped, which means a decoded copy has null here, not "".
            if (!TextUtils.isEmpty(getPollId())) {
                jsonObject.put("pollId", getPollId());
            }
            if (!TextUtils.isEmpty(getQuestion())) {
                jsonObject.put("question", getQuestion());
            }
            // Both flags are always written, so decode always finds them in payloads produced
            // here.
            jsonObject.put("isAnonymity", isAnonymity);
            jsonObject.put("isMulti", isMulti);

            // A null or empty list omits "options" entirely; the decoding constructor then leaves
            // options null instead of empty.
            if (getOptions() != null && getOptions().size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < getOptions().size(); i++) {
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("optionText", getOptions().get(i).getOptionText());
                    itemJson.put("optionUId", getOptions().get(i).getId());
                    // The boxed Byte goes in as a JSON number, e.g. seq 3 becomes "optionSeq":3,
                    // which decode reads back through optString as "3".
                    itemJson.put("optionSeq", getOptions().get(i).getSeq());
                    array.put(i, itemJson);
                }
                jsonObject.put("options", array);
            }

            if (this.getJSONUserInfo() != null) {
                jsonObject.putOpt("user", this.getJSONUserInfo());
            }
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObject.put("extra", getExtra());
            }
            encodeReferenceContentData(jsonObject);
        } catch (Exception e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
        try {
            // UTF-8 is a charset every Java platform must support, so the null return is not
            // reached in practice.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    /**
     * Field order here is a contract with the Parcel constructor; adding or reordering a write
     * needs the same change in that constructor.
     */
    public void writeToParcel(Parcel dest, int i) {
        ParcelUtils.writeString(dest, getPollId());
        ParcelUtils.writeString(dest, getQuestion());
        ParcelUtils.writeList(dest, getOptions());
        ParcelUtils.writeParcelable(dest, getUserInfo());
        // Booleans travel as ints, 1 for true and 0 for false.
        ParcelUtils.writeInt(dest, getIsAnonymity() ? 1 : 0);
        ParcelUtils.writeInt(dest, getIsMulti() ? 1 : 0);
        ParcelUtils.writeString(dest, getExtra());
        writeReferMsgParcel(dest);
    }

    public BeemPollMessage(byte[] data) {
        if (data == null) {
            Logger2.debug(TAG, "data is null ");
            return;
        }

        String jsonStr = null;
        try {
            // Oversized payloads are only logged; decoding still goes ahead.
            if (data.length >= 40960) {
                Logger2.debug(TAG, "BeemPollMessage length is larger than 40KB, length :" + data.length);
            }
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            Logger2.debug(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Logger.get().d(jsonStr);
            if (jsonObject.has("pollId")) {
                setPollId(jsonObject.optString("pollId"));
            }
            if (jsonObject.has("question")) {
                setQuestion(jsonObject.optString("question"));
            }
            if (jsonObject.has("isAnonymity")) {
                // getBoolean accepts a JSON boolean or the strings "true"/"false"; anything else
                // throws and ends parsing at the catch below.
                setIsAnonymity(jsonObject.getBoolean("isAnonymity"));
            }
            if (jsonObject.has("isMulti")) {
                setIsMulti(jsonObject.getBoolean("isMulti"));
            }

            // A missing "options" key leaves options null; an empty array gives an empty list.
            JSONArray array = jsonObject.optJSONArray("options");
            if (array != null) {
                options = new ArrayList<>();

                for (int i = 0; i < array.length(); i++) {
                    JSONObject optionJson = array.optJSONObject(i);
                    NewPollEntity.OptionBean bean = new NewPollEntity.OptionBean();

                    String optionText = optionJson.optString("optionText");
                    String optionUId = optionJson.optString("optionUId");
                    String optionSeq = optionJson.optString("optionSeq");

                    bean.setOptionText(optionText);
                    // Worked example: "optionUId" 1024 is read as "1024" and parsed to 1024L. A
                    // missing key yields "" and parseLong throws, jumping to the catch below, so
                    // options keeps only the entries already added and user, extra and reference
                    // data stay unset.
                    bean.setId(Long.parseLong(optionUId));
                    // Byte.parseByte allows only -128 to 127; a larger seq such as "200" throws
                    // the same way.
                    bean.setSeq(Byte.parseByte(optionSeq));
                    options.add(bean);
                }
            }

            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
            decodeReferenceContentData(jsonObject);
        } catch (Exception e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads back in exactly the order writeToParcel wrote them.
     */
    public BeemPollMessage(Parcel in) {
        setPollId(ParcelUtils.readString(in));
        setQuestion(ParcelUtils.readString(in));
        setOptions(ParcelUtils.readArrayList(in, NewPollEntity.OptionBean.class));
        setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));
        // Any int other than 1 becomes false.
        setIsAnonymity(ParcelUtils.readInt(in) == 1 ? true : false);
        setIsMulti(ParcelUtils.readInt(in) == 1 ? true : false);
        setExtra(in.readString());
        readReferMsgParcel(in);
    }

    /**
     * No file descriptors are written into the parcel, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public boolean getIsAnonymity() {
        return isAnonymity;
    }

    public boolean getIsMulti() {
        return isMulti;
    }

    public List<NewPollEntity.OptionBean> getOptions() {
        return options;
    }

    public String getPollId() {
        return pollId;
    }

    public String getQuestion() {
        return question;
    }

    public void setIsAnonymity(boolean anonymity) {
        isAnonymity = anonymity;
    }

    public void setIsMulti(boolean multi) {
        isMulti = multi;
    }

    public void setOptions(List<NewPollEntity.OptionBean> options) {
        this.options = options;
    }

    public void setPollId(String pollId) {
        this.pollId = pollId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
