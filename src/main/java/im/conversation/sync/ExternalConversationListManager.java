/*
 * Collects the conversations of every external organization by paging the IM channel client one
 * organization at a time. syncConversations resets the position, takes the organization codes and
 * fetches the first one. Each page's success or error callback advances index and fetches the
 * next, and the SyncCallback gets the accumulated list after the last organization. Results go
 * both into one combined list and into a per-channel map, whose last item supplies the start time
 * when a later sync continues paging.
 */
package im.conversation.sync;

import com.qualatec.baselib.common.log.Logger;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.navigation.ExternalOrgManager;

/**
 * 获取外部组织的会话列表
 */
public class ExternalConversationListManager {
    //所有外部会话列表
    public List<Conversation> allConversations = new CopyOnWriteArrayList<>();
    //  组织Code-会话列表
    public ConcurrentHashMap<String, List<Conversation>> conversationsByChannel = new ConcurrentHashMap<>();
    /**
     * Organization codes of the current sync, walked in order by index.
     */
    public List<String> externalOrgCodes;
    /**
     * Position in externalOrgCodes of the organization being fetched. It is shared by the chained
     * callbacks, which run outside the synchronized sync method.
     */
    public int index = 0;


    public static class SingletonHolder {
        public static ExternalConversationListManager instance = new ExternalConversationListManager();
    }

    public static ExternalConversationListManager getInstance() {
        return SingletonHolder.instance;
    }

    public ExternalConversationListManager() {
    }

    /**
     * 同步所有外部会话列表
     */
    public synchronized void syncConversations(boolean isEndMsg, Conversation.ConversationType[] conversationTypes, int count, SyncCallback callback) {
        // When isEndMsg is true the stored lists are kept, so new pages are appended and each
        // channel's last sent time becomes the start of its request. When it is false everything
        // is cleared and paging starts from the beginning.
        if (ExternalOrgManager.getInstance().size() > 0) {
            //1.设置index 为0
            index = 0;
            //2.删除本地保存的会话列表
            if (!isEndMsg) clearConversations();
            //3.获取外部组织列表
            externalOrgCodes = ExternalOrgManager.getInstance().getOrgCodes();
            //4.获取外部组织内对应的会话列表
            Logger.get().d("syncConversationTag", " -- batchGetExternalConversationList clearExternalConversationList -- externalOrgSize = " + getExternalOrgCodes().size());
            // If the code list is empty, no page is requested and the callback is not called.
            if (index < getExternalOrgCodes().size()) {
                fetchConversationPage(getExternalOrgCodes().get(index), isEndMsg, conversationTypes, count, callback);
            }
        } else {
            // With no external organizations the callback immediately gets the cleared, empty
            // combined list.
            clearConversations();
            if (callback != null){
                callback.onSyncComplete(allConversations);
            }
        }

    }

    /**
     * Never returns null. After a clear it returns a new empty list, which is not the organization
     * list.
     */
    public List<String> getExternalOrgCodes() {
        if (externalOrgCodes == null) {
            externalOrgCodes = new ArrayList<>();
        }
        return externalOrgCodes;
    }

    /**
     * ConcurrentHashMap.replace changes only a channel already present, so for an absent channel
     * it does nothing.
     */
    public final void replaceChannelConversations(String channelId, List<Conversation> conversationList) {
        if (conversationsByChannel != null) {
            conversationsByChannel.replace(channelId, conversationList);
        }
    }

    /**
     * Returns the sent time of the last conversation stored for the channel, or 0 when it has
     * none. Calling it creates an empty entry for an unknown channel.
     */
    public final long getLastSentTime(String channelId) {
        if (getChannelConversations(channelId) != null && !getChannelConversations(channelId).isEmpty()) {
            return getChannelConversations(channelId).get(getChannelConversations(channelId).size() - 1).getSentTime();
        }
        return 0;
    }

    /**
     * Never returns null. A missing channel gets an empty list stored for it, and that same list
     * is returned.
     */
    public final List<Conversation> getChannelConversations(String channelId) {
        if (conversationsByChannel != null) {
            if (!conversationsByChannel.containsKey(channelId) || conversationsByChannel.get(channelId) == null) {
                List<Conversation> list = new ArrayList<>();
                conversationsByChannel.put(channelId, list);
            }
            return conversationsByChannel.get(channelId);
        }
        return new ArrayList<>();
    }

    /**
     * Drops only the per-channel list; its conversations stay in allConversations.
     */
    public void removeChannelConversations(String channelId) {
        if (conversationsByChannel != null) {
            if (conversationsByChannel.get(channelId) != null) {
                conversationsByChannel.remove(channelId);
            }
        }
    }

    /**
     * 释放会话列表数据
     */
    public void clearConversations() {
        if (conversationsByChannel != null) {
            conversationsByChannel.clear();
        }
        if (allConversations != null) {
            allConversations.clear();
        }
        // Resetting the code list makes getExternalOrgCodes return an empty list until
        // syncConversations sets the codes again.
        externalOrgCodes = null;
    }

    public interface SyncCallback {
        void onSyncComplete(List<Conversation> allConversation);
    }

    public final void fetchConversationPage(String channelId, boolean isEndMsg, Conversation.ConversationType[] conversationTypes, int count, SyncCallback callback) {
        // A first sync requests from 0. A continuing sync starts from the channel's stored page:
        // if that page ends with sentTime T, the request passes T.
        long timestamp = isEndMsg ? getLastSentTime(channelId) : 0;
        ChannelClient.getInstance().getConversationListByPage(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations != null) {
                    // The page is appended to the combined list and replaces the channel's stored
                    // list, so its last item sets the start of the next continuing request.
                    allConversations.addAll(conversations);
                    //按照组织code缓存数据，删除某个组织的缓存数据时可以用
                    conversationsByChannel.put(channelId, conversations);
                    Logger.get().d("syncConversationTag", " -- getExternalConversationList channelId = " + channelId + " , size = " + conversations.size());
                }
                // Moves to the next organization, or reports once after the last one has answered.
                // The combined list itself is passed to the callback, not a copy.
                if (index < getExternalOrgCodes().size() - 1) {
                    index++;
                    fetchConversationPage(getExternalOrgCodes().get(index), isEndMsg, conversationTypes, count, callback);
                } else {
                    if (callback != null){
                        callback.onSyncComplete(allConversations);
                    }
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode code) {
                Logger.get().d("syncConversationTag", "getExternalConversationList onError code = " + code.code);

                // An error skips this organization and continues the chain as on success, so one
                // failing organization only leaves its conversations out.
                if (index < getExternalOrgCodes().size() - 1) {
                    index++;
                    fetchConversationPage(getExternalOrgCodes().get(index), isEndMsg, conversationTypes, count, callback);
                } else {
                    if (callback != null){
                        callback.onSyncComplete(allConversations);
                    }
                }

            }
        }, timestamp, count, channelId, conversationTypes);
        Logger.get().d("syncConversationTag", "ExternalConversationListManager 获取会话列表  timestamp:" + timestamp + " , channelId = " + channelId);
    }

}
