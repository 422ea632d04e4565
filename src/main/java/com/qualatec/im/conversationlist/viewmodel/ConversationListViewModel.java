package com.qualatec.im.conversationlist.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.model.BaseUiConversation;
import com.qualatec.im.conversationlist.model.EncryptedConversation;
import com.qualatec.im.conversationlist.model.GroupConversation;
import com.qualatec.im.conversationlist.model.PublicServiceConversation;
import com.qualatec.im.conversationlist.model.SingleConversation;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.kit.model.NoticeContent;
import com.qualatec.protocol.im.interf.OnReceiveMessageListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.conversationedit.ConversationUnreadManager;
import im.conversation.sync.ExternalConversationListManager;
import im.conversation.sync.MainConversationDispatchManager;
import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The view model that MainConversationFragment shares with its per-org list fragments (they get it
 * through the parent fragment). It loads each org's conversation list page by page (the org code is
 * the channel id; the external tag gathers the external orgs' lists) and hands the lists to the list
 * fragments through MainConversationDispatchManager. It also holds the title bar's edit mode (the
 * conversations picked there are kept by ConversationUnreadManager), the notice strip above the list and the IM connection status.
 */
public class ConversationListViewModel extends AndroidViewModel {
    private static final String TAG = "ConversationListViewModel";
    /** A page of this size (or more) lets the list fragments offer "load more". */
    private static final int PAGE_SIZE = 100;
    private static final Conversation.ConversationType[] CONVERSATION_TYPES = {
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.ENCRYPTED,
            Conversation.ConversationType.E2EE,
            Conversation.ConversationType.SYSTEM,
            Conversation.ConversationType.APP_PUBLIC_SERVICE,
            Conversation.ConversationType.PUBLIC_SERVICE
    };

    private final MutableLiveData<NoticeContent> noticeContentLiveData = new MutableLiveData<>();
    private final MutableLiveData<RongIMClient.ConnectionStatusListener.ConnectionStatus> connectionStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<BaseUiConversation> singleConversationLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<BaseUiConversation>> conversationListAttributeLiveData = new MutableLiveData<>();
    /** Set when a long press starts edit mode: the outer screen shows its edit bar then. */
    private final MutableLiveData<Boolean> titleEditModeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedCountLiveData = new MutableLiveData<>();
    /** Each org's list as last shown, by org code. */
    private final Map<String, List<BaseUiConversation>> conversationMap = new ConcurrentHashMap<>();
    private volatile boolean titleEditMode;
    private String editOrgCode;

    private final RongIMClient.ConnectionStatusListener connectionStatusListener = this::onConnectionStatusChanged;
    /** A message that arrives moves its conversation up and raises its count: the lists are read again. */
    private final OnReceiveMessageListener receiveMessageListener = (message, left, hasPackage, offline) -> {
        if (left == 0) {
            refreshHeldLists();
        }
    };
    /** A conversation pinned or muted (here or elsewhere) takes its new place and mark in the list. */
    private final RongIMClient.ConversationStatusListener conversationStatusListener = statuses -> refreshHeldLists();

    public ConversationListViewModel(@NonNull Application application) {
        super(application);
        IMCenter.getInstance().addConnectionStatusListener(connectionStatusListener);
        IMCenter.getInstance().addOnReceiveMessageListener(receiveMessageListener);
        IMCenter.getInstance().addConversationStatusListener(conversationStatusListener);
        RongIMClient.ConnectionStatusListener.ConnectionStatus current = IMCenter.getInstance().getCurrentConnectionStatus();
        if (current != null) {
            onConnectionStatusChanged(current);
        }
    }

    public LiveData<NoticeContent> getNoticeContentLiveData() {
        return noticeContentLiveData;
    }

    public LiveData<RongIMClient.ConnectionStatusListener.ConnectionStatus> getConnectionStatusLiveData() {
        return connectionStatusLiveData;
    }

    public LiveData<BaseUiConversation> getSingleConversationLiveData() {
        return singleConversationLiveData;
    }

    public LiveData<List<BaseUiConversation>> getConversationListAttributeLiveData() {
        return conversationListAttributeLiveData;
    }

    // region edit mode

    public boolean isTitleEditMode() {
        return titleEditMode;
    }

    public LiveData<Boolean> getTitleEditModeLiveData() {
        return titleEditModeLiveData;
    }

    /** Long press on a conversation: edit mode starts with that conversation selected. */
    public void enterConversationEditMode(String orgCode, BaseUiConversation conversation) {
        titleEditMode = true;
        editOrgCode = orgCode;
        ConversationUnreadManager.getInstance().clear();
        setEditMode(orgCode, true);
        if (conversation != null) {
            conversation.setEditMode(true);
            conversation.setSelected(true);
            ConversationUnreadManager.getInstance().select(conversation);
        }
        MainConversationDispatchManager.getInstance().notifyRefresh(orgCode);
        titleEditModeLiveData.setValue(true);
    }

    /** Leaves edit mode and clears every selection. */
    public void exitConversationEditMode() {
        titleEditMode = false;
        for (BaseUiConversation conversation : ConversationUnreadManager.getInstance().getSelectedConversations()) {
            conversation.setSelected(false);
        }
        ConversationUnreadManager.getInstance().clear();
        String orgCode = editOrgCode;
        editOrgCode = null;
        if (orgCode != null) {
            setEditMode(orgCode, false);
            MainConversationDispatchManager.getInstance().notifyRefresh(orgCode);
            // The edit bar's action may have removed picked conversations.
            refreshHeldLists();
        }
        titleEditModeLiveData.setValue(false);
    }

    public void updateSelectedConversation(boolean selected, BaseUiConversation conversation) {
        if (conversation == null) {
            return;
        }
        if (selected) {
            ConversationUnreadManager.getInstance().select(conversation);
        } else {
            ConversationUnreadManager.getInstance().unselect(conversation);
        }
        selectedCountLiveData.setValue(ConversationUnreadManager.getInstance().getUnreadCount());
    }

    /** The bar's count of picked conversations, after each tick. */
    public LiveData<Integer> getSelectedCountLiveData() {
        return selectedCountLiveData;
    }

    /** Rows draw their pick mark only while their conversation is in edit mode. */
    private void setEditMode(String orgCode, boolean editMode) {
        List<BaseUiConversation> held = conversationMap.get(orgCode);
        if (held != null) {
            for (BaseUiConversation conversation : held) {
                conversation.setEditMode(editMode);
            }
        }
    }

    // endregion

    // region lists

    public void addConversationListToMap(String orgCode, List<BaseUiConversation> conversations) {
        if (TextUtils.isEmpty(orgCode) || conversations == null) {
            return;
        }
        conversationMap.put(orgCode, new CopyOnWriteArrayList<>(conversations));
    }

    /**
     * Hands the org's list to its fragments: the list already held when there is one, else the
     * first page is loaded.
     */
    public void getListCacheData(String orgCode, boolean isExternal) {
        if (TextUtils.isEmpty(orgCode)) {
            return;
        }
        List<BaseUiConversation> cached = conversationMap.get(orgCode);
        if (cached != null && !cached.isEmpty()) {
            MainConversationDispatchManager.getInstance().dispatchUiConversations(orgCode, new ArrayList<>(cached));
            return;
        }
        if (isExternal) {
            refreshExternalConversationList(false);
        } else {
            getConversationList(orgCode, false);
        }
    }

    /**
     * Loads a page of the org's conversations: the first page, or with loadMore the page after the
     * oldest conversation held.
     */
    public void getConversationList(String orgCode, boolean loadMore) {
        if (TextUtils.isEmpty(orgCode)) {
            return;
        }
        List<BaseUiConversation> held = conversationMap.get(orgCode);
        long timestamp = 0;
        if (loadMore && held != null && !held.isEmpty()) {
            BaseUiConversation last = held.get(held.size() - 1);
            if (last.mCore != null) {
                timestamp = last.mCore.getSentTime();
            }
        }
        final boolean append = timestamp != 0;
        ChannelClient.getInstance().getConversationListByPage(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<BaseUiConversation> page = toUiConversations(conversations);
                List<BaseUiConversation> list = new CopyOnWriteArrayList<>();
                List<BaseUiConversation> old = conversationMap.get(orgCode);
                if (append && old != null) {
                    list.addAll(old);
                }
                list.addAll(page);
                conversationMap.put(orgCode, list);
                MainConversationDispatchManager.getInstance().dispatchUiConversations(orgCode, new ArrayList<>(list));
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                Logger.get().e(TAG, "getConversationList " + orgCode + " failed: " + e);
                List<BaseUiConversation> old = conversationMap.get(orgCode);
                MainConversationDispatchManager.getInstance().dispatchUiConversations(orgCode,
                        old == null ? new ArrayList<>() : new ArrayList<>(old));
            }
        }, timestamp, PAGE_SIZE, orgCode, CONVERSATION_TYPES);
    }

    /** Reads every list shown so far again (first page), from the IM service. */
    public void refreshHeldLists() {
        for (String orgCode : conversationMap.keySet()) {
            if (Consts.EXTERNAL_CONVERSATION_TAG.equals(orgCode)) {
                refreshExternalConversationList(false);
            } else {
                getConversationList(orgCode, false);
            }
        }
    }

    /** The external orgs' conversations, gathered under the external tag. */
    public void refreshExternalConversationList(boolean loadMore) {
        final String orgCode = Consts.EXTERNAL_CONVERSATION_TAG;
        ExternalConversationListManager.getInstance().syncConversations(loadMore, CONVERSATION_TYPES, PAGE_SIZE, all -> {
            List<BaseUiConversation> list = new CopyOnWriteArrayList<>(toUiConversations(all));
            conversationMap.put(orgCode, list);
            MainConversationDispatchManager.getInstance().dispatchUiConversations(orgCode, new ArrayList<>(list));
        });
    }

    /**
     * Reads one conversation of the org again: it is updated in place (or dropped when it is gone)
     * and the changed list goes to the org's fragments.
     */
    public void refreshConversation(String orgCode, String targetId) {
        if (TextUtils.isEmpty(orgCode) || TextUtils.isEmpty(targetId)) {
            return;
        }
        List<BaseUiConversation> list = conversationMap.get(orgCode);
        BaseUiConversation found = null;
        if (list != null) {
            for (BaseUiConversation item : list) {
                if (item.mCore != null && targetId.equals(item.mCore.getTargetId())) {
                    found = item;
                    break;
                }
            }
        }
        if (found == null) {
            getConversationList(orgCode, false);
            return;
        }
        final BaseUiConversation target = found;
        ChannelClient.getInstance().getConversation(target.mCore.getConversationType(), targetId, target.mCore.getChannelId(),
                new IRongCoreCallback.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        List<BaseUiConversation> current = conversationMap.get(orgCode);
                        if (conversation == null) {
                            if (current != null) {
                                current.remove(target);
                            }
                        } else {
                            target.onConversationUpdate(conversation);
                            singleConversationLiveData.postValue(target);
                        }
                        if (current != null) {
                            MainConversationDispatchManager.getInstance().dispatchConversationUpdate(orgCode, new ArrayList<>(current));
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        Logger.get().e(TAG, "refreshConversation " + targetId + " failed: " + e);
                    }
                });
    }

    private List<BaseUiConversation> toUiConversations(List<Conversation> conversations) {
        List<BaseUiConversation> result = new ArrayList<>();
        if (conversations == null) {
            return result;
        }
        for (Conversation conversation : conversations) {
            BaseUiConversation ui = toUiConversation(conversation);
            if (ui != null) {
                ui.setEditMode(titleEditMode);
                result.add(ui);
            }
        }
        return result;
    }

    private BaseUiConversation toUiConversation(Conversation conversation) {
        if (conversation == null || conversation.getConversationType() == null) {
            return null;
        }
        switch (conversation.getConversationType()) {
            case GROUP:
                return new GroupConversation(getApplication(), conversation);
            case ENCRYPTED:
                return new EncryptedConversation(getApplication(), conversation);
            case APP_PUBLIC_SERVICE:
            case PUBLIC_SERVICE:
                return new PublicServiceConversation(getApplication(), conversation);
            default:
                return new SingleConversation(getApplication(), conversation);
        }
    }

    // endregion

    // region connection

    /** The notice strip follows the IM connection: it shows while the connection is not up. */
    private void onConnectionStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        connectionStatusLiveData.postValue(status);
        String content = null;
        int iconResId = 0;
        boolean show = true;
        switch (status) {
            case NETWORK_UNAVAILABLE:
                content = getApplication().getString(R.string.rc_conversation_list_notice_network_unavailable);
                iconResId = R.drawable.rc_ic_error_notice;
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                content = getApplication().getString(R.string.rc_conversation_list_notice_kicked);
                iconResId = R.drawable.rc_ic_error_notice;
                break;
            case UNCONNECTED:
                content = getApplication().getString(R.string.rc_conversation_list_notice_disconnect);
                iconResId = R.drawable.rc_ic_error_notice;
                break;
            case CONNECTING:
            case SUSPEND:
                content = getApplication().getString(R.string.rc_conversation_list_notice_connecting);
                iconResId = R.drawable.rc_ic_notice_process;
                break;
            default:
                show = false;
                break;
        }
        noticeContentLiveData.postValue(new NoticeContent(show, content, iconResId));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        IMCenter.getInstance().removeConnectionStatusListener(connectionStatusListener);
        IMCenter.getInstance().removeOnReceiveMessageListener(receiveMessageListener);
        IMCenter.getInstance().removeConversationStatusListener(conversationStatusListener);
    }

    // endregion
}
