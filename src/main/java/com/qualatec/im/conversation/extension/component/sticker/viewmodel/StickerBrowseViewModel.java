/*
 * Passes sticker-add requests straight through to a StickerTask created with this view model;
 * callers observe the returned LiveData for the Resource-wrapped AddStickerResult.
 */
package com.qualatec.im.conversation.extension.component.sticker.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.im.conversation.extension.component.sticker.bean.AddStickerResult;

import sticker.StickerTask;

public class StickerBrowseViewModel extends AndroidViewModel {
    private final StickerTask stickerTask = new StickerTask();
    public StickerBrowseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * No work happens here; all four arguments reach StickerTask.addSticker unchanged and in
     * order.
     */
    public LiveData<Resource<AddStickerResult>> addSticker(String setUrl,int pageIndex,String stickerName,String stickerRemoteUrl){
        return stickerTask.addSticker(setUrl,pageIndex,stickerName,stickerRemoteUrl);
    }
}
