/*
 * Holds app-wide state for conversation titles and group data behind a lazily created singleton. A
 * synchronized set tracks conversation ids whose titles are still pending; each id added by
 * schedulePendingRemoval is dropped by a main-thread handler ten seconds later, or earlier by
 * removePendingTitle or clearPendingTitles. Group-member fetches are moved to a worker thread and
 * group-list syncs to the main thread before they reach GroupRepository or ContactsProvider, and
 * sync status is mapped onto SyncGroupListCallBack. getMessageTitle derives a display title from a
 * message's extra JSON, and resolveSenderUser looks the sender up in cache, database, message
 * payload and network, blocking while it waits.
 */
package com.qualatec.imkit.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.im.db.model.User;
import com.qualatec.protocol.contacts.ContactsProvider;
import com.qualatec.protocol.group.interf.SyncGroupListCallBack;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.protocol.im.message.contact.ContactMessage;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;
import com.qualatec.protocol.userinfo.interf.INetWorkDataCallBack;

import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.chat.util2.AppStartTimeStats;

import app.util5.TaskExecutor;

import clientholder.ServiceRegistry;

import com.qualatec.imkit.task.GroupRepository;

public class ImUserInfoManager {

    public static final String TAG = "d";

    /**
     * Conversation ids still awaiting a title; as a Set it keeps a single entry when the same id
     * is scheduled twice. Collections.synchronizedSet makes each add, remove, clear and size call
     * atomic.
     */
    public Set mUnFetchTitleConversations = Collections.synchronizedSet(new HashSet());
    /**
     * Delay before a scheduled id expires: 10 seconds, which is 10000 ms.
     */
    public static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(10);

    //静态内部类单利模式
    public static class ManagerHolder {
        /**
         * Built on first access to ManagerHolder, which is the first getInstance call; JVM class
         * initialization makes that creation thread safe.
         */
        public static ImUserInfoManager instance = new ImUserInfoManager();
    }

    public static ImUserInfoManager getInstance() {
        return ManagerHolder.instance;
    }

    public GroupRepository taskExecutor = new GroupRepository();

    /**
     * Bound to the main looper, so expiry removals always run on the main thread, whichever thread
     * scheduled them.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 1001 carries a conversation id in obj; any other code, or an obj that is
                // not a String, is ignored.
                case 1001:
                    if (msg.obj instanceof String) {
                        String conversationId = (String) msg.obj;
                        mUnFetchTitleConversations.remove(conversationId);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 延迟拉取标题
     *
     * @param conversationId 会话 id
     */
    public void schedulePendingRemoval(String conversationId) {
        AppStartTimeStats.setSessionInfoFetched(true);
        Message msg = Message.obtain();
        msg.obj = conversationId;
        msg.what = 1001;
        // Each call posts its own delayed message. An id scheduled at t=0 s and again at t=5 s is
        // removed by the first message at t=10 s, and the second message at t=15 s finds nothing
        // to remove.
        handler.sendMessageDelayed(msg, DELAY_MILLIS);
        mUnFetchTitleConversations.add(conversationId);
    }


    /**
     * 重置标题缓存池
     */
    public void clearPendingTitles() {
        // Only empties the set; 1001 messages already queued stay in the handler and still remove
        // their ids if those ids are scheduled again before the messages fire.
        if (mUnFetchTitleConversations != null) {
            mUnFetchTitleConversations.clear();
        }
    }


    /**
     * 移除待获取标题的会话
     *
     * @param conversationId 会话 id
     */
    public void removePendingTitle(String conversationId) {
        AppStartTimeStats.startSessionSync();
        // Removes the id at once without cancelling its delayed message, which later finds nothing
        // to remove unless the id was added again.
        mUnFetchTitleConversations.remove(conversationId);
    }


    /**
     * 获取群成员
     *
     * @param conversationId String
     * @param groupId        groupId
     * @param callback       callback
     */
    public void fetchGroupMembers(String conversationId, String groupId, INetWorkDataCallBack<List<ContactGroupMemberInfo>> callback) {
        // From the main thread the fetch is moved to a worker thread through fetchGroupMembersNow;
        // any other caller runs the repository fetch on its own thread, so this method never calls
        // the repository from the main thread.
        if (TaskExecutor.getInstance().isMainThread()) {
            TaskExecutor.getInstance().runOnWorkerThread(() -> fetchGroupMembersNow(conversationId, groupId, callback));
        } else {
            taskExecutor.fetchGroupMembers(conversationId, groupId, callback);
        }
    }


    public final void fetchGroupMembersNow(String conversationId, String groupId, INetWorkDataCallBack callback) {
        taskExecutor.fetchGroupMembers(conversationId, groupId, callback);
    }


    public final void syncGroupListNow(SyncGroupListCallBack syncGroupListCallBack) {
        doSyncGroupList(syncGroupListCallBack);
    }


    public void syncGroupList(SyncGroupListCallBack syncGroupListCallBack) {
        // The reverse of fetchGroupMembers: the sync has to run on the main thread because
        // doSyncGroupList calls observeForever and addSource, which LiveData allows only there.
        if (TaskExecutor.getInstance().isMainThread()) {
            doSyncGroupList(syncGroupListCallBack);
        } else {
            TaskExecutor.getInstance().runOnMainThread(() -> syncGroupListNow(syncGroupListCallBack));
        }
    }


    public final void doSyncGroupList(SyncGroupListCallBack syncGroupListCallBack) {
        // The mediator is used only to subscribe to the ContactsProvider source.
        MediatorLiveData mediatorLiveDatas = new MediatorLiveData<Resource<List<GroupWithOrgEntity>>>();
        // This no-op observer keeps the mediator active. MediatorLiveData observes its sources
        // only while it has an active observer, so without this observer dispatchGroupSyncResult
        // would never run.
        mediatorLiveDatas.observeForever(new Observer<Resource<List<GroupWithOrgEntity>>>() {
            @Override
            public void onChanged(@NonNull Resource<List<GroupWithOrgEntity>> resource) {
            }
        });
        LiveData<Resource<List<GroupWithOrgEntity>>> source = ContactsProvider.getInstance().syncContactGroupList();
        // Each emission of the sync LiveData goes to dispatchGroupSyncResult together with the
        // mediator and source, so the handler can detach the source itself.
        mediatorLiveDatas.addSource(source, (Observer<Resource<List<GroupWithOrgEntity>>>) resource ->
                dispatchGroupSyncResult(mediatorLiveDatas, source, syncGroupListCallBack, resource));
    }


    public static void dispatchGroupSyncResult(MediatorLiveData mediatorLiveDatas,
                                                LiveData<Resource<List<GroupWithOrgEntity>>> source,
                                                SyncGroupListCallBack syncGroupListCallBack,
                                                Resource<List<GroupWithOrgEntity>> resource) {
        // Null emissions are skipped entirely: the source stays attached and the callback is not
        // called.
        if (resource == null) {
            return;
        }
        // Any final status detaches the source, so later emissions are not forwarded, while
        // LOADING keeps it attached for the result that follows. For LOADING then SUCCESS the
        // callback gets onLoading; then the source is removed and onSuccess follows.
        if (resource.status != Status.LOADING) {
            mediatorLiveDatas.removeSource(source);
        }
        if (syncGroupListCallBack != null) {
            if (resource.status == Status.LOADING) {
                syncGroupListCallBack.onLoading();
            } else if (resource.status == Status.SUCCESS) {
                syncGroupListCallBack.onSuccess();
            } else {
                // Every status other than LOADING and SUCCESS is reported as a failure.
                syncGroupListCallBack.onFailure();
            }
        }

    }


    /**
     * Returns an empty string unless the content is one of the listed types, carries a non-empty
     * extra, and the conversation is GROUP or PRIVATE.
     */
    public String getMessageTitle(MessageContent messageContent, Conversation.ConversationType conversationType) {
        String extraJson = "";
        String title = "";
        // Every listed type reads the same extra field; a content type that is not listed leaves
        // extraJson empty and yields no title.
        if (messageContent instanceof MediaMessageContent) {
            extraJson = messageContent.getExtra();
        } else if (messageContent instanceof TextMessage) {
            extraJson = messageContent.getExtra();
        } else if (messageContent instanceof VoiceMessage) {
            extraJson = messageContent.getExtra();
        } else if (messageContent instanceof LocationMessage) {
            extraJson = messageContent.getExtra();
        } else if (messageContent instanceof ContactNotificationMessage) {
            extraJson = messageContent.getExtra();
        } else if (messageContent instanceof GroupNotificationMessage) {
            extraJson = messageContent.getExtra();
        } else if (messageContent instanceof ContactMessage) {
            extraJson = messageContent.getExtra();
        } else if (messageContent instanceof NewContactMessage) {
            extraJson = messageContent.getExtra();
        } else if (messageContent instanceof MeetingInviteMessage) {
            extraJson = messageContent.getExtra();
        } else if (messageContent instanceof BeemGroupNotificationMessage) {
            extraJson = messageContent.getExtra();
        } else if (messageContent instanceof RecallNotificationMessage) {
            // For a recall notice the recalled message's own extra wins. The notice's extra is
            // used only when the original content is missing or its extra is empty.
            RecallNotificationMessage recallNotificationMessage = (RecallNotificationMessage) messageContent;
            String recallExtra = recallNotificationMessage.getExtra();
            MessageContent recalledMessageContent = recallNotificationMessage.getOriginalMessageContent();

            Logger.get().d(TAG, "getTitleFromMessage RecallNotificationMessage getRecallContent=" + recallNotificationMessage.getRecallContent());
            Logger.get().d(TAG, "getTitleFromMessage RecallNotificationMessage extra=" + extraJson);
            String recalledMessageContentExtra = null;
            Logger.get().d(TAG, "getTitleFromMessage RecallNotificationMessage recalledMessageContent=" + recalledMessageContent);
            if (recalledMessageContent != null) {
                recalledMessageContentExtra = recalledMessageContent.getExtra();
                Logger.get().d(TAG, "getTitleFromMessage RecallNotificationMessage recalledMessageContentExtra =" + recalledMessageContentExtra);
            }
            if (TextUtils.isEmpty(recalledMessageContentExtra)) {
                extraJson = recallExtra;
            } else {
                extraJson = recalledMessageContentExtra;
            }
            Logger.get().d(TAG, "getTitleFromMessage RecallNotificationMessage recalledMessage extra=" + extraJson);
        }
        if (!TextUtils.isEmpty(extraJson)) {
            // In a group the title is the name parsed from the extra JSON; an extra that does not
            // parse, or an empty name, leaves the title empty.
            if (conversationType == io.rong.imlib.model.Conversation.ConversationType.GROUP) {
                ExtraModel extraModel = MessageExtraUtils.fromJson(extraJson);
                if (extraModel != null) {
                    if (!TextUtils.isEmpty(extraModel.getName())) {
                        title = extraModel.getName();
                    }
                }
            } else if (conversationType == io.rong.imlib.model.Conversation.ConversationType.PRIVATE) {
                // In a private chat the title depends on the sender carried in the content: for
                // the current user the name comes from the extra JSON, for anyone else from the
                // UserInfo name. For example, a message from another user returns that user's
                // UserInfo name, but only when the extra is non-empty, because this whole branch
                // sits inside that check.
                UserInfo userInfo = messageContent.getUserInfo();
                if (userInfo != null) {
                    if (TextUtils.equals(userInfo.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId())) {
                        ExtraModel extraModel = MessageExtraUtils.fromJson(extraJson);
                        if (extraModel != null) {
                            if (!TextUtils.isEmpty(extraModel.getName())) {
                                title = extraModel.getName();
                            }
                        }
                    } else {
                        UserInfo userInfo1 = messageContent.getUserInfo();
                        if (userInfo1 != null && !TextUtils.isEmpty(userInfo1.getName())) {
                            title = userInfo1.getName();
                        }
                    }
                }
            }
        }
        return title;
    }

    /**
     * Logs the current set, then returns how many conversations still await a title.
     */
    public int getPendingTitleCount() {
        Logger.get().d("syncConversationTag", "mUnFetchTitleConversations=" + mUnFetchTitleConversations);
        return mUnFetchTitleConversations.size();
    }


    /**
     * Tries four sources in order, each only if the earlier ones gave nothing: memory cache,
     * database, the UserInfo embedded in the message content, then the network. The database and
     * network steps block the calling thread for up to 1 s and 5 s, so the worst case waits about
     * 6 s.
     */
    public User resolveSenderUser(io.rong.imlib.model.Message message) {
        if (message == null) {
            return null;
        }
        String senderUserId = message.getSenderUserId();
        User userInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfoFromCache(senderUserId);
        Logger.get().d("beemPush", " -- getUserInfoFromCache -- userInfo = " + userInfo);
        // A cached user without a local name also falls through to the database. userInfo is then
        // replaced by the database result, which may be null, and in that case the cached entry is
        // not used.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getLocalName())) {
            // The one-element array lets the anonymous callback hand its result back to this
            // thread, and the latch is released on either success or error.
            User[] userInfoHolder = new User[1];
            CountDownLatch latch = new CountDownLatch(1);
            ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfoFromDB(senderUserId, new AbstractDataCallBack<User>() {
                @Override
                public void onSuccess(User user, IContactDataCallBack.DataFrom dataFrom) {
                    userInfoHolder[0] = user;
                    latch.countDown();
                }

                @Override
                public void onError() {
                    super.onError();
                    latch.countDown();
                }
            });
            try {
                // await returns on countdown or after the timeout; on timeout the holder is read
                // as it stands.
                latch.await(1000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and carries on with whatever the holder contains,
                // without leaving the lookup chain.
                Thread.currentThread().interrupt();
                e.printStackTrace();
            }
            userInfo = userInfoHolder[0];
            Logger.get().d("beemPush", " -- getUserInfoFromDB -- userInfo = " + userInfo);
        }
        if (userInfo == null) {
            MessageContent messageContent = message.getContent();
            if (messageContent != null && messageContent.getUserInfo() != null) {
                UserInfo messageUserInfo = messageContent.getUserInfo();
                // Builds a User from the message's own UserInfo; a missing portrait URI becomes an
                // empty string.
                userInfo = new User(messageUserInfo.getUserId(),
                        messageUserInfo.getName(),
                        "",
                        messageUserInfo.getPortraitUri() == null ? "" : messageUserInfo.getPortraitUri().toString(),
                        0);
                Logger.get().d("beemPush", " -- getUserInfoByMessage -- messageUserInfo = " + userInfo);
            }
        }
        // Last resort: a network query with a longer 5 s wait. If it also fails or times out, the
        // method returns null.
        if (userInfo == null) {
            User[] userInfoHolder = new User[1];
            CountDownLatch latch = new CountDownLatch(1);
            ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfoFromNet(senderUserId, new AbstractDataCallBack<User>() {
                @Override
                public void onSuccess(User user, IContactDataCallBack.DataFrom dataFrom) {
                    userInfoHolder[0] = user;
                    latch.countDown();
                }

                @Override
                public void onError() {
                    super.onError();
                    latch.countDown();
                }
            });
            try {
                latch.await(5000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                e.printStackTrace();
            }
            userInfo = userInfoHolder[0];
            Logger.get().d("beemPush", " -- getUserInfoFromNet -- userInfo = " + userInfo);
        }
        return userInfo;
    }

}
