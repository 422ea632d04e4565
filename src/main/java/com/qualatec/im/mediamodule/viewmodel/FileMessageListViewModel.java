/*
 * Loads a conversation's file messages page by page and posts them as list rows. initData fetches
 * the first page and loadMoreData each later page. Both go through getFileHistoryMessage, which
 * asks ChannelClient for up to 40 messages of the two file object names, starting from
 * requestDataTime in the FRONT direction. Results are grouped into month rows on a background
 * thread and posted to listLiveData with load state 1 for the first page or 2 for later pages.
 * Empty results and errors post a null list with the same state.
 */
package com.qualatec.im.mediamodule.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util5.TaskExecutor;
import util.ToastUtils;

import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.im.mediamodule.model.RefreshData;
import com.qualatec.im.mediamodule.utils.MediaMessageUtils;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class FileMessageListViewModel extends AndroidViewModel {
    private final MutableLiveData<RefreshData<MediaMessageData>> listLiveData = new MutableLiveData<>();
    /**
     * Paging cursor: 0 for the first request, then the sent time of the last message in each
     * non-empty page, so each load continues from where the previous one ended.
     */
    private long requestDataTime = 0;

    public FileMessageListViewModel(@NonNull Application application) {
        super(application);
    }

    private void getFileHistoryMessage(Conversation.ConversationType type, String targetId, String channelId, final MediaMessageData lastShownMediaMessageData) {
        List<String> fileMessageTypes = new ArrayList<>();
        // Only these two object names are requested, so no other message type reaches this list.
        fileMessageTypes.add("RC:FileMsg");
        fileMessageTypes.add("UMB:WhatsAppFileMsg");
        ChannelClient.getInstance().getHistoryMessages(type, targetId, channelId, fileMessageTypes,
                requestDataTime, 40, RongCommonDefine.GetMessageDirection.FRONT, new IRongCoreCallback.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                transformFileMessageData(lastShownMediaMessageData, messages);
            }
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                // On failure the error text is shown as a toast, and a null list is posted with
                // the current load state.
                ToastUtils.showToast(getApplication(), errorCode.getMessage());
                listLiveData.postValue(new RefreshData<>(getLoadState(lastShownMediaMessageData), null));
            }
        });
    }

    private void transformFileMessageData(MediaMessageData lastShownMediaMessageData, List<Message> messages) {
        if (null == messages || messages.isEmpty()) {
            listLiveData.postValue(new RefreshData<>(getLoadState(lastShownMediaMessageData), null));
            return;
        }
        // The cursor moves before the rows are built, and only for non-empty pages, so an empty
        // page leaves it unchanged.
        requestDataTime = messages.get(messages.size() - 1).getSentTime();
        TaskExecutor.getInstance().runOnBackground(() -> {
            // The page is copied before the background task uses it. lastShownMediaMessageData
            // lets the first row skip its month header when it shares the previous page's month.
            List<MediaMessageData> resultList = MediaMessageUtils.buildMediaMessageList(new ArrayList<>(messages), lastShownMediaMessageData, MediaMessageUtils.MessageCategory.FILE_TYPE);
            RefreshData refreshData = new RefreshData<>(getLoadState(lastShownMediaMessageData), resultList);
            listLiveData.postValue(refreshData);
        });
    }

    public void initData(Conversation.ConversationType type, String targetId, String channelId) {
        getFileHistoryMessage(type, targetId, channelId, null);
    }
    public void loadMoreData(MediaMessageData lastShownMediaMessageData) {
        // The conversation comes from the last shown row's message, but requestDataTime, not that
        // row, decides where the page starts.
        getFileHistoryMessage(lastShownMediaMessageData.getMessage().getConversationType(), lastShownMediaMessageData.getMessage().getTargetId(), lastShownMediaMessageData.getMessage().getChannelId(), lastShownMediaMessageData);
    }

    // 1 for the first page, 2 for further pages
    private int getLoadState(MediaMessageData mediaMessageData) {
        return mediaMessageData == null ? 1 : 2;
    }

    public MutableLiveData<RefreshData<MediaMessageData>> getListLiveData() {
        return listLiveData;
    }
}
