/*
 * Loads a conversation's link messages from LinkMessageStore in pages of 20 and publishes them as
 * newest-first list rows. initData starts the first page from a background task with send time 0.
 * loadMoreMessages takes the last shown row and requests the page that follows its sent time. Both
 * loads end in dispatchLoadedMessages, which either posts an empty result or sorts and groups the
 * messages on a background thread. refreshLiveData carries state 1 for a first load and 2 for a
 * load-more, and hasMoreLiveData is posted false once a page comes back short or empty.
 */
package com.qualatec.im.mediamodule.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util5.TaskExecutor;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.mediamodule.model.LoadDataParams;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.im.mediamodule.model.RefreshData;
import com.qualatec.im.mediamodule.utils.MediaMessageUtils;

import im.linkmessage.LinkMessageStore;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaLinkListViewModel extends ViewModel {

    /**
     * State 1 means a first load and 2 a load-more; a null list marks an error or an empty page.
     */
    public MutableLiveData<RefreshData<MediaMessageData>> refreshLiveData = new MutableLiveData<>();

    /**
     * This class only ever posts false here: after an empty page, or after one with fewer messages
     * than requested.
     */
    public MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>();


    public final void getLinkMessageListAsync(Conversation.ConversationType conversationType, String targetId, String channelId) {
        LoadDataParams loadDataParams = new LoadDataParams();
        loadDataParams.setConversationType(conversationType.getValue());
        loadDataParams.setTargetId(targetId);
        loadDataParams.setChannelId(channelId);
        // Send time 0 is used for the first page; load-more passes the reference row's sent time
        // instead.
        loadDataParams.setSendTime(0L);
        loadDataParams.setSize(20);
        LinkMessageStore.loadLinkMessages(loadDataParams, new IRongCoreCallback.IGetBatchLocalMessageCallback() {
            @Override
            public void onSuccess(List<Message> list, List<String> mismatchUids) {
                // No base row is passed, so the first row of a first load always gets a month
                // header.
                dispatchLoadedMessages(list, false, null, 20);
            }
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                refreshLiveData.postValue(new RefreshData<>(1, null));
            }
        });
    }

    public final void getLinkMessageAccordingToTime(MediaMessageData messageBean) {
        Message message = messageBean.getMessage();
        LoadDataParams loadDataParams = new LoadDataParams();
        loadDataParams.setConversationType(message.getConversationType().getValue());
        loadDataParams.setTargetId(message.getTargetId());
        loadDataParams.setChannelId(message.getChannelId());
        loadDataParams.setSendTime(message.getSentTime());
        loadDataParams.setSize(20);
        LinkMessageStore.loadLinkMessages(loadDataParams, new IRongCoreCallback.IGetBatchLocalMessageCallback() {
            @Override
            public void onSuccess(List<Message> list, List<String> mismatchUids) {
                // The reference row is passed as the base, so a page that continues the same month
                // adds no new header.
                dispatchLoadedMessages(list, true, messageBean, 20);
            }
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                refreshLiveData.postValue(new RefreshData<>(2, null));
            }
        });
    }

    public final void dispatchLoadedMessages(List<Message> messages, boolean needMore, MediaMessageData baseMessage, int pageSize) {
        // Null and empty pages both end paging: a null list is posted with the matching state, and
        // hasMore is set to false.
        if (messages != null && !messages.isEmpty()) {
            Logger.get().d("MediaLinkListViewModel", "dealMessages size=" + messages.size() + "，loadMore=" + needMore);
            TaskExecutor.getInstance().runOnBackground(
                    () -> sortAndBuildMessages(messages, baseMessage, pageSize, needMore)
            );
        } else {
            refreshLiveData.postValue(new RefreshData<>(needMore ? 2 : 1, null));
            hasMoreLiveData.postValue(false);
        }
    }

    public final void sortAndBuildMessages(List<Message> messages, @Nullable MediaMessageData baseData, int perReqSize, boolean isLoadMore) {
        // A CopyOnWriteArrayList is copied to an ArrayList before the in-place sort. Any other
        // list is sorted in place, which reorders the caller's list.
        if (messages instanceof CopyOnWriteArrayList) {
            messages = new ArrayList<>(messages);
        }
        // Newest first
        Collections.sort(messages, (o1, o2) -> Long.compare(o2.getSentTime(), o1.getSentTime()));
        // LINK_TYPE skips the file and sent-status checks, so only recalled messages are dropped
        // here.
        List<MediaMessageData> resultList = MediaMessageUtils.buildMediaMessageList(messages, baseData, MediaMessageUtils.MessageCategory.LINK_TYPE);
        // The page is judged by the loaded message count, since the built list also holds month
        // headers.
        if (resultList.isEmpty() || messages.size() < perReqSize){
            // Example: if 20 are requested and 13 come back, hasMore is posted false; if 20 come
            // back, hasMore is left untouched.
            hasMoreLiveData.postValue(false);
        }
        RefreshData<MediaMessageData> refreshData = new RefreshData<>(isLoadMore ? 2 : 1, resultList);
        refreshLiveData.postValue(refreshData);
    }

    public void initData(Conversation.ConversationType conversationType, String targetId, String channelId) {
        // The store call is wrapped in a background task, so it starts off the calling thread.
        TaskExecutor.getInstance().runOnBackground(() -> getLinkMessageListAsync(conversationType, targetId, channelId));
    }

    public void loadMoreMessages(List<MediaMessageData> mediaMessageData) {
        if (mediaMessageData != null && !mediaMessageData.isEmpty()) {
            // Rows are newest first, so the last row is the oldest one loaded. A null or empty
            // list loads nothing.
            MediaMessageData finalReferenceData = mediaMessageData.get(mediaMessageData.size() - 1);
            // Unlike initData, load-more starts its store call on the main thread.
            TaskExecutor.getInstance().runOnMainThread(() -> getLinkMessageAccordingToTime(finalReferenceData));
        }
    }

    public LiveData<RefreshData<MediaMessageData>> getRefreshLiveData() {
        return refreshLiveData;
    }
}
