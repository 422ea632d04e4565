/*
 * Replaces user-id mentions in message text with display names, and rewrites the mention name map
 * stored in a message's extra. getPushMentionName first substitutes names through
 * MessageContentConvert.getNickNameFromCache. For any ids that call puts into needSyncUids, it
 * runs replaceMentionNames on the TaskExecutor and waits up to three seconds. convertMentionAsync
 * instead queues a MentionDispatchTask, which calls convertExtraNames through updateExtraNames and
 * then reports to the callback. The single instance reads one WorkDatabaseManager for every
 * lookup.
 */
package app.notification.convert;

import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.User;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.userinfo.callback.AbstractContactDataCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;
import util.LogUtils;

import app.db.converter.WorkDatabaseManager;
import app.db.dao.UserInfoDao;
import bus.LiveDataBus;
import app.util5.TaskExecutor;
import clientholder.ServiceRegistry;

import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class MentionNameResolver {
    /**
     * Read once when the singleton is built, but getUserDao is asked again on each call and is
     * null-checked every time.
     */
    private WorkDatabaseManager cacheManager = WorkDatabaseManager.getInstance();

    /**
     * Receives the message together with the content string that was given to convertMentionAsync,
     * unchanged; the converted names live in the message's extra.
     */
    public interface MentionCallback {
        void onConverted(Message message, String updatedContent);
    }

    public static MentionNameResolver getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the instance is built when this nested class is first loaded, which happens on
     * the first getInstance call.
     */
    private static class InstanceHolder {
        private static MentionNameResolver instance = new MentionNameResolver();
    }

    private MentionNameResolver() {}

    private String replaceMentionNames(String content, String extra, List<String> mentions) {
        String result = content;
        UserInfoDao cachedUserDao = cacheManager.getUserDao();
        if (cachedUserDao != null) {
            String ownerId = UserCacheInfoManager.getInstance().getCurrentUserId();
            for (String uid : mentions) {
                ContactUserInfoEntity contact = cachedUserDao.getContactByUserId(uid);
                // The current user's own id never takes the local name; it falls through to the
                // stored user name.
                if (contact != null && !TextUtils.isEmpty(contact.getLocalName())
                        && !TextUtils.equals(uid, ownerId)) {
                    Logger.get().d("orbitPush", "+++ contentConvertContactLocalName contactUserInfoSync.getLocalName() = " + contact.getLocalName());
                    result = result.replace("@" + uid, "@" + contact.getLocalName());
                    continue;
                }

                UserInfoEntity remote = cachedUserDao.getUserInfo(uid);
                if (remote != null && !TextUtils.isEmpty(remote.getName())) {
                    Logger.get().d("orbitPush", "+++ contentConvertContactLocalName UserInfoEntity remoteUserInfo.getName() = " + remote.getName());
                    result = result.replace("@" + uid, "@" + remote.getName());
                    continue;
                }

                // This is the last resort. When it is empty too, the mention stays as "@uid".
                String extraName = MessageContentConvert.getNameFromMessageExtra(extra, uid);
                if (!TextUtils.isEmpty(extraName)) {
                    Logger.get().d("orbitPush", "+++ contentConvertContactLocalName extra nickname = " + extraName);
                    result = result.replace("@" + uid, "@" + extraName);
                }
            }
        } else {
            result = MessageContentConvert.getExtraNickName(mentions, content, extra);
        }
        return result;
    }

    /**
     * Returns without any callback when the message, its content or its mention info is null, and
     * also for content that is not a TextMessage. Only an ALL mention whose ids could not be set
     * from the extra calls back at once, passing the input unchanged.
     */
    public void convertMentionAsync(Message msg, String input, MentionCallback callback) {
        if (msg == null
                || msg.getContent() == null
                || msg.getContent().getMentionedInfo() == null) {
            return;
        }

        if (msg.getContent().getMentionedInfo().getType() == MentionedInfo.MentionedType.ALL
                && !MessageContentConvert.isSetMentionedInfoUserIdSuccess(msg.getContent().getExtra(), msg.getContent().getMentionedInfo())) {
            if (callback != null) {
                callback.onConverted(msg, input);
            }
            return;
        }

        // Only text messages are queued; the callback later receives the message with its extra
        // rewritten.
        if (msg.getContent() instanceof TextMessage) {
            TaskExecutor.getInstance().execute(new MentionDispatchTask(this, msg, callback, input));
        }
    }

    /**
     * Package-level bridge that lets MentionDispatchTask reach the private convertExtraNames.
     */
    static void updateExtraNames(MentionNameResolver util, Message msg) {
        util.convertExtraNames(msg);
    }

    /**
     * Synchronized, so concurrent callers run one at a time, each possibly holding the lock
     * through the three-second wait. Returns the input untouched in four cases: the mention info
     * is null, the text is empty, an ALL mention has no ids set from metaData, or the text
     * contains none of the deduplicated ids.
     */
    public synchronized String getPushMentionName(String baseContent, MentionedInfo mentionInfo, String metaData) {
        if (mentionInfo == null || TextUtils.isEmpty(baseContent)) {
            return baseContent;
        }

        if (mentionInfo.getType() == MentionedInfo.MentionedType.ALL && !MessageContentConvert.isSetMentionedInfoUserIdSuccess(metaData, mentionInfo)) {
            return baseContent;
        }

        List<String> uniqueUids = MessageContentConvert.removeStringListDupli(mentionInfo.getMentionedUserIdList());
        if (!MessageContentConvert.isTextContentContainUserId(baseContent, uniqueUids)) {
            return baseContent;
        }

        // getNickNameFromCache fills this list; a non-empty list triggers the slower lookup and
        // the server request below.
        List<String> needSyncUids = new ArrayList<>();
        Logger.get().d("orbitPush", " getPushMentionNameResult content = " + baseContent);
        String partiallyReplacedImm = MessageContentConvert.getNickNameFromCache(uniqueUids, baseContent, needSyncUids);
        Logger.get().d("orbitPush", " getPushMentionNameResult after getNickNameFromCache resultContent = " + partiallyReplacedImm);
        String finalResult = partiallyReplacedImm;

        if (needSyncUids.size() != 0) {
            Future<String> future = TaskExecutor.getInstance().submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return replaceMentionNames(partiallyReplacedImm, metaData, needSyncUids);
                }
            });

            // Wait up to three seconds for the lookup; fall back to the cache-resolved content otherwise.
            try {
                finalResult = future.get(3, TimeUnit.SECONDS);
            } catch (Exception ex) {
                // Restores the interrupt flag, which was cleared when the wait ended in
                // InterruptedException; timeouts and task failures fall back to the cache-resolved
                // text.
                if (ex instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                ex.printStackTrace();
                finalResult = partiallyReplacedImm;
            }

            // When the lookup changed the text, names from the extra are applied on top and
            // returned, and no server request is made.
            if (!TextUtils.equals(finalResult, partiallyReplacedImm)) {
                Logger.get().d("orbitPush", " with extra mentionInfo  = " + needSyncUids.size());
                return !needSyncUids.isEmpty()
                        ? MessageContentConvert.getExtraNickName(needSyncUids, finalResult, metaData)
                        : finalResult;
            }

            // Reached when the lookup left the text unchanged or failed; names from metaData are
            // then tried for the remaining ids.
            finalResult = MessageContentConvert.getExtraNickName(needSyncUids, finalResult, metaData);

            // Unless the extra marks the message as forwarded, the ids are requested from the user
            // info service. On success, an "update_mention_message" event with a null payload is
            // posted on the LiveDataBus.
            if (TextUtils.isEmpty(metaData)
                    || !MessageExtraUtils.deserializeExtraModel(metaData).isForward()) {
                ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfoList(needSyncUids,
                        new AbstractContactDataCallBack<List<User>>() {
                            @Override
                            public void onSuccess(List<User> users, IContactDataCallBack.DataFrom from) {
                                LiveDataBus.getInstance()
                                        .with("update_mention_message")
                                        .post(null);
                            }
                        });
                needSyncUids.clear();
            }
        }

        return finalResult;
    }

    /**
     * Returns only the stored user name, with no contact local name, or "" when the DAO, the
     * record or its name is missing.
     */
    public String getDisplayName(String uid) {
        UserInfoDao refreshable = cacheManager.getUserDao();
        if (refreshable != null) {
            UserInfoEntity info = refreshable.getUserInfo(uid);
            if (info != null && !TextUtils.isEmpty(info.getName())) {
                return info.getName();
            }
        }
        return "";
    }

    /**
     * Deserializes the content's extra JSON and overwrites each mentioned id's name with the
     * stored name wherever getDisplayName finds one. For example, the map {u1: old} with stored
     * name Ann becomes {u1: Ann}. The extra is re-serialized and set back only when at least one
     * entry changed.
     */
    private void convertExtraNames(Message inputMsg) {

        ExtraModel payload = MessageExtraUtils.deserializeExtraModel(
                MessageContentConvert.getJson(inputMsg.getContent()));

        Map<String, String> uidMap = payload.getMentionedInfo();
        boolean updated = false;
        for (String uid : uidMap.keySet()) {
            LogUtils.logMessage(inputMsg, "NotificationMentionNameUtil", "mentionInfoConvertAppName", "extra uid = " + uid + " , originDataName = " + uidMap.get(uid));
            String format = getDisplayName(uid);
            if (!TextUtils.isEmpty(format)) {
                uidMap.put(uid, format);
                LogUtils.logMessage(inputMsg, "NotificationMentionNameUtil", "mentionInfoConvertAppName", "extra uid = " + uid + " , remoteName = " +  format);
                updated = true;
            }
        }
        if (updated) {
            String newExtra = MessageExtraUtils.serializeExtraModel(payload);
            inputMsg.getContent().setExtra(newExtra);
        }
    }
}
