/*
 * Loads a list of ringtones for a conversation type on a background thread and delivers it through
 * one LiveData that every load call returns. The conversation type is first reduced to a ringtone
 * type number, which is passed to RingtoneStore.listRingtones.
 */
package com.qualatec.im.setting.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ringtone.RingtoneItem;
import ringtone.RingtoneStore;

import io.rong.imlib.model.Conversation;

import java.util.List;

import app.util5.TaskExecutor;

public class RingtoneSoundViewModel extends AndroidViewModel {

    private final MutableLiveData<List<RingtoneItem>> ringtoneDescLiveData = new MutableLiveData<>();

    public RingtoneSoundViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * RTC_ROOM maps to 1; PRIVATE, GROUP and every other value map to 2.
     */
    private int getRingtoneTypeByConversationType(int conversationType) {
        if (conversationType == Conversation.ConversationType.PRIVATE.getValue() || conversationType == Conversation.ConversationType.GROUP.getValue()) {
            return 2;
        }
        if (conversationType == Conversation.ConversationType.RTC_ROOM.getValue()) {
            return 1;
        }
        return 2;
    }

    /**
     * Returns at once, before the list is ready. Because the same holder is returned each time,
     * observers from an earlier call also receive later results.
     */
    public MutableLiveData<List<RingtoneItem>> loadRingtoneSound(Context context, int conversationType) {
        TaskExecutor.getInstance().runInBackground(() -> {
            int type = getRingtoneTypeByConversationType(conversationType);
            List<RingtoneItem> list = RingtoneStore.getInstance().listRingtones(context, type);
            TaskExecutor.getInstance().runOnUiThread(() -> ringtoneDescLiveData.postValue(list));
        });
        return ringtoneDescLiveData;
    }
}
