/*
 * Loads a conversation's image, sight and GIF history in pages of up to 40 messages and publishes
 * each page through LiveData. initData and loadMoreData both go through
 * getMediaImageHistoryMessage, which queries ChannelClient starting from the shared
 * requestDataTime cursor. On success, transformMediaMessageData advances that cursor and builds
 * the list items on a TaskExecutor thread. Every outcome, including errors and empty pages, posts
 * a RefreshData tagged with a load state, so observers can tell an initial load from a load-more.
 */
package com.qualatec.im.mediamodule.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.im.mediamodule.model.RefreshData;
import com.qualatec.im.mediamodule.utils.MediaMessageUtils;

import app.util5.TaskExecutor;
import util.ToastUtils;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MediaListMessageViewModel extends AndroidViewModel {

    /**
     * Observers receive one RefreshData per request; postValue is used because results arrive from
     * SDK callbacks and from the executor thread.
     */
    private MutableLiveData<RefreshData<MediaMessageData>> listLiveData = new MutableLiveData<>();

    /**
     * Sent-time paging cursor: it starts at 0 and is replaced by the last message's sent time
     * after each non-empty page.
     */
    private long requestDataTime = 0;

    public MediaListMessageViewModel(@NonNull Application application) {
        super(application);

    }

    private void getMediaImageHistoryMessage(Conversation.ConversationType conversationType,
                                             String targetId, String channelId, MediaMessageData data) {
        // Object names of image, sight and GIF messages, including the WhatsApp variants
        List<String> filter = new ArrayList<>();
        filter.add("RC:ImgMsg");
        filter.add("RC:SightMsg");
        filter.add("RC:GIFMsg");
        filter.add("UMB:WhatsAppGIFMsg");
        filter.add("UMB:WhatsAppImgMsg");
        filter.add("UMB:WhatsAppSightMsg");
        // Requests up to 40 matching messages from requestDataTime in the FRONT direction; data is
        // only carried through to pick the load state and feed the list builder.
        ChannelClient.getInstance().getHistoryMessages(conversationType, targetId, channelId,
                filter, requestDataTime, 40, RongCommonDefine.GetMessageDirection.FRONT, new IRongCoreCallback.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        transformMediaMessageData(data, messages);
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        ToastUtils.showToast(getApplication(), errorCode.getMessage());
                        // Posts a null list so the observer can still end its loading state after
                        // a failure.
                        listLiveData.postValue(new RefreshData<>(getLoadState(data), null));
                    }
                });
    }

    private void transformMediaMessageData(MediaMessageData data, List<Message> messages) {
        // An empty or null page posts a null list and leaves the cursor unchanged.
        if (messages == null || messages.isEmpty()) {
            listLiveData.postValue(new RefreshData<>(getLoadState(data), null));
        } else {
            // Set before the background work starts, so a following loadMoreData continues from
            // where this page ends.
            requestDataTime = messages.get(messages.size() - 1).getSentTime();
            TaskExecutor.getInstance().execute(() -> {
                // Passes a copy of the page to the worker thread rather than the callback's list.
                List<MediaMessageData> result = MediaMessageUtils.buildMediaMessageList(new ArrayList<>(messages),
                        data, MediaMessageUtils.MessageCategory.MEDIA_TYPE);
                RefreshData<MediaMessageData> refreshData = new RefreshData<>(getLoadState(data), result);
                listLiveData.postValue(refreshData);
            });
        }
    }

    public void initData(Conversation.ConversationType conversationType, String targetId, String channelId) {
        getMediaImageHistoryMessage(conversationType, targetId, channelId, null);
    }

    /**
     * Precondition: data and its message must be non-null, since the conversation type, target and
     * channel are all read from that message.
     */
    public void loadMoreData(MediaMessageData data) {
        getMediaImageHistoryMessage(data.getMessage().getConversationType(),
                data.getMessage().getTargetId(),
                data.getMessage().getChannelId(), data);
    }

    // 1 for the initial load, 2 when loading more from an existing item
    private int getLoadState(MediaMessageData data) {
        return data == null ? 1 : 2;
    }

    public MutableLiveData<RefreshData<MediaMessageData>> getListLiveData() {
        return listLiveData;
    }
}
