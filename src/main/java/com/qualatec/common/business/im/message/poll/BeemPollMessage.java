/*
 * Carries a poll as an instant-message payload: the poll id, question text, option list and the
 * anonymous and multiple-choice flags, plus the sender user info inherited from MessageContent.
 * encode turns the fields into a UTF-8 JSON object, and the byte[] constructor reads that same
 * shape back. writeToParcel and the Parcel constructor move the object between processes. The
 * parcel path has no field names, so its write order and read order must stay identical. Options
 * reuse NewPollEntity.OptionBean, but only their text, id and seq go into the JSON.
 */
package com.qualatec.common.business.im.message.poll;

import android.os.Parcel;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tagged so the messaging library stores this message and counts it as unread; the tag string is
 * the type name that both sender and receiver must agree on.
 */
@MessageTag(value = "UMB:PollMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class BeemPollMessage extends MessageContent {
    private final static String TAG = "BeemPollMessage";
    private String pollId;
    private String question;  // 聊天消息显示的内容
    private List<NewPollEntity.OptionBean> options;  // 聊天卡片展示的投票的选项
    private boolean isAnonymity;  // 是否匿名
    private boolean isMulti;  // 是否多选

    public BeemPollMessage() {

    }

    /**
     * Fields are assigned directly, so the options list is held by reference and later changes to
     * the caller's list show up in the message.
     */
    public static BeemPollMessage obtain(String question, String pollId, List<NewPollEntity.OptionBean> options, boolean isMulti, boolean isAnonymity) {
        BeemPollMessage model = new BeemPollMessage();
        model.question = question;
        model.pollId = pollId;
        model.options = options;
        model.isAnonymity = isAnonymity;
        model.isMulti = isMulti;
        return model;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null or empty id or question is left out of the JSON entirely, and the decoder
            // then leaves that field null.
            if (!TextUtils.isEmpty(getPollId())) {
                jsonObj.put("pollId", getPollId());
            }
            if (!TextUtils.isEmpty(getQuestion())) {
                jsonObj.put("question", getQuestion());
            }
            jsonObj.put("isAnonymity", isAnonymity);
            jsonObj.put("isMulti", isMulti);

            // The options key is written only for a non-empty list; a null or empty list produces
            // no key, and decoding then leaves options null rather than an empty list.
            if (getOptions() != null && getOptions().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < getOptions().size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("optionText", getOptions().get(i).getOptionText());
                    jsonObject.put("optionUId", getOptions().get(i).getId());
                    // A null seq is passed to put, which in org.json removes the key, so the
                    // decoder reads an empty string and leaves seq null.
                    jsonObject.put("optionSeq", getOptions().get(i).getSeq());

                    jsonArray.put(i, jsonObject);
                }
                jsonObj.put("options", jsonArray);
            }
            if (null != getJSONUserInfo()) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // A JSONException stops filling the object partway, but whatever keys were added
            // before it are still encoded below.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    public BeemPollMessage(byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        String jsonStr = null;

        try {
            // Payloads of 40 KB (40960 bytes) or more are only logged; decoding carries on as
            // normal.
            if (data.length >= (1024 * 40)) {
                RLog.e(TAG, "BeemPollMessage length is larger than 40KB, length :" + data.length);
            }
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            Logger.get().d(jsonStr);
            if (jsonObj.has("pollId")) {
                setPollId(jsonObj.optString("pollId"));
            }
            if (jsonObj.has("question")) {
                setQuestion(jsonObj.optString("question"));
            }
            if (jsonObj.has("isAnonymity")) {
                // getBoolean accepts true or false, or the strings "true" and "false"; any other
                // value throws, and every later field, including options and user, is then
                // skipped.
                setIsAnonymity(jsonObj.getBoolean("isAnonymity"));
            }
            if (jsonObj.has("isMulti")) {
                setIsMulti(jsonObj.getBoolean("isMulti"));
            }
            JSONArray jsonArray = jsonObj.optJSONArray("options");
            if (null != jsonArray) {
                options = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // Array entries that are not objects are skipped.
                    if (jsonObject == null) {
                        continue;
                    }
                    NewPollEntity.OptionBean optionBean = new NewPollEntity.OptionBean();
                    String optionText = jsonObject.optString("optionText");
                    String optionId = jsonObject.optString("optionUId");
                    String optionSeq = jsonObject.optString("optionSeq");
                    optionBean.setOptionText(optionText);
                    try {
                        // An id that does not parse, such as a missing optionUId that optString
                        // turns into "", drops the whole option; a numeric 42 becomes "42" and
                        // parses. seq must fit a byte: "5" gives 5, but "200" throws and the
                        // option is dropped too.
                        optionBean.setId(Long.parseLong(optionId));
                        if (!TextUtils.isEmpty(optionSeq)) {
                            optionBean.setSeq(Byte.parseByte(optionSeq));
                        }
                    } catch (NumberFormatException e) {
                        RLog.e(TAG, "NumberFormatException " + e.getMessage());
                        continue;
                    }
                    options.add(optionBean);
                }
            }

            // getJSONObject throws if user is present but is not an object; the catch below logs
            // it, and the fields already set are kept.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    /**
     * Reads in exactly the order writeToParcel writes: id, question, options, user info, then the
     * two flags as ints.
     */
    public BeemPollMessage(Parcel in) {
        setPollId(ParcelUtils.readFromParcel(in));
        setQuestion(ParcelUtils.readFromParcel(in));
        setOptions(ParcelUtils.readListFromParcel(in, NewPollEntity.OptionBean.class));

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setIsAnonymity(1 == ParcelUtils.readIntFromParcel(in));
        setIsMulti(1 == ParcelUtils.readIntFromParcel(in));
    }

    public static final Creator<BeemPollMessage> CREATOR = new Creator<BeemPollMessage>() {
        @Override
        public BeemPollMessage createFromParcel(Parcel source) {
            return new BeemPollMessage(source);
        }

        @Override
        public BeemPollMessage[] newArray(int size) {
            return new BeemPollMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getPollId());
        ParcelUtils.writeToParcel(dest, getQuestion());
        ParcelUtils.writeListToParcel(dest, getOptions());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        // Booleans travel as 1 or 0, and the Parcel constructor treats only 1 as true.
        ParcelUtils.writeToParcel(dest, this.getIsAnonymity() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.getIsMulti() ? 1 : 0);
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

    public void setIsAnonymity(boolean isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public void setIsMulti(boolean isMulti) {
        this.isMulti = isMulti;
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
