/*
 * Turns a message's stored read record into a display string. getMessageReadTime attaches the
 * repository's LiveData to messageReadTime and takes its first emission. It formats that read time
 * with DateUtils2 and posts the text, which observers read through getMessageReadTimeResult.
 */
package com.qualatec.im.conversation.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.db.dbentity.MessageReadInfoEntity;

import io.rong.imlib.model.Conversation;

import app.readinfo.ReadInfoRepository;

import app.util5.DateUtils2;

/**
 * 历史会话消息的已读信息
 */
public class MessageReadInfoViewModel extends AndroidViewModel {

    private final ReadInfoRepository messageTask;

    {
        // The repository is created in an instance initializer, so it exists before the
        // constructor body runs.
        messageTask = new ReadInfoRepository();
    }

    public MessageReadInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 消息已读时间
     */
    private MediatorLiveData<String> messageReadTime = new MediatorLiveData<>();

    /**
     * @param targetId  目标id
     * @param ownerId   所属者id
     * @param messageId 消息id
     * @param type      类型
     */
    public void getMessageReadTime(String targetId, String ownerId, long messageId, Conversation.ConversationType type) {

        LiveData<MessageReadInfoEntity> readInfo = messageTask.getReadInfo(targetId, ownerId, messageId, type);

        // The source only delivers while messageReadTime has an active observer, so the result
        // waits until the screen observes it.
        messageReadTime.addSource(readInfo, entity -> {

            // Detaches after the first value, so later changes to the same record are ignored, and
            // calling again for the same message can attach a fresh source.
            messageReadTime.removeSource(readInfo);

            if (entity != null) {

                long readTime = entity.getReadTime();

                // The true flag and the application context are passed to formatSmartDateTime,
                // which decides the wording of the time.
                String readTime2 = DateUtils2.formatSmartDateTime(readTime, true, MessageReadInfoViewModel.this.getApplication());

                Logger.get().i("当前消息的 已读格式化时间  =--  " + readTime2);

                messageReadTime.postValue(readTime2);
            } else {
                // A missing record posts an empty string, so the observer can tell "no read time"
                // from a query that hasn't answered yet.
                messageReadTime.postValue("");
            }
        });
    }


    @Override
    public void onCleared() {
        super.onCleared();
    }

    public MediatorLiveData<String> getMessageReadTimeResult() {
        return messageReadTime;
    }
}
