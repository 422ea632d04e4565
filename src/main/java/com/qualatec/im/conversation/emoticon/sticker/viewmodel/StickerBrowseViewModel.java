/*
 * Gives the UI sticker browsing, search, add and delete by passing each request to one
 * StickerManager and returning that manager's LiveData unchanged. The view model holds no state of
 * its own apart from the manager, so callers observe the returned LiveData directly for results.
 */
package com.qualatec.im.conversation.emoticon.sticker.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.im.conversation.extension.component.sticker.bean.AddStickerResult;
import com.qualatec.im.conversation.emoticon.sticker.bean.DeleteStickerResult;
import com.qualatec.im.conversation.emoticon.sticker.bean.StickerBean;
import com.qualatec.im.db.dbentity.StickImageEntity;

import java.util.List;

import sticker2.StickerManager;

public class StickerBrowseViewModel extends AndroidViewModel {
    private StickerManager stickerTask = new StickerManager();

    public StickerBrowseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Passes the mode and the page number straight through, in that order.
     */
    public LiveData<Resource<List<StickerBean>>> requestStickerAllList(int mode, int pageNum) {
        return stickerTask.loadStickerPage(mode, pageNum);
    }

    /**
     * Puts pageNum first and the fixed value 30 second, so for pageNum 2 the call is
     * loadStickerPage(2, 30).
     */
    public LiveData<Resource<List<StickerBean>>> requestStickerAllList(int pageNum) {
        return stickerTask.loadStickerPage(pageNum, 30);
    }

    public LiveData<Resource<List<StickerBean>>> requestStickerTrendingList(int pageNum) {
        return stickerTask.loadStickerCategory(pageNum);
    }

    public LiveData<Resource<List<StickerBean>>> requestStickerByKeyword(int pageNum, String keyword) {
        return stickerTask.loadMoreStickers(pageNum, keyword);
    }

    public LiveData<Resource<List<StickerBean>>> requestStickerById(String stickerId) {
        return stickerTask.searchStickers(stickerId);
    }

    /**
     * Each call returns a new LiveData from the manager, and this method does not keep or cache
     * it.
     */
    public LiveData<Resource<AddStickerResult>> addSticker(String name, int fileCount, String fileType, String pid) {
        return stickerTask.addSticker(name, fileCount, fileType, pid);
    }

    public LiveData<Resource<DeleteStickerResult>> deleteSticker(String stickerId) {
        return stickerTask.deleteSticker(stickerId);
    }


    public LiveData<Resource<List<StickImageEntity>>> requestUserSelfAllSticker() {
        return stickerTask.loadAllStickers();
    }

    /**
     * The element type is a plain list with no Resource wrapper, so there is no status or error to
     * read, unlike requestUserSelfAllSticker.
     */
    public LiveData<List<StickImageEntity>> getLocalStickerFromDb() {
        return stickerTask.getLocalStickers();
    }
}
