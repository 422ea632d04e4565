/*
 * Loads media messages with a local file for one conversation, page by page from newest to oldest,
 * and hands them to a listener in batches. A load starts from one of the two public methods, which
 * reset the counters and stamp a new version. loadMediaMessage asks the IM channel client for up
 * to 40 earlier image, GIF and video messages. dealMediaMessages filters each page on a worker
 * thread, then hops back to the main thread to report and maybe fetch the next page. Every step
 * compares its version with loadVersion, so work from a superseded load quits quietly. A load
 * stops after 12 messages or 5 requests.
 */
package com.qualatec.im.conversation.viewmodel;

import android.app.Application;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.qualatec.im.mediamodule.utils.MediaMessageUtils;
import com.qualatec.protocol.im.message.BeemShareGifMessage;
import com.qualatec.protocol.im.message.BeemShareImageMessage;
import com.qualatec.protocol.im.message.BeemShareSightMessage;

import app.util5.TaskExecutor;
import util.ToastUtils;
import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SettingCommonViewModel extends AndroidViewModel {
    private MessageLoadListener listener;
    /**
     * Cursor for paging: the sent time of the last message of the most recent page, passed as the
     * next request's starting point.
     */
    private long requestDataTime = 0;
    /**
     * Running total of messages handed out in the current load, across all pages; it is atomic
     * because the worker thread increments it and the main thread reads it.
     */
    private AtomicInteger alreadyGetCount = new AtomicInteger(0);
    /**
     * Number of history requests issued in the current load; loadMediaMessage caps it at 5, and a
     * value of 1 marks the first batch for the listener.
     */
    private int loadCount = 0;
    /**
     * Token of the current load, taken from the clock when a load starts; it is volatile because
     * the worker thread compares it against its own captured version.
     */
    private volatile long loadVersion = 0;

    public interface MessageLoadListener {
        void onMessagesLoaded(List<Message> messages, boolean isFirst);
    }

    public SettingCommonViewModel(@NonNull Application application) {
        super(application);
    }

    private void dealMediaMessages(List<Message> messages, long version) {
        TaskExecutor.getInstance().execute(() -> {
            List<Message> tempList = new ArrayList<>();
            for (Message message : messages) {
                // Once 12 messages are collected, the rest of the page is skipped, even if they
                // would qualify.
                if (alreadyGetCount.get() >= 12) {
                    break;
                }
                if (message.getContent() instanceof ImageMessage || message.getContent() instanceof GIFMessage || message.getContent() instanceof SightMessage || message.getContent() instanceof BeemShareGifMessage || message.getContent() instanceof BeemShareImageMessage || message.getContent() instanceof BeemShareSightMessage) {
                    // Sent and received media use different existence checks; a message whose file
                    // is absent is left out and does not count toward the 12.
                    if (message.getMessageDirection() == Message.MessageDirection.SEND && !MediaMessageUtils.isSentAndExistsByType(message, MediaMessageUtils.MessageCategory.MEDIA_TYPE)) {
                        continue;
                    }
                    if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !MediaMessageUtils.isFileExistsByType(message, MediaMessageUtils.MessageCategory.MEDIA_TYPE)) {
                        continue;
                    }
                    // Returning here also skips the main-thread post, so a superseded load never
                    // calls the listener.
                    if (version != loadVersion) {
                        //拦截旧的请求运行逻辑
                        return;
                    }
                    alreadyGetCount.incrementAndGet();
                    tempList.add(message);
                }
            }
            TaskExecutor.getInstance().postMainThread(() -> {
                if (version != loadVersion) {
                    //拦截旧的请求运行逻辑
                    return;
                }
                // The caller passes only non-empty pages, so the last element exists; its sent
                // time becomes the cursor for the next page.
                Message lastMessage = messages.get(messages.size() - 1);
                SettingCommonViewModel.this.requestDataTime = lastMessage.getSentTime();
                if (listener != null) {
                    listener.onMessagesLoaded(tempList, loadCount == 1);
                }
                // Another page is fetched only when fewer than 12 were collected and this page was
                // full. For example, 5 matches from a 40-message page trigger a fetch from the
                // last sent time, but 5 matches from a 30-message page end the load.
                if (alreadyGetCount.get() < 12 && messages.size() >= 40) {
                    loadMediaMessage(lastMessage.getConversationType(), lastMessage.getTargetId(), lastMessage.getChannelId(), requestDataTime, version);
                }
            });
        });
    }

    @MainThread
    private void loadMediaMessage(Conversation.ConversationType conversationType, String targetId, String channelId, long sentTime, long version) {
        if (version != loadVersion) {
            //拦截旧的请求运行逻辑
            return;
        }
        // With 5 requests used, the load ends; the listener hears an empty result only if nothing
        // was found at all.
        if (loadCount >= 5 && version == loadVersion) {
            if (alreadyGetCount.get() == 0) {
                if (listener != null) {
                    listener.onMessagesLoaded(new ArrayList<>(0), loadCount == 0);
                }
            }
            return;
        }
        loadCount++;
        List<String> objectName = new ArrayList<>();
        objectName.add("RC:ImgMsg");
        objectName.add("RC:SightMsg");
        objectName.add("RC:GIFMsg");
        objectName.add("UMB:WhatsAppGIFMsg");
        objectName.add("UMB:WhatsAppImgMsg");
        objectName.add("UMB:WhatsAppSightMsg");
        ChannelClient.getInstance().getHistoryMessages(conversationType, targetId, channelId, objectName, sentTime, 40, RongCommonDefine.GetMessageDirection.FRONT, new IRongCoreCallback.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (messages != null && !messages.isEmpty()) {
                    dealMediaMessages(messages, version);
                } else {
                    // An empty page reports an empty list only while nothing has been found yet,
                    // then asks again from the same cursor, using up another of the five requests.
                    if (alreadyGetCount.get() == 0) {
                        if (listener != null && version == loadVersion) {
                            listener.onMessagesLoaded(new ArrayList<>(0), loadCount == 1);
                        }
                    }
                    loadMediaMessage(conversationType, targetId, channelId, sentTime, version);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                // Errors are retried silently until the request cap is reached; only then is the
                // error text shown as a toast.
                if (loadCount >= 5 && version == loadVersion) {
                    ToastUtils.showToast(getApplication(), errorCode.getMessage());
                } else {
                    loadMediaMessage(conversationType, targetId, channelId, sentTime, version);
                }
            }
        });
    }

    public void getMediaCombineHistoryMessage(Conversation.ConversationType conversationType, String targetId, String channelId) {
        // A fresh version invalidates any in-flight request or worker task of the previous load;
        // sentTime starts at 0 for the first page.
        loadVersion=System.currentTimeMillis();
        loadCount = 0;
        requestDataTime = 0;
        alreadyGetCount.set(0);
        loadMediaMessage(conversationType, targetId, channelId, requestDataTime, loadVersion);
    }

    public void reloadHistoryMessage(Conversation.ConversationType conversationType, String targetId, String channelId) {
        // Performs the same reset and first request as getMediaCombineHistoryMessage.
        loadVersion=System.currentTimeMillis();
        loadCount = 0;
        requestDataTime = 0;
        alreadyGetCount.set(0);
        loadMediaMessage(conversationType, targetId, channelId, requestDataTime, loadVersion);
    }

    public void setListener(MessageLoadListener listener) {
        this.listener = listener;
    }
}
