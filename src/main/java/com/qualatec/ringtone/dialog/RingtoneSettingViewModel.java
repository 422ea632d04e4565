/*
 * Loads the system sounds of one type off the main thread and delivers them through one LiveData.
 * The caller passes a conversation type value, which is mapped to a RingtoneManager type before
 * RingtoneStore lists the sounds.
 */
package com.qualatec.ringtone.dialog;

import android.app.Application;
import android.content.Context;
import android.media.RingtoneManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ringtone.RingtoneItem;
import ringtone.RingtoneStore;

import io.rong.imlib.model.Conversation;

import java.util.List;

import app.util5.TaskExecutor;

public class RingtoneSettingViewModel extends AndroidViewModel {

    /**
     * One LiveData per view model; every load call returns this same object and replaces its
     * value.
     */
    private final MutableLiveData<List<RingtoneItem>> ringtoneDescLiveData = new MutableLiveData<>();

    public RingtoneSettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Private and group give notification sounds, RTC_ROOM gives phone ringtones, and any other
     * value gives notification sounds.
     */
    private int getRingtoneTypeByConversationType(int conversationType) {
        if (conversationType == Conversation.ConversationType.PRIVATE.getValue() || conversationType == Conversation.ConversationType.GROUP.getValue()) {
            return RingtoneManager.TYPE_NOTIFICATION;
        } else if (conversationType == Conversation.ConversationType.RTC_ROOM.getValue()) {
            return RingtoneManager.TYPE_RINGTONE;
        }

        return RingtoneManager.TYPE_NOTIFICATION;
    }

    public MutableLiveData<List<RingtoneItem>> loadRingtoneSound(Context context, int ringtoneType) {
        // The listing runs as a task on TaskExecutor; the result is then handed on through post
        // and postValue, which sends it to observers on the main thread.
        TaskExecutor.getInstance().submit(() -> {
            int type = getRingtoneTypeByConversationType(ringtoneType);

            final List<RingtoneItem> ringtoneDescList = RingtoneStore.getInstance().listRingtones(context, type);
            TaskExecutor.getInstance().post(() -> ringtoneDescLiveData.postValue(ringtoneDescList));
        });
        // Returned right away, before the list is ready, so callers must observe it rather than
        // read its value.
        return ringtoneDescLiveData;
    }
}
