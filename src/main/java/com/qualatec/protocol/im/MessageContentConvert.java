/*
 * Rewrites @userId mention tokens in message text into readable names. convertMessageContent takes
 * names from the local user cache, falls back to the mention map in the message's extra JSON, and
 * for ids still unresolved starts a background fetch that posts update_mention_message.
 * convertAppName instead looks names up synchronously from group members or user records,
 * optionally on TaskExecutor with a timeout. Both paths dedupe the MentionedInfo's own id list in
 * place, and for mention-all messages they first fill that list from the extra JSON. The
 * synchronized static methods share the class lock, so calls to them from different threads run
 * one at a time.
 */
package com.qualatec.protocol.im;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.qualatec.im.db.model.User;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.db.model.GroupMember;
import com.qualatec.protocol.group.GroupInfoProvider;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.interf.IUserDataCallBack;
import util.LogUtils;

import app.util5.TaskExecutor;
import bus.LiveDataBus;

import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class MessageContentConvert {
    private MessageContentConvert() {
    }

    /**
     * Precondition: the message content and its MentionedInfo are non-null, which convertAppName
     * checks first. Only group and private conversations are rewritten; any other conversation
     * type returns the text unchanged.
     */
    private static String contentConvertAppName(Message message, String content) {
        String nickName;
        MentionedInfo mentionedInfo = message.getContent().getMentionedInfo();
        ConversationType conversationType = message.getConversationType();
        // This dedupes the MentionedInfo's list itself, so the message object is changed too.
        List<String> mentionedUserIdList = removeStringListDupli(mentionedInfo.getMentionedUserIdList());
        // Skips the blocking lookups when no mentioned id appears anywhere in the text.
        if (!isTextContentContainUserId(content, mentionedUserIdList)) {
            return content;
        }
        String extraInfo = getJson(message.getContent());
        if (conversationType == ConversationType.GROUP) {
            nickName = convertGroupMessageAppName(message, content, mentionedUserIdList, extraInfo);
        } else if (conversationType == ConversationType.PRIVATE) {
            nickName = convertPrivateMessageAppName(message, content, mentionedUserIdList, extraInfo);
        } else {
            nickName = content;
        }
        return nickName;
    }


    public static String convertAppName(Message message, String content) {
        if (message != null && message.getContent() != null && message.getContent().getMentionedInfo() != null) {
            // For a mention-all message, this condition also fills the MentionedInfo id list from
            // the extra JSON as a side effect. If that yields no ids, the text is returned
            // unchanged.
            if (message.getContent().getMentionedInfo().getType() == io.rong.imlib.model.MentionedInfo.MentionedType.ALL && !isSetMentionedInfoUserIdSuccess(message.getContent().getExtra(), message.getContent().getMentionedInfo())) {
                return content;
            } else {
                if (TaskExecutor.getInstance().isEnabled()) {
                    // Convert on the executor and wait at most 3 seconds; on failure the original text is kept
                    String finalContent = content;
                    // finalContent is needed because content is reassigned below, and the lambda
                    // needs an effectively final variable.
                    Future<String> future = (Future) TaskExecutor.getInstance().submit(() -> {
                        return contentConvertAppName(message, finalContent);
                    });
                    try {
                        content = future.get(3, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        if (e instanceof InterruptedException) {
                            // Restores the interrupt flag so code further up the stack can still
                            // see the interruption.
                            Thread.currentThread().interrupt();
                        }
                        e.printStackTrace();
                    }

                } else {
                    content = contentConvertAppName(message, content);
                }
            }
        }
        return content;
    }

    private static String convertGroupMessageAppName(Message message, String content, List<String> mentionedUserIdList, String extraInfo) {
        List<GroupMember> groupMembersSync = GroupInfoProvider.getInstance().getGroupMembersSync(message.getChannelId(), message.getTargetId(), mentionedUserIdList);
        ArrayMap<String, String> uidMap = new ArrayMap<>(groupMembersSync.size());
        String name;
        for (GroupMember groupMember : groupMembersSync) {
            name = groupMember.memberName;
            // uidMap only records which ids the member lookup returned; each key and value is the
            // same id.
            uidMap.put(groupMember.userId, groupMember.userId);
            if (TextUtils.isEmpty(name)) {
                String nickName = getNameFromMessageExtra(extraInfo, groupMember.userId);
                if (!TextUtils.isEmpty(nickName)) {
                    content = content.replace("@" + groupMember.userId, "@" + nickName);
                }
                LogUtils.log(message, "MessageContentConvert", "convertGroupMessageAppName", "nickName is empty, uid = " + groupMember.userId + " , nickName = " + nickName);
            } else {
                LogUtils.log(message, "MessageContentConvert", "convertGroupMessageAppName", "groupMember.memberName = " + groupMember.memberName);
                content = content.replace("@" + groupMember.userId, "@" + name);
            }
        }
        // The second pass runs only when the lookup returned a different number of records than
        // ids requested.
        if (groupMembersSync.size() != mentionedUserIdList.size()) {
            for (String uid : mentionedUserIdList) {
                if (uidMap.containsKey(uid)) {
                    continue;
                }
                name = getNameFromMessageExtra(extraInfo, uid);
                LogUtils.log(message, "MessageContentConvert", "convertGroupMessageAppName", "groupMembersSync.size != mentionedUserIdList.size, uid = " + uid + " , nickName = " + name);
                if (!TextUtils.isEmpty(name)) {
                    content = content.replace("@" + uid, "@" + name);
                }
            }
        }
        return content;
    }

    public synchronized static String convertMessageContent(Message message2, String content) {
        return convertMessageContent(message2, content, false);
    }

    /**
     * Same two-pass precedence as the group version, using user record names instead of group
     * member names, and without logging.
     */
    private static String convertPrivateMessageAppName(Message message, String content, List<String> mentionedUserIdList, String extraInfo) {
        String nickName;
        List<User> infosSync = UserInfoProvider.getInstance().getUserInfosSync(mentionedUserIdList, message.getChannelId());
        ArrayMap<String, String> uidMap = new ArrayMap<>(infosSync.size());
        for (User userInfo : infosSync) {
            nickName = userInfo.name;
            uidMap.put(userInfo.getUserId(), userInfo.getUserId());
            if (TextUtils.isEmpty(nickName)) {
                String messageNickName = getNameFromMessageExtra(extraInfo, userInfo.getUserId());
                if (!TextUtils.isEmpty(messageNickName)) {
                    content = content.replace("@" + userInfo.getUserId(), "@" + messageNickName);
                }
            } else {
                content = content.replace("@" + userInfo.getUserId(), "@" + nickName);
            }
        }
        if (infosSync.size() != mentionedUserIdList.size()) {
            for (String uid : mentionedUserIdList) {
                if (uidMap.containsKey(uid)) {
                    continue;
                }
                nickName = getNameFromMessageExtra(extraInfo, uid);
                if (!TextUtils.isEmpty(nickName)) {
                    content = content.replace("@" + uid, "@" + nickName);
                }
            }
        }
        return content;
    }

    /**
     * May return null when the extra is malformed, because MessageExtraUtils.fromJson catches the
     * syntax error and returns null.
     */
    public static synchronized ExtraModel getExtraModel(MessageContent messageContent) {
        return MessageExtraUtils.fromJson(getJson(messageContent));
    }

    /**
     * Ids with no name in the extra JSON leave their tokens unchanged.
     */
    public static synchronized String getExtraNickName(List<String> list, String content, String extraInfo) {
        for (String uid : list) {
            String messageNickName = getNameFromMessageExtra(extraInfo, uid);
            if (!TextUtils.isEmpty(messageNickName)) {
                content = content.replace("@" + uid, "@" + messageNickName);
            }
        }
        return content;
    }

    /**
     * Returns an empty string for null content; otherwise it returns the extra as stored, which
     * may itself be null.
     */
    public static String getJson(MessageContent messageContent) {
        String extra = "";
        if (messageContent != null) {
            extra = messageContent.getExtra();
        }
        return extra;
    }

    public static synchronized String getNameFromMessageExtra(String json, String uid) {
        if (!TextUtils.isEmpty(json)) {
            try {
                ExtraModel extraModel = MessageExtraUtils.fromJson(json);
                if (extraModel != null) {
                    Map<String, String> map = extraModel.getMentionedInfo();
                    // map.get yields null for an id not in the map, while the other failure paths
                    // yield an empty string. Callers test with TextUtils.isEmpty, which treats
                    // both alike.
                    return map != null ? map.get(uid) : "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    public synchronized static String getNickNameFromCache(List<String> list, String content, List<String> noNickName) {
        return getNickNameFromCache(list, content, noNickName, false);
    }

    // Copies the mentioned user ids from the extra JSON into the MentionedInfo
    public static boolean isSetMentionedInfoUserIdSuccess(String json, MentionedInfo mentionedInfo) {
        boolean result = !TextUtils.isEmpty(json) && mentionedInfo != null;
        if (result) {
            result = false;
            try {
                ExtraModel extraModel = MessageExtraUtils.fromJson(json);
                if (extraModel != null) {
                    Map<String, String> map = extraModel.getMentionedInfo();
                    if (map != null) {
                        Iterator<String> iterator = map.keySet().iterator();
                        ArrayList showError = new ArrayList();
                        while (iterator.hasNext()) {
                            showError.add(iterator.next());
                        }
                        mentionedInfo.setMentionedUserIdList(showError);
                        // True only when the map held at least one key; an empty map still
                        // replaces the id list with an empty one and returns false. Example: the
                        // mention map {u1: Ann, u2: Bob} sets the list to the ids u1 and u2 and
                        // returns true.
                        result = !showError.isEmpty();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean isTextContentContainUserId(String content, List<String> mentionedUserIdList) {
        boolean result = false;
        // Matches the bare id as a substring, without the @ prefix. The list must be non-null,
        // because the copy constructor rejects null.
        List<String> tempList = new ArrayList<>(mentionedUserIdList);
        for (int i = 0; i < tempList.size(); i++) {
            if (content.contains(tempList.get(i))) {
                result = true;
                break;
            }
        }
        return result;
    }

    // Removes duplicates and at most one of the "all" markers, in place
    public synchronized static List<String> removeStringListDupli(List<String> list) {
        Set<String> set = new LinkedHashSet<>(list);
        // Only the first marker found is removed, checked in the order All, @All, -1, and the
        // LinkedHashSet keeps first-seen order. Example: [u1, All, u1, -1] becomes [u1, -1]. The
        // passed list is cleared and refilled, so it must be mutable, and its owner sees the
        // change.
        if (set.contains("All")) {
            set.remove("All");
        } else if (set.contains(PC_AT_ALL_KEY)) {
            set.remove(PC_AT_ALL_KEY);
        } else {
            set.remove(PC_ALL_NUM_KEY);
        }
        list.clear();
        list.addAll(set);
        return list;
    }

    public synchronized static String convertMessageContent(Message message2, String content, boolean isContainSelfAtRawName) {
        // Empty or null text is returned as is; the message's extra string supplies the JSON for
        // the fallback names.
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        if (message2 != null && message2.getContent() != null && message2.getContent().getMentionedInfo() != null) {
            return convertMessageContent(content, message2.getContent().getMentionedInfo(), getJson(message2.getContent()), isContainSelfAtRawName);
        }
        return content;
    }


    public synchronized static String getNickNameFromCache(List<String> list, String content, List<String> noNickName, boolean isContainSelfAtRawName) {
        String nickNameTemp;
        for (String uid : list) {
            // Reset on each iteration so the previous id's name is never reused.
            nickNameTemp = "";
            User userInfo = UserInfoProvider.getInstance().getUserInfoFromCache(uid);
            if (userInfo != null) {
                if (isContainSelfAtRawName) {
                    nickNameTemp = userInfo.getName();
                } else {
                    nickNameTemp = CommonUserInfoUtils.userDisplayName(userInfo);
                }
            }
            if (!TextUtils.isEmpty(nickNameTemp)) {
                content = content.replace("@" + uid, "@" + nickNameTemp);
            } else {
                noNickName.add(uid);
            }
        }
        return content;
    }


    public synchronized static String convertMessageContent(String input, MentionedInfo mentionedInfo, String json) {
        return convertMessageContent(input, mentionedInfo, json, false);
    }

    public static synchronized String convertMessageContent(String input, MentionedInfo mentionedInfo, String json, boolean isContainSelfAtRawName) {
        String output = input;
        if (mentionedInfo != null && !TextUtils.isEmpty(output)) {
            if (mentionedInfo.getType() == io.rong.imlib.model.MentionedInfo.MentionedType.ALL && !isSetMentionedInfoUserIdSuccess(json, mentionedInfo)) {
                return output;
            }
            List<String> mentionedUserIdList = removeStringListDupli(mentionedInfo.getMentionedUserIdList());
            if (!isTextContentContainUserId(output, mentionedUserIdList)) {
                return output;
            }
            List<String> noNickName = new ArrayList();
            output = getNickNameFromCache(mentionedUserIdList, output, noNickName, isContainSelfAtRawName);
            if (!noNickName.isEmpty()) {
                output = getExtraNickName(noNickName, output, json);
                if (!TextUtils.isEmpty(json)) {
                    ExtraModel fromJson = MessageExtraUtils.fromJson(json);
                    // Forwarded messages keep whatever the extra names produced and start no
                    // fetch.
                    if (fromJson != null && Boolean.TRUE.equals(fromJson.isForward())) {
                        return output;
                    }
                }
                // Fetch the missing users and ask listeners to refresh the mention text
                UserInfoProvider.getInstance().getUserInfoList(noNickName, new IUserDataCallBack<List<User>>() {
                    public void onError() {
                    }
                    public void onSuccess(List<User> content, DataFrom dataFrom) {
                        // The event carries no data, so subscribers must run the conversion again
                        // to pick up the newly cached names. Errors are ignored, and the text then
                        // keeps its current tokens.
                        LiveDataBus.getInstance().with("update_mention_message").post(null);
                    }
                });
                noNickName.clear();
            }
        }
        return output;
    }

    /**
     * These markers stand for mention-all in the id list; removeStringListDupli drops the first
     * one present before any lookup.
     */
    public static final String PC_ALL_KEY = "All";
    public static final String PC_AT_ALL_KEY = "@All";
    public static final String PC_ALL_NUM_KEY = "-1";

}
