/*
 * Builds the JSON string carried in an offline push's data field. toJson copies a caller-supplied
 * name map into a JSON object and nests, under one fixed key, an AdditionalRemarks object
 * serialized with Gson. The AdditionalRemarks constructor fills in the current user's id and name,
 * taken from the user cache or else from the local database. For text, reply, image, sight and GIF
 * content only, it also adds an all-mentioned flag, the mention map stored in the message extra,
 * and the message's original text. That text is capped at 256 characters by clipPushContent, which
 * may cut earlier so that a mention near the limit is not split.
 */
package com.qualatec.protocol.im;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;
import com.qualatec.im.db.action.query.DbUserBaseInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.google.gson.annotations.SerializedName;

import app.db.converter.WorkDatabaseManager;

import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.RongCoreClient;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.GsonUtils;

/**
 * 用于构建离线推送中data字段的数据，附加额外的数据
 */

public class PushDataContentHelper {
    private static final String TAG = "PushDataContentHelper";
    //appData字段的key
    private static final String KEY_APP_DATA = "additionalRemarks";
    private static final String MENTION_SYMBOL = "@";
    private static final int START_INDEX = 0;
    /**
     * Subtracted from MAX_LEN to set where the mention search starts: 256 - 22 = 234, so only
     * mentions beginning at or after index 234 can move the cut point.
     */
    private static final int USER_ID_LEN = 22;
    /**
     * 超出最大长度则多余部分会被省略
     */
    private static final int MAX_LEN = 256;

    private PushDataContentHelper() {
    }

    public static String getLocalName(String userId) {
        return getLocalNameByDatabase(userId);
    }


    //截取离线通道data字段包含的字段
    public static String clipPushContent(Message message, String data, boolean isSecurityMessage) {
        // A null message or empty data is returned unchanged, and data within MAX_LEN passes
        // through untouched.
        if (message == null || TextUtils.isEmpty(data)) {
            return data;
        }
        if (data.length() <= MAX_LEN) {
            return data;
        }
        // Security messages skip the mention logic and are cut hard at MAX_LEN.
        if (isSecurityMessage) {
            return data.substring(START_INDEX, MAX_LEN);
        }
        // Assumes the message has content. The ids searched here come from the SDK's
        // MentionedInfo, not from the extra map parsed in AdditionalRemarks.
        MentionedInfo mentionedInfo = message.getContent().getMentionedInfo();
        if (mentionedInfo == null) {
            return data.substring(START_INDEX, MAX_LEN);
        }
        List<String> mentionedUserIdList = mentionedInfo.getMentionedUserIdList();
        if (mentionedUserIdList == null || mentionedUserIdList.isEmpty()) {
            return data.substring(START_INDEX, MAX_LEN);
        }
        //找第一个@user的index
        int mentionedFirstIndex = -1;
        // Keeps the smallest index found among all listed ids, searching only from index 234; a
        // repeated id finds the same index and is skipped. Example: in 300-char data with "@u1" at
        // 240 and "@u2" at 238, u1 first sets 240, then u2 lowers it to 238.
        for (String user : mentionedUserIdList) {
            int index = data.indexOf(PushDataContentHelper.MENTION_SYMBOL + user,
                    MAX_LEN - USER_ID_LEN);
            //没有找到 || （已经赋值&&index应该比之前记录的小,否则不更新记录的index）
            if (index == -1 || (index >= mentionedFirstIndex && mentionedFirstIndex != -1)) {
                continue;
            }
            mentionedFirstIndex = index;
        }
        //没找到，或者找的index太大
        if (mentionedFirstIndex == -1 ||
                mentionedFirstIndex > MAX_LEN) {
            return data.substring(START_INDEX, MAX_LEN);
        }
        //有效的记录的index  - 应该比最大默认长度小，用记录index
        return data.substring(START_INDEX, mentionedFirstIndex);
    }

    /**
     * Reads the shared database instance and returns "" when it is not open, has no user DAO, or
     * holds no row for the id.
     */
    private static String getLocalNameByDatabase(String userId) {
        AbstractUmbrellaWorkDatabase database = WorkDatabaseManager.getInstance().getDatabase();
        if (database.isOpen() && database.getUserInfoDao() != null) {
            DbUserBaseInfo dbUserBaseInfo = database.getUserInfoDao().getUserBaseInfo(userId);
            if (dbUserBaseInfo != null) {
                return dbUserBaseInfo.localName;
            }
        }
        return "";
    }

    public static String toJson(Map<String, String> nameMap, Message needPushMessage,
                                String realMessageContent, boolean sendByUMB) {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.putOpt skips entries whose key or value is null, so such name-map entries
            // drop out silently.
            for (Map.Entry<String, String> entry : nameMap.entrySet()) {
                jsonObj.putOpt(entry.getKey(), entry.getValue());
            }
            AdditionalRemarks appData = new AdditionalRemarks(needPushMessage);
            // When sendByUMB is set, the caller's realMessageContent replaces the clipped text set
            // by the constructor, and is used as given with no clipping here.
            if (sendByUMB) {
                appData.messageOriginContent = realMessageContent;
            }
            // The Gson output is parsed back into a JSONObject so that it nests as an object
            // rather than as an escaped string.
            jsonObj.putOpt(KEY_APP_DATA, new JSONObject(GsonUtils.toJson(appData)));
        } catch (JSONException e) {
            //nothing to do
        }
        // On a JSONException the object holds whatever was put before the failure, and that
        // partial JSON is returned.
        return jsonObj.toString();
    }

    /**
     * description:离线推送附加数据（只支持文本、回复、多媒体消息）
     */
    public static final class AdditionalRemarks {

        /**
         * Maps the current user's id to a name; it stays empty when there is no current user id.
         */
        @SerializedName("senderInfo")
        public Map<String, String> senderInfo;

        /**
         * 离线通道appData: 是否@了所有人
         */
        @SerializedName("isMentionedAll")
        public Boolean isMentionedAll;

        /**
         * 离线通道appData: 被@的人员信息
         */
        @SerializedName("mentionInfo")
        public Map<String, String> mentionInfo;

        /**
         * 离线通道appData: 消息原始内容
         */
        @SerializedName("messageOriginContent")
        public String messageOriginContent;

        /**
         * For unsupported content types only senderInfo is set, and the other three fields stay
         * null.
         */
        public AdditionalRemarks(Message needPushMessage) {
            senderInfo = new HashMap<>();
            senderInfo.putAll(getSenderInfo());
            if (isSupportMentionInfoMessage(needPushMessage)) {
                MessageContent content = needPushMessage.getContent();
                // isMentionAll
                setIsMentionedAll(content);
                // mentionInfo 和 messageOriginContent 是配套一起使用的
                String realMessageContent = getRealMessageContent(content);
                // mentionInfo is set only when the extra holds mentions, while
                // messageOriginContent is always set for the supported types.
                setMentionInfoAndMessageOriginContent(needPushMessage, realMessageContent);
            }
        }

        /**
         * Returns the text content, the reply's edit text, or for image, sight and GIF content the
         * media comment from the extra. Any other type, a missing comment or a null text gives "".
         */
        @NonNull
        private String getRealMessageContent(MessageContent content) {
            String realMessageContent = "";
            if (content instanceof TextMessage) {
                realMessageContent = ((TextMessage) content).getContent();
            } else if (content instanceof ReferenceMessage) {
                realMessageContent = ((ReferenceMessage) content).getEditSendText();
            } else if (content instanceof ImageMessage ||
                    content instanceof SightMessage ||
                    content instanceof GIFMessage) {
                ExtraModel extraModel = MessageExtraUtils.fromJson(content.getExtra());
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getMediaCommentInfo())) {
                    realMessageContent = extraModel.getMediaCommentInfo();
                }
            }
            return realMessageContent == null ? "" : realMessageContent;
        }


        /**
         * Tries the user cache first and falls back to the local database, so the name may be ""
         * when neither has it. The result has at most one entry.
         */
        private Map<String, String> getSenderInfo() {
            Map<String, String> senderInfo = new HashMap<>();
            String userId = RongCoreClient.getInstance().getCurrentUserId();
            Logger.get().d(TAG, "getSenderInfo userId[RongCoreClient.getInstance().getCurrentUserId()] = " + userId);
            String localName = "";
            if (!TextUtils.isEmpty(userId)) {
                User user = UserInfoProvider.getInstance().getUserInfoFromCache(userId);
                Logger.get().d(TAG, "getSenderInfo getUserInfoFromCache user => " + user);
                if (user != null) {
                    localName = user.getName();
                    senderInfo.put(userId, user.getName());
                } else {
                    String localNameI = PushDataContentHelper.getLocalName(userId);
                    Logger.get().d(TAG, "getSenderInfo getUserInfoFromCache user => " + userId + "=" + localNameI);
                    localName = localNameI;
                    senderInfo.put(userId, localNameI);
                }
            }
            UmbrellaLog.d(1, LogTag.PUSH_DATA_CONTENT, "type|userId|localName",
                    "senderInfo", userId, localName);
            return senderInfo;
        }

        /**
         * 是否支持mentionInfo信息的消息，支持 文本 回复 多媒体消息
         */
        private static boolean isSupportMentionInfoMessage(Message needPushMessage) {
            MessageContent content = needPushMessage.getContent();
            return content instanceof TextMessage
                    || content instanceof ReferenceMessage
                    || content instanceof ImageMessage
                    || content instanceof SightMessage
                    || content instanceof GIFMessage;
        }

        /**
         * 从消息内容解析MentionedInfo信息
         */
        private Map<String, String> parseMentionInfo(Message message) {
            // A null message or null content gives an empty map, which the caller treats the same
            // as "no mentions".
            if (message == null) {
                return new HashMap<>(8);
            }
            MessageContent content = message.getContent();
            if (content == null) {
                return new HashMap<>(8);
            }
            return MessageExtraUtils.deserializeExtraModel(content.getExtra()).getMentionedInfo();
        }


        private void setIsMentionedAll(MessageContent content) {
            if (content == null) {
                return;
            }
            // Only ever sets true; when not everyone is mentioned, the field stays null rather
            // than false.
            MentionedInfo mentionedInfo = content.getMentionedInfo();
            if (mentionedInfo != null) {
                if (mentionedInfo.getType() == MentionedInfo.MentionedType.ALL) {
                    this.isMentionedAll = true;
                }
            }
        }

        /**
         * 设置mentionInfo和messageOriginContent 这两个字段
         */
        private void setMentionInfoAndMessageOriginContent(Message needPushMessage, @NonNull String realMessageContent) {

            // 取MentionedInfo信息
            Map<String, String> mentionedInfo = parseMentionInfo(needPushMessage);
            // Copies the parsed map, then clips the text with mention-aware cutting. The security
            // flag passed is false, so the @id search applies.
            if (mentionedInfo != null && !mentionedInfo.isEmpty()) {
                this.mentionInfo = new HashMap<>(mentionedInfo.size());
                this.mentionInfo.putAll(mentionedInfo);
                this.messageOriginContent = PushDataContentHelper.clipPushContent(needPushMessage, realMessageContent, false);
            } else {
                // 没有@信息时直接截取原始内容
                this.messageOriginContent = realMessageContent.length() > MAX_LEN
                        ? realMessageContent.substring(START_INDEX, MAX_LEN) : realMessageContent;
            }
        }
    }
}
