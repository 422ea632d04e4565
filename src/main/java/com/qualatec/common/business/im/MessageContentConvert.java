/*
 * Rewrites @-mention text in IM messages, replacing each "@userId" with a readable name. Names
 * come first from local user caches or group member data, then from a userId-to-name map carried
 * in the message's extra JSON, which is parsed as ExtraModel. The main path,
 * convertMessageContent, checks the message's MentionedInfo, removes duplicate ids, puts in cached
 * names and fills the rest from the extra. For ids still missing from the cache it starts an
 * asynchronous user lookup, which posts "update_mention_message" on LiveDataBus when it finishes
 * so views can convert again. Most helpers are synchronized static methods and share the class
 * lock.
 */
package com.qualatec.common.business.im;

import android.text.TextUtils;

import com.qualatec.common.business.common.CommonUserInfoUtils;
import com.qualatec.protocol.db.model.GroupMember;
import com.qualatec.common.business.group.GroupInfoProvider;
import com.qualatec.common.business.group.model.GroupUserInfo;
import com.qualatec.common.business.model.ExtraModel;
import com.qualatec.common.business.user.UserInfoProvider;
import com.qualatec.common.business.user.interf.IUserDataCallBack;
import com.qualatec.im.db.model.User;
import com.google.gson.Gson;

import app.util.GsonUtils;
import app.util5.TaskExecutor;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import bus.LiveDataBus;

public class MessageContentConvert {

    /**
     * Synchronous form used by convertAppName; it only rewrites the text when at least one of the
     * deduplicated ids appears in it. For groups it prefers each member's memberName and falls
     * back to the extra's name. For private chats it uses User.name in the same way. Other
     * conversation types return the text unchanged. Removing duplicates also changes the
     * MentionedInfo's own id list.
     */
    private static String contentConvertAppName(Message message, String content) {
        MentionedInfo mentionedInfo = message.getContent().getMentionedInfo();
        String groupId = message.getTargetId();
        String appKey = message.getChannelId();
        Conversation.ConversationType type = message.getConversationType();
        String textcontent = content;
        List<String> list = mentionedInfo.getMentionedUserIdList();
        list = removeStringListDupli(list);
        //验证文本中是否包含id
        boolean isObainId = isTextContentContainUserId(content, list);
        if (!isObainId) return textcontent;
        String extraContent = getJson(message.getContent());
        Gson gson = new Gson();
        if (type == Conversation.ConversationType.GROUP) {

            // Blocking lookup of only the mentioned members of this group, with the channel id
            // passed as the app key.
            List<GroupMember> groupMembers = GroupInfoProvider.getInstance().getGroupMembersSync(appKey, groupId, list);

            for (GroupMember member : groupMembers) {
                String name = member.memberName;
                if (TextUtils.isEmpty(name)) {
                    String userName = getNameFromMessageExtra(extraContent, gson, member.userId);
                    if (!TextUtils.isEmpty(userName)) {
                        textcontent = textcontent.replace("@" + member.userId, "@" + userName);
                    }
                } else {
                    textcontent = textcontent.replace("@" + member.userId, "@" + name);
                }

            }

            // When the lookup returned fewer entries than there are ids, the loop tries the
            // extra's name for each id; ids with no extra name keep their raw "@id" text.
            if (groupMembers.size() != list.size()) {
                for (String id : list) {

                    if (!groupMembers.contains(id)) {
                        String name = getNameFromMessageExtra(extraContent, gson, id);
                        if (!TextUtils.isEmpty(name)) {
                            textcontent = textcontent.replace("@" + id, "@" + name);
                        }

                    }

                }
            }

        } else if (type == Conversation.ConversationType.PRIVATE) {
            List<User> userInfos = UserInfoProvider.getInstance().getUserInfosSync(list, appKey);

            for (User userInfo : userInfos) {
                String name = userInfo.name;

                if (TextUtils.isEmpty(name)) {
                    String userName = getNameFromMessageExtra(extraContent, gson, userInfo.getUserId());
                    if (!TextUtils.isEmpty(userName)) {
                        textcontent = textcontent.replace("@" + userInfo.getUserId(), "@" + userName);
                    }

                } else {
                    textcontent = textcontent.replace("@" + userInfo.getUserId(), "@" + name);
                }

            }
            if (userInfos.size() != list.size()) {
                for (String id : list) {
                    if (!userInfos.contains(id)) {
                        String name = getNameFromMessageExtra(extraContent, gson, id);
                        if (!TextUtils.isEmpty(name)) {
                            textcontent = textcontent.replace("@" + id, "@" + name);
                        }

                    }

                }
            }

        }
        return textcontent;

    }

    public static String convertAppName(Message messageT, String content) {

        final Message message = messageT;
        if (message == null || message.getContent() == null || message.getContent().getMentionedInfo() == null) {
            return content;
        }

        // For an @all mention the id list is first rebuilt from the extra's mention map; an empty
        // or unparseable map means there is nothing to replace.
        if (message.getContent().getMentionedInfo().getType() == MentionedInfo.MentionedType.ALL && !isSetMentionedInfoUserIdSuccess(message.getContent().getExtra(), message.getContent().getMentionedInfo())) {
            return content;
        }

        if (TaskExecutor.getInstance().isMainThread()) {
            final String c = content;
            Future<String> future = TaskExecutor.getInstance().submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return contentConvertAppName(message, c);
                }
            });
            try {
                // Any exception, the timeout included, is only logged, and content stays as it was
                // passed in.
                content = future.get(3, TimeUnit.SECONDS);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            return contentConvertAppName(message, content);
        }

        return content;
    }

    /**
     * Same as the seven-argument form with isLocalName false, so cached users show their display
     * name.
     */
    public static synchronized String convertMessageContent(Message message, String content) {
        return convertMessageContent(message, content, false);
    }

    private static String getConvertContent(Message message, String content) {
        MentionedInfo mentionedInfo = message.getContent().getMentionedInfo();
        String groupId = message.getTargetId();
        String appKey = message.getChannelId();
        Conversation.ConversationType type = message.getConversationType();
        String textcontent = content;
        List<String> list = mentionedInfo.getMentionedUserIdList();
        list = removeStringListDupli(list);
        String extraContent = getJson(message.getContent());
        Gson gson = new Gson();
        for (String id : list) {
            String name = "";
            if (type == Conversation.ConversationType.GROUP) {
                GroupUserInfo groupUserInfo = GroupInfoProvider.getInstance().getGroupUserInfo(appKey, groupId, id);
                if (groupUserInfo != null) {
                    name = groupUserInfo.getNickname();
                }
            }
            if (TextUtils.isEmpty(name)) {
                String userName = getNameFromMessageExtra(extraContent, gson, id);
                if (!TextUtils.isEmpty(userName)) {
                    textcontent = textcontent.replace("@" + id, "@" + userName);
                } else {
                    textcontent = textcontent.replace("@" + id, "");
                }

            } else {
                textcontent = textcontent.replace("@" + id, "@" + name);
            }
        }

        return textcontent;

    }

    /**
     * Parses the content's extra JSON; returns null when parsing throws, and the error is only
     * logged.
     */
    public synchronized static ExtraModel getExtraModel(MessageContent messageContent) {
        ExtraModel extraModel = null;
        try {
            String extraContent = getJson(messageContent);

            Gson gson = new Gson();
            extraModel = gson.fromJson(extraContent, ExtraModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extraModel;
    }

    public synchronized static String getExtraNickName(List<String> list, String textcontent, String extraContent) {
        Gson gson = new Gson();
        for (String id : list) {

            String userName = getNameFromMessageExtra(extraContent, gson, id);
            if (!TextUtils.isEmpty(userName)) {
                textcontent = textcontent.replace("@" + id, "@" + userName);
            }

        }

        return textcontent;
    }

    /**
     * Returns the content's extra string, or an empty string when content is null, since
     * instanceof is false for null.
     */
    public static String getJson(MessageContent content) {
        if (content instanceof MessageContent) {
            return content.getExtra();
        }
        return "";
    }

    /**
     * Looks up userId in the extra's mentionedInfo map. Returns an empty string for an empty
     * extra, a missing map or a parse error, and null when the map lacks the id; callers test with
     * TextUtils.isEmpty, which treats both the same. The extra is parsed again on each call.
     */
    public synchronized static String getNameFromMessageExtra(String extraContent, Gson gson, String userId) {

        ExtraModel extraModel;
        String userName = "";
        if (TextUtils.isEmpty(extraContent)) return userName;
        try {
            extraModel = gson.fromJson(extraContent, ExtraModel.class);
            if (extraModel != null) {
                Map<String, String> map = extraModel.getMentionedInfo();
                if (map != null) {
                    userName = map.get(userId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userName;
    }

    /**
     * 从本地缓存中获取昵称
     */
    public synchronized static String getNickNameFromCache(List<String> list, Conversation.ConversationType type, String groupId, String appKey, String content, List<String> idList) {
        return getNickNameFromCache(list, type, groupId, appKey, content, idList, false);
    }

    /**
     * 更新本地数据库信息
     */
    public synchronized static void getNickNameFromDB(List<String> list, Conversation.ConversationType type, String groupId, String appKey, List<String> idList) {
        // Ids whose cache refresh reports failure are added to idList for the caller; conversation
        // types other than group and private add nothing.
        for (String id : list) {
            if (type == Conversation.ConversationType.GROUP) {
                boolean isSuccess = GroupInfoProvider.getInstance().updateGroupUserInfoToCache(appKey, groupId, id);
                if (!isSuccess) {
                    idList.add(id);
                }
            } else if (type == Conversation.ConversationType.PRIVATE) {
                boolean isSuccess = UserInfoProvider.getInstance().updateUserInfoToCache(appKey, id);
                if (!isSuccess) {
                    idList.add(id);
                }

            }
        }
    }

    /**
     * 从网络刷新昵称
     */
    @Deprecated
    public synchronized static void getNickNameFromNetwork(List<String> list, Conversation.ConversationType type, String groupId, String appKey) {
        // Issues one network refresh per id and returns nothing.
        for (String id : list) {
            if (type == Conversation.ConversationType.GROUP) {
                GroupInfoProvider.getInstance().updateGroupUserInfoFromNet(appKey, groupId, id);

            } else if (type == Conversation.ConversationType.PRIVATE) {
                UserInfoProvider.getInstance().updateUserInfoFromNet(appKey, id);

            }
        }
    }

    /**
     * Replaces mentionedInfo's user id list with the keys of the extra's mention map, even when
     * that map is empty, and returns true only if at least one key was found. Example: a map of u1
     * to Ann sets the list to [u1] and returns true; an empty map sets [] and returns false. It
     * also returns false for an empty extra, a null mentionedInfo or a parse error.
     */
    public static boolean isSetMentionedInfoUserIdSuccess(String extraContent, MentionedInfo mentionedInfo) {
        boolean isSuccess = false;
        if (TextUtils.isEmpty(extraContent) || mentionedInfo == null) {
            return isSuccess;
        }

        try {
            Gson gson = new Gson();
            ExtraModel extraModel = gson.fromJson(extraContent, ExtraModel.class);
            if (extraModel != null) {
                Map<String, String> map = extraModel.getMentionedInfo();
                if (map != null) {
                    Set<String> set = map.keySet();
                    Iterator<String> iterator = set.iterator();
                    ArrayList<String> ids = new ArrayList<String>();
                    while (iterator.hasNext()) {
                        ids.add(iterator.next());
                    }
                    mentionedInfo.setMentionedUserIdList(ids);
                    if (ids.size() > 0) {
                        isSuccess = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return isSuccess;

        }
    }

    public static boolean isTextContentContainUserId(String content, List<String> userIdList) {
        boolean obainId = false;
        List<String> list = new ArrayList<String>();
        list.addAll(userIdList);
        for (int index = 0; index < list.size(); index++) {
            if (content.contains(list.get(index))) {
                obainId = true;
                break;
            }
        }
        return obainId;
    }

    /**
     * Removes duplicates in place, keeping first-seen order, and strips one all-members key, so
     * the caller's list, often MentionedInfo's own, is changed as well as returned. Example: [u1,
     * All, u1, u2] becomes [u1, u2].
     */
    public synchronized static List<String> removeStringListDupli(List<String> list) {
        LinkedHashSet set = new LinkedHashSet();
        set.addAll(list);
        if (set.contains(MessageContentConvert.PC_ALL_KEY)) {
            set.remove(MessageContentConvert.PC_ALL_KEY);
        } else if (set.contains(MessageContentConvert.PC_AT_ALL_KEY)) {
            set.remove(MessageContentConvert.PC_AT_ALL_KEY);
        }
        list.clear();
        list.addAll(set);

        return list;
    }

    /**
     * Serializes the model back into the extra JSON form that getExtraModel reads.
     */
    public static String toExtraStr(ExtraModel extraModel) {

        Gson gson = new Gson();
        return gson.toJson(extraModel);
    }

    /**
     * Returns content unchanged for empty content or missing mention info. Otherwise it passes the
     * target id as group id, the channel id as app key and the content's extra to the next method.
     */
    public synchronized static String convertMessageContent(Message message, String content, boolean isLocalName) {
        if (TextUtils.isEmpty(content)) return content;
        if (message == null || message.getContent() == null || message.getContent().getMentionedInfo() == null) {
            return content;
        }

        return convertMessageContent(message.getTargetId(), message.getChannelId(), content, message.getContent().getMentionedInfo(), message.getConversationType(), getJson(message.getContent()), isLocalName);
    }

    /**
     * Puts in names from the in-memory user cache, taking the raw name when isLocalName is true
     * and CommonUserInfoUtils' display name otherwise; group and private chats use the same cache
     * lookup. Each id without a non-empty name is added to idList, and for any other conversation
     * type that is every id.
     */
    public synchronized static String getNickNameFromCache(List<String> list, Conversation.ConversationType type, String groupId, String appKey, String content, List<String> idList, boolean isLocalName) {
        for (String id : list) {
            String name = "";
            if (type == Conversation.ConversationType.GROUP) {
                User base = UserInfoProvider.getInstance().getUserInfoFromCache(id);
                if (base != null) {
                    if (isLocalName) {
                        name = base.getName();
                    } else {
                        name = CommonUserInfoUtils.userDisplayName(base);
                    }
                }
            } else if (type == Conversation.ConversationType.PRIVATE) {
                User base = UserInfoProvider.getInstance().getUserInfoFromCache(id);
                if (base != null) {
                    if (isLocalName) {
                        name = base.getName();
                    } else {
                        name = CommonUserInfoUtils.userDisplayName(base);
                    }
                }

            }
            if (!TextUtils.isEmpty(name)) {
                content = content.replace("@" + id, "@" + name);
            } else {
                idList.add(id);
            }
        }
        return content;
    }


    public synchronized static String convertMessageContent(String groupId, String appKey, String content, MentionedInfo mentionedInfo, Conversation.ConversationType type, String extraContent) {
        return convertMessageContent(groupId, appKey, content, mentionedInfo, type, extraContent, false);
    }

    public synchronized static String convertMessageContent(String groupId, String appKey, String content, MentionedInfo mentionedInfo, Conversation.ConversationType type, String extraContent, boolean isLocalName) {

        if (mentionedInfo == null || TextUtils.isEmpty(content)) return content;

        if (mentionedInfo.getType() == MentionedInfo.MentionedType.ALL && !isSetMentionedInfoUserIdSuccess(extraContent, mentionedInfo)) {
            return content;
        }

        List<String> list = mentionedInfo.getMentionedUserIdList();
        list = removeStringListDupli(list);
        //验证文本中是否包含id
        boolean isObainId = isTextContentContainUserId(content, list);
        if (!isObainId) {
            return content;
        }
        List<String> idlist = new ArrayList<>();
        /**
         * 从缓存中获取
         */
        String nickName = getNickNameFromCache(list, type, groupId, appKey, content, idlist, isLocalName);
        /**
         * 更新缓存中未找到用户
         */
        if (idlist.size() != 0) {
            nickName = getExtraNickName(idlist, nickName, extraContent);
            ExtraModel extraModel = GsonUtils.fromJson(extraContent, ExtraModel.class);
            // Forwarded messages stop after the extra names and start no user fetch.
            if (extraModel != null && extraModel.isForward()) {
                return nickName;
            }
            // Ids not found are fetched asynchronously. This call returns the partly converted
            // text at once, and the success callback posts an empty update_mention_message event
            // so observers can convert again with the refreshed cache.
            UserInfoProvider.getInstance().getUserInfoList(idlist, new IUserDataCallBack<List<User>>() {
                @Override
                public void onSuccess(List<User> data, IUserDataCallBack.DataFrom from) {
                    LiveDataBus.getInstance().with("update_mention_message").post(null);
                }

                @Override
                public void onError() {
                }
            });

            idlist.clear();
        }
        return nickName;


    }


    /**
     * Text tokens for mentioning all members; removeStringListDupli drops them so they are not
     * treated as user ids.
     */
    public static final String PC_AT_ALL_KEY = "@All";
    public static final String PC_ALL_KEY = "All";

}
